/*
 * Maps a stored theme string to an AppCompat night mode and applies it app-wide, but only while
 * the theme experiment flag is enabled.
 */
package app.utils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.experiments.ExperimentFlags;

public final class ThemeUtils {

    public static final ThemeUtils INSTANCE = new ThemeUtils();

    private ThemeUtils() {}

    public static final void applyTheme(@Nullable final ComponentActivity activity, @NotNull final String themeValue, final boolean skip) {
        if (ExperimentFlags.holder.getThemeFlag().isEnabled()) {
            AppCompatDelegate.setDefaultNightMode(themeToNightMode(themeValue));
            // If skip is set or the activity is null, the new mode is applied without recreating
            // anything; otherwise recreate reloads the activity under the new mode.
            if (!skip && activity != null) {
                activity.recreate();
            }
        }
    }

    public static final int themeToNightMode(@NotNull final String themeValue) {
        switch (themeValue) {
            case "dark":
                return AppCompatDelegate.MODE_NIGHT_YES;
            case "light":
                return AppCompatDelegate.MODE_NIGHT_NO;
            case "system":
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            // Any unrecognized value falls back to light mode, the same result as "light".
            default:
                return AppCompatDelegate.MODE_NIGHT_NO;
        }
    }
}
