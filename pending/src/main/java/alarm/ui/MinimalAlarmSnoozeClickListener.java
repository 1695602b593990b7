/*
 * Click listener that forwards each click, together with the clicked view, to the static
 * MinimalAlarmActivity.onSnoozeClick for the activity captured at construction.
 */
package alarm.ui;

import android.view.View;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmSnoozeClickListener implements View.OnClickListener {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmSnoozeClickListener(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        MinimalAlarmActivity.onSnoozeClick(activity, view);
    }
}
