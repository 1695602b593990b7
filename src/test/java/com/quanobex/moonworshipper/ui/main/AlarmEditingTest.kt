/*
 * Tests for alarm editing on the main screen, each job run through the UI the way a user does it.
 * The tests work through a Compose rule with no activity of its own and through shared helpers
 * that start MainActivity, pick times, tap nodes and wait for stored rows. Each check then reads
 * the stored alarm back as a one-line string of the form "HH:mm days label= icon= active= deleted=
 * pause=". The permission grant runs before every test. Only the pause test changes the default
 * time zones, and the @After step puts them back.
 */
package com.quanobex.moonworshipper.ui.main

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import app.settings.VacationModeSetting
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.register.onDisk
import com.quanobex.moonworshipper.alarm.register.runRegistrations
import com.quanobex.moonworshipper.alarm.register.scheduled
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.allowNotifications
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.addAlarm
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.app
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.grantAlarmPermissions
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.pickTime
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.press
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.rows
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.shown
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.settleUntil
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.startMain
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.tap
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.waitForRows
import com.quanobex.moonworshipper.ui.main.AlarmEditingSupport.waitUntilShown
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.joda.time.DateTimeZone

/** The alarm editing jobs, each from the main screen as a user runs it (a tall screen shows a whole open row). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AlarmEditingTest {
    /**
     * An empty rule, because each test starts its own MainActivity through startMain or
     * Robolectric and the rule only finds and drives its Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Runs before every test so that adding an alarm reaches the time picker rather than a
     * permission request.
     */
    @Before
    fun grant() = grantAlarmPermissions()

    /** Opens the row of the alarm at [time] (a tap on its icon). */
    private fun openRow(time: String) {
        // The list shows the time with an AM/PM suffix, such as "7:45 AM", so a substring match is
        // needed. This line only checks that the alarm is listed before its row is opened.
        compose.onNodeWithText(time, substring = true, useUnmergedTree = true).assertExists()
        // Every test that calls this has a single alarm. With more than one alarm, several "Bell"
        // nodes would match and this lookup would fail.
        compose.onNodeWithContentDescription("Bell").performClick()
        compose.waitForIdle()
    }

    /** What the open row shows beside its [setting]. */
    private fun settingValue(main: MainActivity, setting: String) =
        com.quanobex.moonworshipper.StartApp.visibleTexts(main.window.decorView).let { it[it.indexOf(setting) + 1] }

    /** A new alarm from a fresh start: notifications are asked for first, then the picked time is saved, listed and registered. */
    @Test
    fun newAlarmButtonAsksForNotificationsThenSavesListsAndRegistersThePickedTime() {
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        // The seven zero digits mean no repeat days, and the empty label, null icon, active=1,
        // deleted=0 and pause=null are what a new alarm is saved with.
        assertEquals(listOf("07:45 0000000 label= icon=null active=1 deleted=0 pause=null"), compose.waitForRows { it.isNotEmpty() })
        compose.waitUntilShown("7:45 AM")
        runRegistrations()
        // The one alarm receiver registration must carry the id of the only stored alarm. The id
        // is read through onDisk, so the repository runs off the test thread.
        assertEquals(onDisk { app.alarmRepository.getAllAlarms().single().id }, scheduled().single { it.first == "AlarmBroadcastReceiver" }.second)
    }

    @Test
    fun widgetNewAlarmActionOpensTheTimePicker() {
        // The custom action is the one the widget's new-alarm button sends. The same intent is
        // used for both activities below.
        val intent = android.content.Intent(app, MainActivity::class.java).setAction("com.quanobex.moonworshipper.new_alarm")
        // On a fresh start the first launch asks for notifications, and that request is answered
        // here. A second launch from the same intent is then needed to reach the time picker.
        compose.allowNotifications(org.robolectric.Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        compose.pickTime(main, 6, 5)
        assertTrue(compose.waitForRows { it.isNotEmpty() }.single().startsWith("06:05"))
    }

    @Test
    fun missingPermissionsSendTheNewAlarmButtonToThePermissionsScreen() {
        // With overlays refused, a permission is missing, so the new-alarm button is expected to
        // start the permissions screen instead of the picker.
        ShadowSettings.setCanDrawOverlays(false)
        val main = compose.startMain()
        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        assertEquals(MissingPermissionsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingTheTimeEditsItAndTheDayChipsSetTheRepeatDays() {
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        // Clicks the time text through its semantics action rather than performClick on the node.
        compose.onNodeWithText("7:45 AM", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.pickTime(main, 8, 10)
        compose.waitForRows { it.single().startsWith("08:10") }
        compose.waitUntilShown("8:10 AM")
        openRow("8:10")
        compose.tap("Mon")
        // Each chip turns on one flag of the seven-digit days field. Mon sets the second digit,
        // giving 0100000, and Wed then adds the fourth, giving 0101000.
        compose.waitForRows { it.single().startsWith("08:10 0100000") }
        compose.tap("Wed")
        // take(13) keeps the "08:10 " prefix plus the seven day digits: 6 + 7 = 13 characters.
        assertEquals("08:10 0101000", compose.waitForRows { it.single().startsWith("08:10 0101000") }.single().take(13))
        // The row summary lists the picked days in order, joined with ", ".
        compose.waitUntilShown("Mon, Wed")
    }

    @Test
    fun labelDialogSavesOnConfirmOnly() {
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        openRow("7:45")
        compose.tap("Label")
        compose.onNode(hasSetTextAction()).performTextInput("Gym")
        // Text typed before Cancel must not be saved or shown.
        compose.tap("Cancel")
        assertFalse(compose.shown("Gym"))
        compose.tap("Label")
        compose.onNode(hasSetTextAction()).performTextInput("Work")
        compose.tap("OK")
        // The label is stored only after OK is tapped.
        assertTrue(compose.waitForRows { it.single().contains("label=Work") }.single().contains("label=Work"))
        compose.waitUntilShown("Work")
    }

    @Test
    fun iconSheetSetsTheIcon() {
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        openRow("7:45")
        compose.tap("Icon")
        // The icon choices are the clickable nodes with an empty content description. Index 1
        // takes the second one of them.
        compose.onAllNodes(hasClickAction() and hasContentDescription(""))[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // Waits until a stored icon replaces null. The icon is not fixed in advance, so its value
        // is read back from the row.
        val row = compose.waitForRows { !it.single().contains("icon=null") }.single()
        assertFalse(row, row.contains("icon=null"))
        // Takes the stored icon value, the text between "icon=" and the next space, and expects it
        // somewhere on screen.
        compose.waitUntilShown(row.substringAfter("icon=").substringBefore(' '))
    }

    @Test
    fun deleteAndUndoBringTheAlarmBack() {
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        openRow("7:45")
        compose.tap("Delete")
        // A delete marks the row deleted=1 and keeps it stored, which is what lets Undo restore
        // it.
        compose.waitForRows { it.single().contains("deleted=1") }
        // The alarm must leave the list before Undo is pressed.
        compose.settleUntil { !compose.shown("7:45") }
        compose.press(main, "Undo")
        assertTrue(compose.waitForRows { it.single().contains("deleted=0") }.single().contains("deleted=0"))
        compose.waitUntilShown("7:45 AM")
    }

    /**
     * Read when the test instance is built, which JUnit does anew for each test, so this holds the
     * defaults from before the test body. Both the java.util and Joda defaults are kept because
     * the pause test changes both.
     */
    private val zones = TimeZone.getDefault() to DateTimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(zones.first)
        DateTimeZone.setDefault(zones.second)
    }

    /** Pause dates, with the device west of UTC: the pause runs from the start of the first picked day to the end of the last, there. */
    @Test
    fun pauseDatesAreSavedFromTheRangePicker() {
        // New York is west of UTC, so local midnight falls on a different UTC instant than the
        // picker's UTC day. This is what tells apart a pause stored at local day bounds from one
        // stored at UTC day bounds.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"))
        val main = compose.startMain()
        compose.addAlarm(main, "7:45")
        openRow("7:45")
        compose.tap("Pause")
        val picker = main.supportFragmentManager.findFragmentByTag("date range picker") as MaterialDatePicker<*>
        val dialog = picker.requireDialog()
        // The header toggle switches the range picker from the calendar to the text-input fields.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
        compose.waitForIdle()
        val start = dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start)!!
        val end = dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end)!!
        // The placeholder gives the field's date pattern, for example "mm/dd/yyyy". Lowercase m
        // means minutes in SimpleDateFormat, so it is turned into M. The format works in UTC
        // because MaterialDatePicker keeps its selections as UTC-midnight milliseconds. Without a
        // placeholder the pattern falls back to MM/dd/yyyy.
        val format = SimpleDateFormat(start.placeholderText?.toString()?.replace('m', 'M') ?: "MM/dd/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // The first day is two days ahead and the last is four days ahead, so the range covers
        // three calendar days, all of them in the future.
        val first = format.format(System.currentTimeMillis() + 2 * day)
        val last = format.format(System.currentTimeMillis() + 4 * day)
        start.editText!!.setText(first)
        end.editText!!.setText(last)
        compose.waitForIdle()
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // A set pause is stored as a list of objects, so its text starts with "[{".
        val row = compose.waitForRows { it.single().contains("pause=[{") }.single()
        // Unlike format, this format has no zone set, so it uses the New York default. The stored
        // bounds must read as local 00:00:00.000 on the first day and 23:59:59.999 on the last.
        val local = SimpleDateFormat("${format.toPattern()} HH:mm:ss.SSS")
        assertEquals(listOf("$first 00:00:00.000", "$last 23:59:59.999"),
            Regex("\\d{10,}").findAll(row.substringAfter("pause=")).map { local.format(it.value.toLong()) }.toList())
        // Parses the typed dates in UTC, the zone they were typed in, and reformats them as short
        // month and day. These are compared against what the open row shows beside Pause.
        val days = SimpleDateFormat("MMM dd").apply { timeZone = format.timeZone }
        val (from, to) = listOf(first, last).map { days.format(format.parse(it)) }
        compose.settleUntil { settingValue(main, "Pause").let { it.startsWith(from) && to in it } }
    }

    @Test
    fun exitVacationButtonEndsVacationMode() {
        // Vacation mode is written before the start so that the main screen opens with the exit
        // button already due.
        app.preferences.writePreference(VacationModeSetting(true))
        val main = compose.startMain()
        val exit = main.findViewById<View>(R.id.exit_vacation_button)!!
        // The button's visibility is applied asynchronously, so the test waits for it before
        // clicking.
        compose.settleUntil { exit.visibility == View.VISIBLE }
        exit.performClick()
        compose.settleUntil { exit.visibility == View.GONE }
        // Reads the preference again instead of relying on a cached value, to prove the click
        // stored false.
        assertEquals(false, app.preferences.refresh(VacationModeSetting()).value)
    }
}
