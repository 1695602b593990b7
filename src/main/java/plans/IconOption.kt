package plans

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the subscription screen's feature list: a label and its icon.
 */
data class IconOption(@StringRes val label: Int, @DrawableRes val icon: Int)
