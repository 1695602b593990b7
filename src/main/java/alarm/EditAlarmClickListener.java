/*
 * Positive-button listener for the edit-alarm time dialog: on click it hands its captured
 * activity, scope, alarm id and picker, plus the clicked view, to
 * WakeyTimePickerLauncher.onEditAlarmClick.
 */
package alarm;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlinx.coroutines.CoroutineScope;

public final class EditAlarmClickListener implements View.OnClickListener {
   public final FragmentActivity activity;
   public final CoroutineScope lifecycleScope;
   public final int alarmId;
   /**
    * The same dialog this listener is attached to, so the hour and minute read on click are the
    * ones the user confirmed.
    */
   public final MaterialTimePicker timePicker;

   public EditAlarmClickListener(FragmentActivity activity, CoroutineScope lifecycleScope, int alarmId, MaterialTimePicker timePicker) {
      this.activity = activity;
      this.lifecycleScope = lifecycleScope;
      this.alarmId = alarmId;
      this.timePicker = timePicker;
   }

   @Override
   public final void onClick(View v) {
      WakeyTimePickerLauncher.onEditAlarmClick(this.activity, this.lifecycleScope, this.alarmId, this.timePicker, v);
   }
}
