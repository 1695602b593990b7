/*
 * Deferred action for editing an existing alarm that always opens the MaterialTimePicker dialog
 * preset to hour$inlined and minute$inlined, without the preference check in
 * ShowFormattedPickerBlock. It holds no weekdays because the edit dialog path schedules with an
 * empty weekdays map.
 */
package alarm;

import app.settings.TimeFormatSetting;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

final class ShowPickerWithFormatBlock extends Lambda implements Function0 {
   final TimeFormatSetting timeFormat$inlined;
   final FragmentActivity activity$inlined;
   final CoroutineScope lifecycleScope$inlined;
   final int hour$inlined;
   final int minute$inlined;
   /**
    * Alarm id passed to EditAlarmClickListener and put in the scheduling Intent under "id", so the
    * scheduler gets this id instead of the -1 used for new alarms.
    */
   final int id$inlined;

   public final void showEditPickerWithFormat() {
      WakeyTimePickerLauncher.access$buildEditTimePicker(WakeyTimePickerLauncher.INSTANCE, this.timeFormat$inlined, this.activity$inlined, this.lifecycleScope$inlined, this.hour$inlined, this.minute$inlined, this.id$inlined);
   }

   @Override
   public Object invoke() {
      this.showEditPickerWithFormat();
      return Unit.INSTANCE;
   }

   ShowPickerWithFormatBlock(TimeFormatSetting timeFormat, FragmentActivity activity, CoroutineScope lifecycleScope, int hour, int minute, int id) {
      super(0);
      this.timeFormat$inlined = timeFormat;
      this.activity$inlined = activity;
      this.lifecycleScope$inlined = lifecycleScope;
      this.hour$inlined = hour;
      this.minute$inlined = minute;
      this.id$inlined = id;
   }
}
