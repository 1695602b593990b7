/*
 * Receives an activity result and hands it, along with the MainActivity stored at construction, to
 * MainActivity.onBuddySelectionResult.
 */
package mainscreen;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class ResultObserver implements ActivityResultCallback {
    /**
     * Set once in the constructor and passed on with every result.
     */
    public final MainActivity activity;

    public ResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Throws ClassCastException if obj is not an ActivityResult.
        MainActivity.onBuddySelectionResult(this.activity, (ActivityResult) obj);
    }
}
