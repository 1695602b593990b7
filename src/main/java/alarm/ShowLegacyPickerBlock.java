/*
 * Deferred action for a new alarm that always opens the MaterialTimePicker dialog preset to
 * now$inlined, with no preference check. showTimePickerDialog hands it to
 * FlavorUtils.selectFlavorOrFallbackDefaults as the alternative block, and invoking it returns
 * Unit.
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

final class ShowLegacyPickerBlock extends Lambda implements Function0 {
   final TimeFormatSetting timeFormat$inlined;
   final LocationActivity activity$inlined;
   final CoroutineScope lifecycleScope$inlined;
   /**
    * Captured once in showTimePickerDialog, so a request made at 07:42 opens the dialog at 07:42
    * even if the block runs a little later.
    */
   final DateTime now$inlined;
   final BuddyAlarmExtra actionTracker$inlined;

   public final void showLegacyPicker() {
      WakeyTimePickerLauncher.access$buildNewTimePicker(WakeyTimePickerLauncher.INSTANCE, this.timeFormat$inlined, this.activity$inlined, this.lifecycleScope$inlined, this.now$inlined, this.actionTracker$inlined);
   }

   @Override
   public Object invoke() {
      this.showLegacyPicker();
      return Unit.INSTANCE;
   }

   ShowLegacyPickerBlock(TimeFormatSetting timeFormat, LocationActivity activity, CoroutineScope lifecycleScope, DateTime now, BuddyAlarmExtra actionTracker) {
      super(0);
      this.timeFormat$inlined = timeFormat;
      this.activity$inlined = activity;
      this.lifecycleScope$inlined = lifecycleScope;
      this.now$inlined = now;
      this.actionTracker$inlined = actionTracker;
   }
}
