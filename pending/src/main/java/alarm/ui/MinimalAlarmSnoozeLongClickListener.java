/*
 * Long-click listener that forwards to the static MinimalAlarmActivity.onSnoozeLongClick with the
 * captured activity and view, returning its boolean so Android knows whether the event was
 * consumed.
 */
package alarm.ui;

import android.view.View;

import com.xo.pixels.alarm.ui.MinimalAlarmActivity;

public final class MinimalAlarmSnoozeLongClickListener implements View.OnLongClickListener {
    public final MinimalAlarmActivity activity;

    public MinimalAlarmSnoozeLongClickListener(MinimalAlarmActivity minimalAlarmActivity) {
        activity = minimalAlarmActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return MinimalAlarmActivity.onSnoozeLongClick(activity, view);
    }
}
