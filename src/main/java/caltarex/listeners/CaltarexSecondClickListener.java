/*
 * Click listener bound to one CaltarexActivity that forwards each click, with its View, to the
 * static CaltarexActivity.handleSecondClick and keeps no other state.
 */
package caltarex.listeners;

import android.view.View;

import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;

public final class CaltarexSecondClickListener implements View.OnClickListener {

    public final CaltarexActivity activity;

    public CaltarexSecondClickListener(CaltarexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CaltarexActivity.handleSecondClick(this.activity, view);
    }
}
