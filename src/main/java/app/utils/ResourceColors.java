/*
 * Resolves a color resource against a theme; Resources.getColor with a theme parameter requires
 * API 23.
 */
package app.utils;

import android.content.res.Resources;

public abstract class ResourceColors {

    public static int getThemedColor(Resources resources, int colorRes, Resources.Theme theme) {
        return resources.getColor(colorRes, theme);
    }
}
