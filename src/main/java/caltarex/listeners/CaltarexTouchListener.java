package caltarex.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;

public final class CaltarexTouchListener implements View.OnTouchListener {

    public final CaltarexActivity activity;

    public CaltarexTouchListener(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the handler's result unchanged, so CaltarexActivity decides whether the touch
        // event counts as consumed.
        return CaltarexActivity.handleTouch(this.activity, view, motionEvent);
    }
}
