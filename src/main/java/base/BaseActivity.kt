package base

import androidx.viewbinding.ViewBinding

/**
 * The base of screens that name their binding type only in their inflateBinding override.
 */
abstract class BaseActivity : BaseBindingActivity<ViewBinding>()
