/*
 * Gives Kotlin screens the app font and a theme wrapper with default arguments; both forward to
 * the Java XoAlarmTheme class.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily

/** The app's font family, which XoAlarmTheme holds under the name shapes. */
val appFontFamily: FontFamily
    get() = XoAlarmTheme.getShapes()

/** The form Kotlin screens call the Java XoAlarmTheme composable in. */
@Suppress("UNCHECKED_CAST")
@Composable
fun XoAlarmTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The content lambda is cast to the function type the Java method takes, and the composer is
    // passed in by hand.
    XoAlarmTheme.XoAlarmTheme(darkTheme, content as Function2<Any?, Int, Unit>, currentComposer, 0, 0)
}
