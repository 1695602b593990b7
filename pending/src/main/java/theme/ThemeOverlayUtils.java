package theme;

import Z4.b_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    /**
     * Indices 0 and 1 read below follow this order.
     */
    private static final int[] THEME_ATTRS = { android.R.attr.theme, b_2.f0 };
    private static final int[] DIALOG_ATTRS = { b_2.C };

    /**
     * Returns the theme overlay resource id from either {@code android:theme} or
     * {@code app:theme="..."}, or {@code 0} if there is no theme overlay.
     */
    private static int getThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int android_theme = a.getResourceId(0, 0);
        int app_theme = a.getResourceId(1, 0);
        a.recycle();
        // android:theme wins when both are set; 0 from both means there is no overlay.
        return android_theme == 0 ? app_theme : android_theme;
    }

    /**
     * Returns the style id resolved from the given attributes, or {@code 0} if it is not set.
     */
    private static int getDefaultStyleId(Context context, AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
        // The style may come from the attribute set, defStyleAttr or defStyleRes; 0 means none was
        // found.
        TypedArray a = context.obtainStyledAttributes(attrs, DIALOG_ATTRS, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    /**
     * Returns the context wrapped with the resolved style and theme overlay, or the original
     * context if there is no style or it is already applied.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        int defaultStyleId = getDefaultStyleId(context, attrs, defStyleAttr, defStyleRes);
        // Only the appcompat ContextThemeWrapper is recognised, so a platform wrapper with the
        // same style is wrapped again.
        boolean wrappedContext = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == defaultStyleId;
        if (defaultStyleId == 0 || wrappedContext) {
            // Already wrapped or we don't have a style to wrap with. Return the original.
            return context;
        }

        // Wrap the context with the style; the overlay is read from the original context
        Context themedContext = new ContextThemeWrapper(context, defaultStyleId);
        int overlayId = getThemeOverlayId(context, attrs);
        if (overlayId != 0) {
            // force = true lets the overlay's values replace the ones the style already set.
            themedContext.getTheme().applyStyle(overlayId, true);
        }
        return themedContext;
    }

}
