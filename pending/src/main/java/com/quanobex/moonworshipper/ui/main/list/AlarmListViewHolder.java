/*
 * A ViewHolder that wraps one AlarmListItemView. The constructor binds that view and then gives it
 * the action listener, presenter and item callback once. bind forwards each alarm, its binder and
 * the selected position to that view. The two nested interfaces define the callbacks the item view
 * receives.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import helpers.DifficultyHelper.Difficulty;
import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm;
import com.quanobex.moonworshipper.ui.controller.AlarmActionController;
import com.quanobex.moonworshipper.ui.main.list.binder.AlarmItemBinder;
import com.quanobex.moonworshipper.ui.main.list.presenter.AlarmListPresenter;

public class AlarmListViewHolder extends BaseViewHolder {

    @BindView
    AlarmListItemView mAlarmView;

    AlarmListViewHolder(View itemView,
                        AlarmActionListener alarmActionListener,
                        AlarmListPresenter alarmListPresenter,
                        ItemCallback itemCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This has to come after ButterKnife.bind, because mAlarmView is still null before it.
        mAlarmView.init(alarmActionListener, alarmListPresenter, itemCallback);
    }

    public void bind(Alarm alarm, AlarmItemBinder binder, int selectedPosition) {
        mAlarmView.bind(alarm, binder, selectedPosition);
    }

    /**
     * onDifficultyChanged identifies the alarm by its id and passes the new difficulty together
     * with the puzzle count.
     */
    public interface AlarmActionListener {
        void onDifficultyChanged(int alarmId,Difficulty difficulty, int puzzleCount);
        void onAlarmClicked(Alarm alarm);
        AlarmActionController getHost();
    }

    /**
     * onItemMoved takes the start and end positions of a moved item.
     */
    public interface ItemCallback {
        void onItemMoved(int fromPosition, int toPosition);
        String getLabel();
    }
}
