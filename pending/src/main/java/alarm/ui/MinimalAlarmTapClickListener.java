/*
 * Click listener that forwards each click, with the clicked view, to the static
 * MinimalAlarmActivity.onTapClick for the activity captured at construction.
 */
package alarm.ui;

import android.view.View;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmTapClickListener implements View.OnClickListener {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmTapClickListener(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        MinimalAlarmActivity.onTapClick(activity, view);
    }
}
