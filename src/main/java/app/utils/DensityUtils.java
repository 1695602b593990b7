/*
 * Converts between dp and pixels using the ratio densityDpi / 160 (DENSITY_DEFAULT). For example,
 * at 480 dpi, 10 dp gives 30 px and 30 px gives back 10 dp.
 */
package app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DensityUtils {

    public static float dpToPx(int dp, Context context) {
        return (float) dp * ( (float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
