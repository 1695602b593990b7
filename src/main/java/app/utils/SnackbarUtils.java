/*
 * Restyles a Material snackbar's two text views, finding them inside the snackbar view under the
 * library's own ids.
 */
package app.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarUtils {

    /**
     * Sets the typeface of the snackbar's message and action texts, so it matches the screen's.
     */
    public static void setTypeface(Snackbar snackbar, Typeface typeface) {
        TextView message = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Each view is checked for null, so a snackbar layout that lacks one still gets the other
        // styled.
        if (message != null) {
            message.setTypeface(typeface);
        }
        TextView action = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        if (action != null) {
            action.setTypeface(typeface);
        }
    }
}
