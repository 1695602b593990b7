/*
 * Chooses one of two composable slots by flavor: exactly one is invoked, so the other's content is
 * never composed, and the choice is made again on every composition from FlavorUtils alone.
 */
package components

import androidx.compose.runtime.Composable
import app.utils.FlavorUtils

/**
 * The picture in front of a permission row: the minimal flavor draws the monochrome icon tinted
 * like its text, the other flavors the full-colour image.
 */
object PermissionIconHolder {
    @Composable
    fun Content(imageContent: @Composable () -> Unit, iconContent: @Composable () -> Unit) {
        if (FlavorUtils.isMinimalFlavor()) {
            iconContent()
        } else {
            imageContent()
        }
    }
}
