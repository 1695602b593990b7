package mainscreen;

import com.quanobex.moonworshipper.ui.main.MainActivity;

/**
 * Forwards each result to MainActivity.onBuddySelectionResult for the held activity.
 */
public final class ResultObserver implements g.b_2 {
    public final MainActivity activity;

    public ResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // g.b_2
    public final void a(Object obj) {
        // Throws ClassCastException if obj is not a g.a_2.
        MainActivity.onBuddySelectionResult(this.activity, (g.a_2) obj);
    }
}
