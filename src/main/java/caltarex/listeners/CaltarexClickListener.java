package caltarex.listeners;

import android.view.View;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;

public final class CaltarexClickListener implements View.OnClickListener {

    public final CaltarexActivity activity;

    public CaltarexClickListener(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Routes to handleClick; CaltarexSecondClickListener routes to handleSecondClick, so the
        // two listeners are not interchangeable.
        CaltarexActivity.handleClick(this.activity, view);
    }
}
