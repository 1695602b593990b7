/*
 * Drives alarm-time picking for both new and edited alarms. showTimePickerDialog and
 * showTimePickerWithWeekdays call AdViewLoader.load for two flavors and then offer two picker
 * blocks to FlavorUtils.selectFlavorOrFallbackDefaults. The chosen block either builds a
 * MaterialTimePicker through a private builder or starts TimePickerActivityV2 with request code
 * 256. The dialog's positive button runs a listener that calls the static on*Click methods, which
 * put id, hour, minute and an empty weekdays map in an Intent for AlarmScheduler.scheduleAlarm.
 * New alarms use id -1 and may carry a BuddyAlarmExtra, and edits pass null.
 */
package alarm;

import app.timepicker.BuddyAlarmExtra;
import com.quanobex.moonworshipper.R;
import app.location.LocationActivity;
import app.settings.TimeFormatSetting;
import app.utils.AppProvider;
import app.utils.FlavorUtils;
import app.ads.AdViewLoader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.quanobex.moonworshipper.ui.dialogs.TimePickerActivityV2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.joda.time.DateTime;

/**
 * Entry point for choosing an alarm time. The time is picked either in an in-app
 * MaterialTimePicker dialog or in TimePickerActivityV2 started for a result.
 */
public final class WakeyTimePickerLauncher {
   /**
    * Single instance that the picker blocks pass to the accessors as launcher.
    */
   public static final WakeyTimePickerLauncher INSTANCE = new WakeyTimePickerLauncher();

   private WakeyTimePickerLauncher() {
   }

   public static void onEditAlarmClick(FragmentActivity activity, CoroutineScope lifecycleScope, int alarmId, MaterialTimePicker timePicker, View view) {
      scheduleEditedAlarm(activity, lifecycleScope, alarmId, timePicker, view);
   }

   public static void onNewAlarmClick(LocationActivity activity, CoroutineScope lifecycleScope, BuddyAlarmExtra actionTracker, MaterialTimePicker timePicker, View view) {
      scheduleNewAlarm(activity, lifecycleScope, actionTracker, timePicker, view);
   }

   // Accessors that let the picker blocks reach the private builders.
   public static final void access$buildEditTimePicker(WakeyTimePickerLauncher launcher, TimeFormatSetting timeFormatOverride, FragmentActivity activity, CoroutineScope lifecycleScope, int hour, int minute, int alarmId) {
      launcher.buildEditTimePicker(timeFormatOverride, activity, lifecycleScope, hour, minute, alarmId);
   }

   public static final void access$launchTimePickerActivity(WakeyTimePickerLauncher launcher, Activity activity, int alarmId, int preHour, int preMinute, TimeFormatSetting timeFormatOverride, HashMap weekdays) {
      launcher.launchTimePickerActivity(activity, alarmId, preHour, preMinute, timeFormatOverride, weekdays);
   }

   public static final void access$buildNewTimePicker(WakeyTimePickerLauncher launcher, TimeFormatSetting timeFormatOverride, LocationActivity activity, CoroutineScope lifecycleScope, DateTime now, BuddyAlarmExtra actionTracker) {
      launcher.buildNewTimePicker(timeFormatOverride, activity, lifecycleScope, now, actionTracker);
   }

   public static final void access$launchTimePickerForResult(WakeyTimePickerLauncher launcher, LocationActivity activity, DateTime now, TimeFormatSetting timeFormatOverride) {
      launcher.launchTimePickerForResult(activity, now, timeFormatOverride);
   }

   /**
    * Builds the edit dialog: keyboard or clock input from the user preference, a 12- or 24-hour
    * clock from timeFormatOverride, preset to the alarm's hour and minute, then shows it under the
    * fragment tag "timePicker".
    */
   private final void buildEditTimePicker(TimeFormatSetting timeFormatOverride, FragmentActivity activity, CoroutineScope lifecycleScope, int hour, int minute, int alarmId) {
      int inputMode;
      // 1 and 0 are MaterialTimePicker.INPUT_MODE_KEYBOARD and INPUT_MODE_CLOCK.
      if (AppProvider.from(activity).getUserPrefsRepository().isMaterialTimePickerKeyboardMode()) {
         inputMode = 1;
      } else {
         inputMode = 0;
      }

      int timeFormat;
      // 1 and 0 are TimeFormat.CLOCK_24H and CLOCK_12H.
      if (timeFormatOverride.is24HourFormat(activity)) {
         timeFormat = 1;
      } else {
         timeFormat = 0;
      }

      // Hour is on the 0–23 scale; an alarm at 18:05 with a 12-hour format opens showing 6:05 PM.
      MaterialTimePicker timePicker = new MaterialTimePicker.Builder().setTitleText(R.string.time_picker_title).setTimeFormat(timeFormat).setHour(hour).setMinute(minute).setInputMode(inputMode).setPositiveButtonText(R.string.time_picker_set).build();
      Intrinsics.checkNotNullExpressionValue(timePicker, "build(...)");
      // The listener gets this same picker, so on confirm it reads the time the user set, not the
      // preset.
      timePicker.addOnPositiveButtonClickListener(new EditAlarmClickListener(activity, lifecycleScope, alarmId, timePicker));
      timePicker.show(activity.getSupportFragmentManager(), "timePicker");
   }

   /**
    * Runs on the edit dialog's positive click. It copies the confirmed hour and minute into a new
    * Intent with the alarm id, so alarm 5 set to 6:30 gives id 5, hour 6, minute 30. The null
    * checks throw if the listener was built with nulls.
    */
   private static final void scheduleEditedAlarm(FragmentActivity activity, CoroutineScope lifecycleScope, int alarmId, MaterialTimePicker timePicker, View view) {
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(lifecycleScope, "$lifecycleScope");
      Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
      AlarmScheduler scheduler = AlarmScheduler.INSTANCE;
      Intent intent = new Intent();
      intent.putExtra("id", alarmId);
      intent.putExtra("hour", timePicker.getHour());
      intent.putExtra("minute", timePicker.getMinute());
      // Always a new empty map, so weekdays passed to showTimePickerWithWeekdays are not carried
      // on this path.
      intent.putExtra("weekdays", new HashMap());
      Unit unit = Unit.INSTANCE;
      // The edit path passes no buddy extra.
      scheduler.scheduleAlarm(activity, lifecycleScope, intent, null);
   }

   /**
    * Starts TimePickerActivityV2 with the alarm id, preset time, the override's raw value and the
    * weekdays; 256 is the request code that comes back with the result in onActivityResult.
    */
   private final void launchTimePickerActivity(Activity activity, int alarmId, int preHour, int preMinute, TimeFormatSetting timeFormatOverride, HashMap weekdays) {
      activity.startActivityForResult(TimePickerActivityV2.Companion.newIntent(activity, alarmId, preHour, preMinute, timeFormatOverride.getValue(), weekdays), 256);
   }

   /**
    * Same as buildEditTimePicker, except that the preset is now's hour of day and minute of hour,
    * the preference comes from activity.getApp(), and confirming schedules a new alarm with
    * actionTracker.
    */
   private final void buildNewTimePicker(TimeFormatSetting timeFormatOverride, LocationActivity activity, CoroutineScope lifecycleScope, DateTime now, BuddyAlarmExtra actionTracker) {
      int inputMode;
      if (activity.getApp().getUserPrefsRepository().isMaterialTimePickerKeyboardMode()) {
         inputMode = 1;
      } else {
         inputMode = 0;
      }

      int timeFormat;
      if (timeFormatOverride.is24HourFormat(activity)) {
         timeFormat = 1;
      } else {
         timeFormat = 0;
      }

      MaterialTimePicker timePicker = new MaterialTimePicker.Builder().setTitleText(R.string.time_picker_title).setTimeFormat(timeFormat).setHour(now.getHourOfDay()).setMinute(now.getMinuteOfHour()).setInputMode(inputMode).setPositiveButtonText(R.string.time_picker_set).build();
      Intrinsics.checkNotNullExpressionValue(timePicker, "build(...)");
      timePicker.addOnPositiveButtonClickListener(new NewAlarmClickListener(activity, lifecycleScope, actionTracker, timePicker));
      timePicker.show(activity.getSupportFragmentManager(), "timePicker");
   }

   /**
    * Runs on the new-alarm dialog's positive click. It builds the same Intent as the edit path but
    * with id -1, and passes actionTracker, possibly null, to AlarmScheduler.
    */
   private static final void scheduleNewAlarm(LocationActivity activity, CoroutineScope lifecycleScope, BuddyAlarmExtra actionTracker, MaterialTimePicker timePicker, View view) {
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(lifecycleScope, "$lifecycleScope");
      Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
      AlarmScheduler scheduler = AlarmScheduler.INSTANCE;
      Intent intent = new Intent();
      intent.putExtra("id", -1);
      intent.putExtra("hour", timePicker.getHour());
      intent.putExtra("minute", timePicker.getMinute());
      intent.putExtra("weekdays", new HashMap());
      Unit unit = Unit.INSTANCE;
      scheduler.scheduleAlarm(activity, lifecycleScope, intent, actionTracker);
   }

   /**
    * New-alarm activity path: id -1, preset to now, an empty weekdays map, and the same request
    * code 256 as the edit path, so results from both paths arrive under one code.
    */
   private final void launchTimePickerForResult(LocationActivity activity, DateTime now, TimeFormatSetting timeFormatOverride) {
      activity.startActivityForResult(TimePickerActivityV2.Companion.newIntent(activity, -1, now.getHourOfDay(), now.getMinuteOfHour(), timeFormatOverride.getValue(), new HashMap<>()), 256);
   }

   // Bit 8 of the mask marks actionTracker as left out.
   public static void showTimePickerDialog$default(WakeyTimePickerLauncher launcher, LocationActivity activity, CoroutineScope coroutineScope, TimeFormatSetting timeFormatOverride, BuddyAlarmExtra actionTracker, int mask, Object marker) {
      // Only the value 8 is tested, so mask 8 or 12 drops the tracker while mask 0 keeps the
      // caller's value.
      if ((mask & 8) != 0) {
         actionTracker = null;
      }

      launcher.showTimePickerDialog(activity, coroutineScope, timeFormatOverride, actionTracker);
   }

   /**
    * Entry point for editing an alarm. It null-checks its arguments, calls AdViewLoader.load for
    * two flavors, and offers both edit blocks to FlavorUtils.selectFlavorOrFallbackDefaults.
    * preHour and preMinute preset the picker, and id names the alarm in the resulting Intent.
    */
   public final void showTimePickerWithWeekdays(FragmentActivity activity, CoroutineScope coroutineScope, TimeFormatSetting timeFormatOverride, int id, int preHour, int preMinute, HashMap weekdays) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(timeFormatOverride, "timeFormatOverride");
      Intrinsics.checkNotNullParameter(weekdays, "weekdays");
      if (FlavorUtils.isSunnyAlarmFlavor() || FlavorUtils.isAlarmBuddyFlavor()) {
         AdViewLoader.load(activity);
      }

      // Both blocks capture the same values. selectFlavorOrFallbackDefaults decides which one runs.
      ShowFormattedPickerBlock formattedPicker = new ShowFormattedPickerBlock(activity, timeFormatOverride, coroutineScope, preHour, preMinute, id, weekdays);
      ShowPickerWithFormatBlock pickerWithFormat = new ShowPickerWithFormatBlock(timeFormatOverride, activity, coroutineScope, preHour, preMinute, id);
      FlavorUtils.selectFlavorOrFallbackDefaults(formattedPicker, null, null, null, null, null, pickerWithFormat, 62, null);
   }

   /**
    * Entry point for a new alarm. actionTracker is not null-checked, and the time is read once so
    * that both candidate blocks preset the same moment.
    */
   public final void showTimePickerDialog(LocationActivity activity, CoroutineScope coroutineScope, TimeFormatSetting timeFormatOverride, BuddyAlarmExtra actionTracker) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      Intrinsics.checkNotNullParameter(timeFormatOverride, "timeFormatOverride");
      if (FlavorUtils.isSunnyAlarmFlavor() || FlavorUtils.isAlarmBuddyFlavor()) {
         AdViewLoader.load(activity);
      }

      // A call at 07:42:59 presets 07:42 even if the chosen block runs after the minute turns.
      DateTime now = DateTime.now();
      FlavorUtils.selectFlavorOrFallbackDefaults(new ShowPickerOrLegacyBlock(activity, timeFormatOverride, coroutineScope, now, actionTracker), null, null, null, null, null,
              new ShowLegacyPickerBlock(timeFormatOverride, activity, coroutineScope, now, actionTracker), 62, null);
   }
}
