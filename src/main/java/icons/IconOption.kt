/*
 * Lets a screen supply its own toolbar layout binding, inflated with the inflater it is given.
 */
package icons

import android.view.LayoutInflater
import app.binding.ToolbarLayoutBinding

/**
 * A screen that builds its own view: the toolbar layout, whose coordinator holds the screen's
 * fragment (the settings list).
 */
interface IconOption {
    fun createBinding(inflater: LayoutInflater): ToolbarLayoutBinding
}
