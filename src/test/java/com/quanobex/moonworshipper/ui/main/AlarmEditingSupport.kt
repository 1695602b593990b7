/*
 * Provides shared steps for the alarm editing tests, written as ComposeTestRule extensions so each
 * step can wait for Compose idleness. The steps start MainActivity as the launcher would and
 * answer the notification dialog that the first new-alarm tap opens. They set the
 * MaterialTimePicker found by its fragment tag, and tap Compose nodes or plain views by their
 * text. The app writes the alarms table and posts results from its own threads. Waits therefore
 * run the main looper until a condition holds, and rows() renders the table as strings the tests
 * compare.
 */
package com.quanobex.moonworshipper.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.timepicker.MaterialTimePicker
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.dialogs.NotificationPermissionDialogActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent

/** Shared steps of the alarm editing tests: the app's start, the user's taps, the `alarms` table. */
object AlarmEditingSupport {
    /**
     * Read on every access, so the current test's application is used rather than one cached in
     * this object.
     */
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** The exact-alarm and overlay permissions the new-alarm button asks for, as a user grants them. */
    fun grantAlarmPermissions() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
    }

    fun ComposeTestRule.startMain(): MainActivity {
        return Robolectric.buildActivity(MainActivity::class.java, launcherIntent(app)).setup().get().also {
            // waitForIdle runs first so starts issued during the first frames are already queued
            // when the queue is cleared.
            waitForIdle()
            // The minimal flavor opens its analytics consent screen over the list at the start.
            shadowOf(it).clearNextStartedActivities()
        }
    }

    /** Sets the shown time picker's dial to [hour]:[minute] and presses its OK button. */
    fun ComposeTestRule.pickTime(activity: FragmentActivity, hour: Int, minute: Int) {
        // The picker is shown by a fragment transaction, so the looper runs until the fragment
        // tagged timePicker is resumed; the cast below relies on that tag.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("timePicker")?.isResumed == true }
        val picker = activity.supportFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        picker.setHour(hour)
        picker.setMinute(minute)
        // The 12-hour dial keeps the period of the time it opened with: choose it as a user would.
        val period = if (hour < 12) com.google.android.material.R.id.material_clock_period_am_button else com.google.android.material.R.id.material_clock_period_pm_button
        picker.requireDialog().findViewById<View>(period)?.performClick()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        waitForIdle()
    }

    /** A fresh start's new-alarm action opens the notification dialog: its yes, then the system's Allow. */
    fun ComposeTestRule.allowNotifications(main: MainActivity) {
        val asked = shadowOf(main).nextStartedActivityForResult
        // Request code and dialog class are compared as one pair, so a failure shows both.
        assertEquals(515 to NotificationPermissionDialogActivity::class.java.name, asked.requestCode to asked.intent.component!!.className)
        val dialog = Robolectric.buildActivity(NotificationPermissionDialogActivity::class.java, asked.intent).setup().get()
        dialog.findViewById<View>(R.id.mYes)!!.performClick()
        // The dialog's result code is handed to the main activity by hand because Robolectric does
        // not route results between separately built activities. The system prompt is then
        // answered with allow.
        shadowOf(main).receiveResult(asked.intent, shadowOf(dialog).resultCode, null)
        StartApp.allowAskedPermissions(main)
        waitForIdle()
    }

    /** The user's first alarm on a fresh start: the button, notifications allowed, the button again, the picked time; waits for the list to show it. */
    fun ComposeTestRule.addAlarm(main: MainActivity, time: String) {
        // The first tap goes to the notification permission flow, so the button is pressed again
        // to open the time picker.
        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        allowNotifications(main)
        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        // time is "H:mm" or "HH:mm": "7:05" gives hour 7 and minute 5, and waitUntilShown then
        // looks for the same string as a substring.
        pickTime(main, time.substringBefore(':').toInt(), time.substringAfter(':').toInt())
        waitUntilShown(time)
    }

    /**
     * Substring matching on the unmerged tree also finds text that sits inside a longer row, such
     * as a time within a row's full text.
     */
    fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun ComposeTestRule.waitUntilShown(text: String) = settleUntil { shown(text) }

    /** Runs the main looper (where the app's threads post their results) until [done] holds. */
    fun ComposeTestRule.settleUntil(done: () -> Boolean) = waitUntil(10_000) { ShadowLooper.idleMainLooper(); done() }

    /** Taps the button or row showing [text] as accessibility presses it. */
    fun ComposeTestRule.tap(text: String) {
        // The merged tree resolves a row's text to the clickable node holding it, and onFirst
        // picks the first match when the text appears several times.
        onAllNodesWithText(text, useUnmergedTree = false).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForIdle()
    }

    /** Presses the plain view button showing [text] in [activity]'s window (a snackbar's action). */
    fun ComposeTestRule.press(activity: FragmentActivity, text: String) {
        // Searches depth-first from the decor view for a shown TextView whose text equals [text],
        // ignoring case. Buttons are TextViews, and the !! below fails the test when none is
        // found.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString().equals(text, ignoreCase = true) && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(activity.window.decorView)!!.performClick()
        waitForIdle()
    }

    /** Waits until the `alarms` table satisfies [done] (the app writes it on its own threads). */
    fun ComposeTestRule.waitForRows(done: (List<String>) -> Boolean): List<String> {
        // The table is queried again after the wait, so the returned rows may include writes made
        // after [done] first held.
        settleUntil { done(rows()) }
        return rows()
    }

    /** The rows of `alarms` as "hh:mm days(Sun..Sat) label icon active deleted pause". */
    fun rows(): List<String> = app.database.openHelper.readableDatabase.query(
        "SELECT hourOfDay, minuteOfHour, sunday, monday, tueday, wednesday, thursday, friday, saturday, label, icon, isActive, deleted, pauseDurations FROM alarms").use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            "%02d:%02d %s label=%s icon=%s active=%d deleted=%d pause=%s".format(it.getInt(0), it.getInt(1),
                (2..8).joinToString("") { i -> it.getInt(i).toString() }, it.getString(9), it.getString(10), it.getInt(11), it.getInt(12), it.getString(13))
        }.toList()
    }
}
