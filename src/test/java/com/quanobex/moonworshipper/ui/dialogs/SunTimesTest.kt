/*
 * Tests the sunrise and sunset texts on the time picker against a local SunTimesServer. Setup
 * switches Joda's default zone to UTC and points the app's preference at the server. tearDown
 * restores the zone, closes the server and destroys every picker still in [pickers]. Each test
 * first opens and closes one picker, waiting until the first-show flag clears, and then opens the
 * pickers it checks. The server's request count shows when times were fetched and when stored ones
 * were reused.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.placeDevice
import com.quanobex.moonworshipper.waitUntil
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.After
import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import servers.SunTimesServer
import kotlin.math.abs

/**
 * Slow (about 40 s in a full run): the picker is the first screen in the JVM to use the material
 * and ICU date classes, and Robolectric instruments and loads them at its first creation (~15-20 s,
 * once per JVM); the tests themselves take a few seconds.
 */
@RunWith(RobolectricTestRunner::class)
class SunTimesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = SunTimesServer()
    private val zone = DateTimeZone.getDefault()
    /**
     * Pickers opened and not yet destroyed; tearDown closes each, and openPicker removes the one
     * it closes itself.
     */
    private val pickers = mutableListOf<ActivityController<TimePickerActivityV2>>()

    @Before
    fun setUp() {
        DateTimeZone.setDefault(DateTimeZone.UTC)
        // commit writes synchronously, so the first picker already reads the server's url.
        app.sharedPrefs.edit().putString("sun_times_server_url", server.url).commit()
    }

    @After
    fun tearDown() {
        DateTimeZone.setDefault(zone)
        server.close()
        pickers.forEach { it.pause().stop().destroy() }
    }

    /** Opens the picker as the alarm list does (24-hour texts), and closes it again when [keep] is false. */
    private fun openPicker(keep: Boolean = true): ActivityController<TimePickerActivityV2> {
        val controller = Robolectric.buildActivity(TimePickerActivityV2::class.java,
            TimePickerActivityV2.newIntent(app, -1, 7, 30, "1", HashMap())).setup().also { pickers += it }
        // Waits until first_timepicker_show is cleared so that later pickers take the regular
        // path. The closed controller leaves [pickers] so tearDown does not destroy it twice.
        if (!keep) waitUntil("first opening") { !app.sharedPrefs.getBoolean("first_timepicker_show", true) }.also { pickers -= controller; controller.pause().stop().destroy() }
        return controller
    }

    /**
     * Null when the view is missing or not VISIBLE, so a hidden text counts as not shown.
     */
    private fun TimePickerActivityV2.sunText(id: Int) = findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** Minutes between a shown HH:mm and the expected time of day, across midnight. */
    private fun offMinutes(shown: String?, hour: Int, minute: Int): Int {
        val t = LocalTime.parse(shown!!)
        // Both sides are minutes of the day. For example, a shown 23:50 against 00:00 gives d =
        // 1430, and the wrap below turns that into 1440 - 1430 = 10.
        val d = abs(t.millisOfDay / 60000 - (hour * 60 + minute))
        return minOf(d, 1440 - d)
    }

    @Test
    fun pickerShowsTheDaysSunriseAndSunsetForTheDevicesPlace() {
        // On the equator at 90°E the sun rises about 00:00 UTC and sets about 12:00 UTC, give or
        // take the equation of time (at most ~16 minutes).
        placeDevice(app, 0.0, 90.0)
        openPicker(keep = false)
        val picker = openPicker().get()
        waitUntil("sun texts") { picker.sunText(R.id.textView_sunrise) != null }
        // 20 minutes leaves room above the equation of time, and offMinutes accepts a sunrise just
        // before midnight.
        assertTrue(picker.sunText(R.id.textView_sunrise), offMinutes(picker.sunText(R.id.textView_sunrise), 0, 0) <= 20)
        assertTrue(picker.sunText(R.id.textView_sunset), offMinutes(picker.sunText(R.id.textView_sunset), 12, 0) <= 20)
        // Two pickers were opened after the device was placed, yet the server saw one request.
        assertEquals(1, server.requests)
    }

    @Test
    fun timesAreReusedForADayAndWithoutAPlaceOrServerNoneShow() {
        // No fix yet: the picker shows no times (and asks nothing).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        openPicker(keep = false)
        val noPlace = openPicker().get()
        // Absence shows as no text rather than an error, so settle gives any late delivery a
        // second before the check.
        settle()
        assertNull(noPlace.sunText(R.id.textView_sunrise))
        assertEquals(0, server.requests)

        // Fetched once, then read from the stored times within the day; a day on it asks again.
        placeDevice(app, 0.0, 90.0)
        // Both openings expect a running total of 1: the first fetches, and the second reuses the
        // stored times.
        for (expected in listOf(1, 1)) {
            val picker = openPicker().get()
            waitUntil("sun texts") { picker.sunText(R.id.textView_sunrise) != null }
            assertEquals(expected, server.requests)
        }
        // Backdating the stored timestamp by 24 h makes the stored times a day old, so the next
        // picker asks again; with the server closed, no time shows.
        app.sharedPrefs.edit().putLong("lastSunriseUpdateTimestamp", System.currentTimeMillis() - 24 * 60 * 60 * 1000).commit()
        server.close()
        val serverDown = openPicker().get()
        settle()
        assertNull(serverDown.sunText(R.id.textView_sunrise))
    }

    /** Gives the executors a moment to (not) deliver. */
    private fun settle() {
        // Idles the main looper every 20 ms for one second, so results posted from background
        // executors are delivered before the assertions.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }
}
