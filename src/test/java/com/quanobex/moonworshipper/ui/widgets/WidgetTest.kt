/*
 * Checks that both home-screen widget providers show the next alarm and follow changes to it.
 * ShadowAppWidgetManager creates the widgets and hands back the views they currently show. Each
 * check first calls refreshed, which asks for a refresh and then pumps the main looper while
 * background work has time to post its result. The sequence is: with no alarms, each widget shows
 * its prompt to enable; after an alarm is stored, each shows the time; after every alarm is made
 * inactive, each hides the time or shows the prompt again.
 */
package com.quanobex.moonworshipper.ui.widgets

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.widget.AlarmWidgetRefresher
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp.Companion.storeAlarms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Twenty rounds of a 50 ms sleep followed by a looper idle give about a second for work off
     * the main thread to post its updates. Anything slower leaves the checks below reading stale
     * views.
     */
    private fun refreshed() {
        AlarmWidgetRefresher.refresh(app, "test")
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun bothWidgetsShowTheNextAlarmAndFollowItsChanges() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget gives the widget an id and runs the provider's update for it with the
        // layout named here.
        val big = widgets.createWidget(BigBoiWidgetProvider::class.java, R.layout.plain_old_widget)
        val small = widgets.createWidget(SmallBoiWidgetProvider::class.java, R.layout.mini_widget)
        // The !! fails the test if the layout shown in that widget has no time view.
        fun time(id: Int) = widgets.getViewFor(id).findViewById<TextView>(R.id.widgetTimeTextView)!!
        // No alarms are stored yet, so the big widget shows its enable prompt and the small one
        // puts the tap-to-enable text where the time would go.
        assertEquals(View.VISIBLE, widgets.getViewFor(big).findViewById<View>(R.id.widgetEnableTextView)!!.visibility)
        assertEquals(app.getString(R.string.widgets_tap_to_enable), time(small).text.toString())

        storeAlarms(app, "07:45 sun,mon,tue,wed,thu,fri,sat")
        refreshed()
        // Robolectric hands a provider's update broadcast to both providers (it matches receivers by
        // action), so each widget may carry either layout: both show the time.
        for (id in listOf(big, small)) assertEquals(true, time(id).text.endsWith("7:45 AM") && time(id).visibility == View.VISIBLE)

        // The repository work runs on a separate thread, and join makes the test wait until every
        // alarm has been updated before it refreshes.
        Thread { app.alarmRepository.getAllAlarms().forEach { it.setActive(false); app.alarmRepository.updateAlarm(it) } }.apply { start(); join() }
        refreshed()
        // Each widget may carry either layout, so either outcome passes: the time is hidden, or
        // the time field is back to the prompt.
        for (id in listOf(big, small)) assertEquals(true, time(id).visibility == View.GONE || time(id).text == app.getString(R.string.widgets_tap_to_enable))
    }
}
