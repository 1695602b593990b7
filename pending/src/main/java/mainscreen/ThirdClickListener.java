/*
 * Forwards every click on the view it is attached to into MainActivity.onShareClick, passing the
 * activity stored at construction and the clicked view.
 */
package mainscreen;

import android.view.View;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class ThirdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ThirdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onShareClick(this.activity, view);
    }
}
