/*
 * Stores alarm action counters and the last seen time zone in the private SharedPreferences file
 * "ActionTrackerPrefs". One Editor taken in the constructor is reused by every writer, which puts
 * its values and calls apply. Getters read from prefs, so a later read sees an applied write.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTimeZone;

public final class ActionTrackerPrefs {
   private final SharedPreferences prefs;
   private final SharedPreferences.Editor editor;
   public static final int MAX_RECORDS = 8;
   public static final ActionTrackerPrefs.Companion Companion = new ActionTrackerPrefs.Companion((DefaultConstructorMarker)null);

   public final DateTimeZone getLastTimeZone() {
      // Returns null when no zone was stored; a stored ID that Joda does not recognise makes
      // DateTimeZone.forID throw IllegalArgumentException.
      String timeZoneId = this.prefs.getString("last_timezone", (String)null);
      DateTimeZone timeZone;
      if (timeZoneId != null) {
         timeZone = DateTimeZone.forID(timeZoneId);
      } else {
         timeZone = null;
      }

      return timeZone;
   }

   public final int getSnoozeCount() {
      return this.prefs.getInt("snooze_count", 0);
   }

   public final int getWakeupCount() {
      return this.prefs.getInt("wakeup_count", 0);
   }

   /**
    * Stores the timestamp and increments the stored count, so 3 becomes 4. apply updates the
    * in-memory prefs at once, so two calls in a row give 4 then 5.
    */
   public final void recordSnooze(long timestamp) {
      this.editor.putLong("last_snooze", timestamp);
      this.editor.putInt("snooze_count", this.getSnoozeCount() + 1);
      this.editor.apply();
   }

   /**
    * Same pattern as recordSnooze, using the wakeup keys.
    */
   public final void recordWakeup(long timestamp) {
      this.editor.putLong("last_wakeup", timestamp);
      this.editor.putInt("wakeup_count", this.getWakeupCount() + 1);
      this.editor.apply();
   }

   public final void setLastTimeZone(DateTimeZone currentTimeZone) {
      Intrinsics.checkNotNullParameter(currentTimeZone, "currentTimeZone");
      this.editor.putString("last_timezone", currentTimeZone.getID());
      this.editor.apply();
   }

   public ActionTrackerPrefs(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences("ActionTrackerPrefs", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      this.prefs = sharedPreferences;
      SharedPreferences.Editor prefsEditor = this.prefs.edit();
      Intrinsics.checkNotNullExpressionValue(prefsEditor, "edit(...)");
      this.editor = prefsEditor;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
