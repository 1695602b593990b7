/*
 * Reads a color resource with the theme-aware lookup on API 23 (M) and above, and the older lookup
 * without a theme below that.
 */
package app.utils;

import android.content.Context;
import android.os.Build;

public abstract class ColorCompat {

    public static int getColorCompat(Context context, int colorRes) {
        int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? ResourceColors.getThemedColor(context.getResources(), colorRes, context.getTheme())
                : context.getResources().getColor(colorRes);
        return color;
    }
}
