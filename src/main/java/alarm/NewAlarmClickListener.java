/*
 * Positive-button listener for the new-alarm time dialog: on click it forwards its captured
 * activity, scope, BuddyAlarmExtra and picker, plus the clicked view, to
 * WakeyTimePickerLauncher.onNewAlarmClick.
 */
package alarm;

import app.timepicker.BuddyAlarmExtra;
import app.location.LocationActivity;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlinx.coroutines.CoroutineScope;

public final class NewAlarmClickListener implements View.OnClickListener {
   public final LocationActivity activity;
   public final CoroutineScope lifecycleScope;
   /**
    * Passed on unchanged to AlarmScheduler.scheduleAlarm; it is null when
    * showTimePickerDialog$default drops it, and showTimePickerDialog does not null-check it.
    */
   public final BuddyAlarmExtra actionTracker;
   public final MaterialTimePicker timePicker;

   public NewAlarmClickListener(LocationActivity activity, CoroutineScope lifecycleScope, BuddyAlarmExtra actionTracker, MaterialTimePicker timePicker) {
      this.activity = activity;
      this.lifecycleScope = lifecycleScope;
      this.actionTracker = actionTracker;
      this.timePicker = timePicker;
   }

   @Override
   public final void onClick(View v) {
      WakeyTimePickerLauncher.onNewAlarmClick(this.activity, this.lifecycleScope, this.actionTracker, this.timePicker, v);
   }
}
