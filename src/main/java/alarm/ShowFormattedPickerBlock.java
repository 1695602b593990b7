/*
 * Deferred action for editing an existing alarm that, when invoked, chooses by the user preference
 * isWakeyMaterialTimePicker between a MaterialTimePicker dialog preset to hour and minute and
 * TimePickerActivityV2 started for a result with the alarm's weekdays.
 * WakeyTimePickerLauncher.showTimePickerWithWeekdays builds it and offers it to
 * FlavorUtils.selectFlavorOrFallbackDefaults. invoke returns Unit so it fits Function0.
 */
package alarm;

import app.settings.TimeFormatSetting;
import app.utils.AppProvider;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

final class ShowFormattedPickerBlock extends Lambda implements Function0 {
   final FragmentActivity activity$inlined;
   final TimeFormatSetting timeFormat$inlined;
   final CoroutineScope lifecycleScope$inlined;
   final int hour$inlined;
   final int minute$inlined;
   final int id$inlined;
   final HashMap weekdays$inlined;

   public final void checkFormatAndShow() {
      // The preference is read through AppProvider each time the block runs. Only the activity
      // branch forwards weekdays$inlined; the dialog branch ends in an edit listener that
      // schedules with an empty weekdays map.
      if (AppProvider.from(this.activity$inlined).getUserPrefsRepository().isWakeyMaterialTimePicker()) {
         WakeyTimePickerLauncher.access$buildEditTimePicker(WakeyTimePickerLauncher.INSTANCE, this.timeFormat$inlined, this.activity$inlined, this.lifecycleScope$inlined, this.hour$inlined, this.minute$inlined, this.id$inlined);
      } else {
         WakeyTimePickerLauncher.access$launchTimePickerActivity(WakeyTimePickerLauncher.INSTANCE, this.activity$inlined, this.id$inlined, this.hour$inlined, this.minute$inlined, this.timeFormat$inlined, this.weekdays$inlined);
      }

   }

   @Override
   public Object invoke() {
      this.checkFormatAndShow();
      return Unit.INSTANCE;
   }

   ShowFormattedPickerBlock(FragmentActivity activity, TimeFormatSetting timeFormat, CoroutineScope lifecycleScope, int hour, int minute, int id, HashMap weekdays) {
      // Zero arity, matching Function0.
      super(0);
      this.activity$inlined = activity;
      this.timeFormat$inlined = timeFormat;
      this.lifecycleScope$inlined = lifecycleScope;
      this.hour$inlined = hour;
      this.minute$inlined = minute;
      this.id$inlined = id;
      this.weekdays$inlined = weekdays;
   }
}
