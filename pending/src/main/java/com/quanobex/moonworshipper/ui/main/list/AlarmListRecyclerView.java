/*
 * A RecyclerView for the alarm list that, on the first setAlarms call, installs a linear layout
 * manager and an AlarmAdapter, and on later calls sends list and preference changes into that same
 * adapter. setAlarms returns Set when it built the adapter and Updated when it refreshed the
 * existing one. setPrefs either rebuilds the adapter through refreshAdapter, which reuses the
 * current alarms and the presenter the adapter already holds, or updates the adapter in place.
 * setState shows the list only in the Alarms state.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm;
import com.quanobex.moonworshipper.prefs.config.AlarmListConfig;
import com.quanobex.moonworshipper.ui.main.AlarmPreferences;
import com.quanobex.moonworshipper.ui.main.list.presenter.AlarmListPresenter;
import com.quanobex.moonworshipper.ui.main.state.AlarmState;

import java.util.List;

public class AlarmListRecyclerView extends RecyclerView {


    public AlarmListRecyclerView(Context context) {
        super(context);
    }

    public AlarmListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Returns null until an adapter is set. It throws ClassCastException if an adapter that is not
     * an AlarmAdapter was set.
     */
    public AlarmAdapter getAlarmAdapter() {
        return (AlarmAdapter) getAdapter();
    }


    public Updates.UpdateType setAlarms(List<? extends Alarm> alarms, AlarmListViewHolder.AlarmActionListener listener,
                                        AlarmListPresenter alarmPresenter, AlarmListConfig config) {

        // The layout manager is created only on the first call and kept on later calls.
        if (getLayoutManager() == null) {
            setLayoutManager(new AlarmListLayoutManager(getContext()));
        }
        Updates.UpdateType result;
        if (getAlarmAdapter() == null) {
            AlarmAdapter adapter = new AlarmAdapter(getContext(), alarms, listener, alarmPresenter, config);
            setAdapter(adapter);
            result = Updates.UpdateType.Set;
        } else {
            // On this path the listener and presenter arguments are ignored, and only the alarms
            // and config reach the adapter.
            getAlarmAdapter().updateAlarms(alarms, false, config);
            result = Updates.UpdateType.Updated;
        }

        return result;
    }

    public void setPrefs(AlarmPreferences prefs) {
        if (getAlarmAdapter() != null) {
            // prefs is passed where an AlarmListConfig is expected, so AlarmPreferences has to be
            // that type.
            if (prefs.requiresAdapterReset()) {
                AlarmListPresenter alarmListPresenter = getAlarmAdapter().getPresenter();

                refreshAdapter(alarmListPresenter, prefs);

            } else {
                // Re-sends the adapter's own alarms with the new prefs as config, then stores the
                // prefs on the adapter.
                getAlarmAdapter().updateAlarms(getAlarmAdapter().getAlarms(), false, prefs);
                getAlarmAdapter().setPrefs(prefs);

            }
        }
    }

    public void clearSelection() {
        if (getAlarmAdapter() != null) {
            getAlarmAdapter().clearSelection();
        }
    }

    public void refreshAdapter(AlarmListPresenter alarmListPresenter, AlarmListConfig config) {
        if (getAdapter() == null) {
            return;
        }
        List<? extends Alarm> alarms = getAlarmAdapter().getAlarms();
        // Clearing the adapter makes getAlarmAdapter() return null, so setAlarms takes the Set
        // branch and builds a new adapter from the saved alarms.
        setAdapter(null);
        setAlarms(alarms, alarmListPresenter.getActionListener(), alarmListPresenter, config);
    }

    public void setState(AlarmState state) {
        // Every state other than Alarms hides the list with GONE, so it takes no space.
        setVisibility(state == AlarmState.Alarms ? View.VISIBLE : View.GONE);
    }

    public interface Updates {
        enum UpdateType {
            Set,
            Updated,
        }
    }

}
