/*
 * Adapts a View long-click to the static MinimalAlarmActivity.onDismissLongClick, passing the
 * captured activity and the view; its boolean result tells Android whether the long click was
 * consumed.
 */
package alarm.ui;

import android.view.View;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmDismissLongClickListener implements View.OnLongClickListener {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmDismissLongClickListener(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return MinimalAlarmActivity.onDismissLongClick(activity, view);
    }
}
