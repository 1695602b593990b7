/*
 * Tests for the main screen as the launcher opens it. The launch helper resolves the launcher
 * entry from the manifest and builds that activity. It then idles the main looper every 100 ms
 * until the visible texts pass a readiness check or 10 s go by. The texts come back as one flat
 * list in screen order, so the checks compare indexes to tell which section a row sits in. A last
 * test selects every visible drawer and options item and checks that each explicit intent it
 * starts resolves to a declared activity.
 */
package com.quanobex.moonworshipper.ui.main

import android.content.Intent
import android.view.Menu
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp.Companion.storeAlarms
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A tall screen of 2000 dp keeps every list row in the visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Launches from the launcher intent; the list loads on Room's threads, so waits until [ready] holds. */
    private fun launch(ready: (List<String>) -> Boolean = { true }): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() makes the test fail unless exactly one activity of this package answers the
        // launcher intent.
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.setClassName(app, name)).setup().get()
        // After 10 s the loop gives up and returns the activity anyway, and the assertions that
        // follow then report what was on screen.
        val until = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        } while (!ready(texts(activity)) && System.currentTimeMillis() < until)
        return activity
    }

    private fun texts(activity: MainActivity) = visibleTexts(activity.window.decorView)

    @Test
    fun listShowsStoredAlarmsInTheirSections() {
        // Stores a one-time alarm at 09:15 that is off and a weekday alarm at 06:30.
        storeAlarms(app, "09:15 off; 06:30 mon,tue,wed,thu,fri")
        val texts = texts(launch { "9:15 AM" in it })
        val active = texts.indexOf("Active")
        val inactive = texts.indexOf("Inactive")
        // Both headers must exist, with Active above Inactive. An index of -1 for Active fails the
        // range check.
        assertTrue(texts.toString(), active in 0 until inactive)
        val row = texts.indexOf("6:30 AM")
        // A row reads as its time, its days summary and its switch text, in that order.
        assertEquals(listOf("6:30 AM", "Mon, Tue, Wed, Thu, Fri", "on"), texts.subList(row, row + 3))
        // The enabled alarm sits between the two headers, and the disabled alarm comes after
        // Inactive.
        assertTrue(texts.toString(), texts.indexOf("6:30 AM") in active until inactive && texts.indexOf("9:15 AM") > inactive)
        assertEquals(listOf("9:15 AM", "One time", "off"), texts.subList(texts.indexOf("9:15 AM"), texts.indexOf("9:15 AM") + 3))
        // The empty-state subtitle must not show once alarms exist.
        assertTrue(texts.none { it == app.getString(R.string.main_alarms_subtitle) })
    }

    @Test
    fun emptyDatabaseShowsTheEmptyState() {
        val texts = texts(launch())
        assertTrue(texts.toString(), app.getString(R.string.main_alarms_subtitle) in texts)
        // With no alarms, no text ends in AM or PM.
        assertTrue(texts.none { it.endsWith(" AM") || it.endsWith(" PM") })
    }

    @Test
    fun drawerAndMenuItemsOpenScreensOfTheBuild() {
        val activity = launch()
        val drawer = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)!!.menu
        // A PopupMenu is used only to obtain a real Menu. The activity's own create and prepare
        // steps then fill it and set which items are visible.
        val options = android.widget.PopupMenu(activity, null).menu.also { activity.onCreateOptionsMenu(it); activity.onPrepareOptionsMenu(it) }
        val items = (0 until drawer.size()).map { drawer.getItem(it) } + (0 until options.size()).map { options.getItem(it) }
        for (item in items.filter { it.isVisible && !it.hasSubMenu() }) {
            // The identity check sends drawer items to the navigation handler and all other items
            // to the options handler.
            if (drawer.findItem(item.itemId) === item) activity.onNavigationItemSelected(item) else activity.onOptionsItemSelected(item)
            ShadowLooper.idleMainLooper()
            // Items that start no activity, such as dialogs or in-app actions, are skipped.
            val started = shadowOf(activity).nextStartedActivity ?: continue
            if (started.component != null) {
                // Only explicit intents are checked. A null resolution would mean the named
                // activity is not declared in the manifest, and the message names the item's
                // resource entry.
                assertNotNull("${activity.resources.getResourceEntryName(item.itemId)} → $started", started.resolveActivity(app.packageManager))
            }
        }
    }
}
