/*
 * Forwards every click on the view it is attached to into MainActivity.onAddAlarmClick, passing
 * the activity stored at construction and the clicked view.
 */
package mainscreen;

import android.view.View;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class SecondClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SecondClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onAddAlarmClick(this.activity, view);
    }
}
