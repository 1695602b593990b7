/*
 * Deferred action for a new alarm that, when invoked, checks the isWakeyMaterialTimePicker
 * preference and either opens the MaterialTimePicker dialog or starts TimePickerActivityV2 for a
 * result, both preset to now$inlined. showTimePickerDialog pairs it with ShowLegacyPickerBlock and
 * lets FlavorUtils.selectFlavorOrFallbackDefaults choose one.
 */
package alarm;

import app.timepicker.BuddyAlarmExtra;
import app.location.LocationActivity;
import app.settings.TimeFormatSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.joda.time.DateTime;

final class ShowPickerOrLegacyBlock extends Lambda implements Function0 {
   final LocationActivity activity$inlined;
   final TimeFormatSetting timeFormat$inlined;
   final CoroutineScope lifecycleScope$inlined;
   final DateTime now$inlined;
   final BuddyAlarmExtra actionTracker$inlined;

   public final void showPickerOrLegacy() {
      // The preference comes from the LocationActivity's app and is read each time the block runs.
      // The dialog branch schedules through NewAlarmClickListener once the user confirms; the
      // activity branch schedules nothing here, and its outcome comes back as an activity result
      // with request code 256.
      if (this.activity$inlined.getApp().getUserPrefsRepository().isWakeyMaterialTimePicker()) {
         WakeyTimePickerLauncher.access$buildNewTimePicker(WakeyTimePickerLauncher.INSTANCE, this.timeFormat$inlined, this.activity$inlined, this.lifecycleScope$inlined, this.now$inlined, this.actionTracker$inlined);
      } else {
         // The activity path takes no BuddyAlarmExtra, so the tracker is used only when the dialog
         // is built.
         WakeyTimePickerLauncher.access$launchTimePickerForResult(WakeyTimePickerLauncher.INSTANCE, this.activity$inlined, this.now$inlined, this.timeFormat$inlined);
      }

   }

   @Override
   public Object invoke() {
      this.showPickerOrLegacy();
      return Unit.INSTANCE;
   }

   ShowPickerOrLegacyBlock(LocationActivity activity, TimeFormatSetting timeFormat, CoroutineScope lifecycleScope, DateTime now, BuddyAlarmExtra actionTracker) {
      super(0);
      this.activity$inlined = activity;
      this.timeFormat$inlined = timeFormat;
      this.lifecycleScope$inlined = lifecycleScope;
      this.now$inlined = now;
      this.actionTracker$inlined = actionTracker;
   }
}
