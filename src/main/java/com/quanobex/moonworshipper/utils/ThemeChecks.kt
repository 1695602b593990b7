/*
 * Decides whether the starry night look applies by reading AppCompatDelegate's default night mode,
 * which is app-wide rather than per screen.
 */
package com.quanobex.moonworshipper.utils

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * Which look the screens are in. The starry sky (white stars, the night sky picture) belongs to the
 * night look, the one the day/night theme setting applies through AppCompatDelegate.
 */
object ThemeChecks {

    /**
     * True when the night look is in force: night chosen in the app, or, when the app follows the
     * system, the system in night mode.
     */
    @JvmStatic
    fun isStarryTheme(): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        // An explicit yes or no decides at once; any other mode, such as following the system,
        // falls to the else branch, which masks the system uiMode down to its night bits;
        // Resources.getSystem() reflects the device, not any activity's own configuration.
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
