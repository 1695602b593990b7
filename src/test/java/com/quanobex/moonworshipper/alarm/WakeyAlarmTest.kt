/*
 * Tests the wakey flavors' moon ringing screen under Robolectric. A stored alarm is rung through
 * Ringing, the full-screen intent of its foreground notification is pointed at WakeyAlarmActivity,
 * and the moon is dragged up to dismiss. The weather tests buy the premium product, point the app
 * at a local WeatherServer holding a rainy forecast and place the device at that forecast's
 * coordinates. The achievement test turns the flags on, stores one achievement and follows each
 * started activity down to the share intent. ShadowGifInfoHandle lets the screen's gif be built on
 * the host without its native decoder.
 */
package com.quanobex.moonworshipper.alarm

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.achievements.AddAchievementUseCase
import app.achievements.catalog.AchievementCatalog
import com.android.billingclient.api.StandInPlayStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity
import com.quanobex.moonworshipper.placeDevice
import com.quanobex.moonworshipper.ui.alarm.views.WeatherUiView
import com.quanobex.moonworshipper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import remoteconfig.RemoteConfigLoader
import servers.WeatherServer
import java.time.Duration

/** The moon ringing screen of the wakey flavors, opened as the alarm's notification opens the ringing screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGifInfoHandle::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class WakeyAlarmTest {
    private val app get() = Ringing.app
    private val server = WeatherServer()
    /**
     * Read when the test instance is built, before any test swaps it, so tearDown can restore the
     * handler that the no-hour-left test replaces.
     */
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        Ringing.setUp()
    }

    @After
    fun tearDown() {
        Ringing.tearDown()
        server.close()
        StandInPlayStore.reset()
        // Without this, later tests in the same sandbox would still send their crashes into a
        // finished test's list instead of failing.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /** Rings a stored alarm and opens WakeyAlarmActivity with the full-screen intent of its notification. */
    private fun ringOnMoonScreen(alarmId: Int): WakeyAlarmActivity {
        val notification = shadowOf(Ringing.ring(alarmId)).lastForegroundNotification!!
        // Copies the notification's saved intent and forces its class, so the moon screen opens
        // with the same extras the notification carries.
        val intent = Intent(shadowOf(notification.fullScreenIntent).savedIntent).setClass(app, WakeyAlarmActivity::class.java)
        return Ringing.open(WakeyAlarmActivity::class.java, intent)
    }

    /** The user drags the moon up and lets go: the dismiss gesture. */
    private fun WakeyAlarmActivity.dragMoonUp() {
        val moon = findViewById<View>(R.id.moonView)!!
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time `start` and takes the current uptime as its event time.
        // x stays at 10, so only the vertical position changes.
        fun touch(action: Int, y: Float) = moon.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 400f)
        // y falls from 400 to 0, which is upward on screen. Advancing the looper 20 ms between the
        // two moves lets time pass and lets work posted by each move run.
        repeat(2) { touch(MotionEvent.ACTION_MOVE, 0f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        touch(MotionEvent.ACTION_UP, 0f)
    }

    /**
     * The weather is a premium feature (bought); the device is in Berlin, where it rains, 10 °C now
     * and 8 °C at the given hours (seconds from now); returns a stored alarm with its forecast on.
     */
    private fun rainInBerlinWithForecastAlarm(vararg hours: Long): Int {
        // The product is registered first so that the purchase finds it; owning it is what makes
        // the weather feature available.
        StandInPlayStore.addProduct("minimal_alarm_lifetime", "inapp", "$1.99", "USD")
        StandInPlayStore.purchase("minimal_alarm_lifetime")
        app.sharedPrefs.edit().putString("weather_server_url", server.url).commit()
        // Seconds since the epoch, in the unit of the forecast's "dt" fields; each hourly entry is
        // now plus one of the given offsets.
        val now = System.currentTimeMillis() / 1000
        val rain = """"weather":[{"id":500,"main":"Rain","description":"light rain","icon":"10d"}]"""
        // Temperatures are in kelvin: 283.15 shows as 10 °C now and 281.15 as 8 °C for each hour.
        // With offsets (60) the forecast has one hourly entry a minute ahead.
        server.store(52.52, 13.40, JsonParser.parseString("""{"current":{"dt":$now,"temp":283.15,$rain},
            "hourly":[${hours.joinToString { """{"dt":${now + it},"temp":281.15,$rain}""" }}]}""").asJsonObject)
        // The same coordinates as the stored forecast, so the app's request for the device's
        // location matches it.
        placeDevice(app, 52.52, 13.40)
        return Ringing.storeAlarm(7, 0) { it.setForecastEnabled(true) }.id
    }

    /** Rings the alarm on the moon screen, waits for the rain, and dismisses; returns the screen. */
    private fun wakeUpInTheRain(alarmId: Int): WakeyAlarmActivity = ringOnMoonScreen(alarmId).apply {
        // Visible rain shows that the weather has arrived; dismissing any earlier could check a
        // screen that has no forecast yet.
        waitUntil("the rain") { viewBinding.rainView.alpha > 0f }
        dragMoonUp()
        // Two seconds of looper time let the post-dismiss changes reach the alpha values that the
        // tests assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun aForecastAlarmRingingInTheRainShowsTheForecastAndTheRain() {
        val screen = wakeUpInTheRain(rainInBerlinWithForecastAlarm(60))
        val weather = screen.findViewById<WeatherUiView>(R.id.weatherView)!!
        assertEquals(1f, weather.alpha)
        // Both lists are sorted, so only which texts show, and how often, is checked, not their
        // layout order; 8 °C is expected twice.
        assertEquals(listOf("10°C", "8°C", "8°C", "light rain"), StartApp.visibleTexts(weather).sorted())
        assertTrue(screen.viewBinding.rainView.let { it.isShown && it.alpha > 0f })
    }

    /** Late in the evening no forecast hour is left today (the last began before now, the next is tomorrow). */
    @Test
    fun aForecastWithNoHourLeftTodayShowsNoForecastAndRingsAgainWithoutCrashing() {
        // Offsets of one hour ago and one day ahead, so neither hourly entry falls in what is left
        // of today.
        val alarm = rainInBerlinWithForecastAlarm(-3600, 24 * 3600)
        // An exception on the main thread would end the app.
        val crashes = mutableListOf<Throwable>()
        // Crashes are collected instead of ending the run, so the test can count them at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        repeat(2) {
            // The second ring within the hour takes the stored forecast.
            val screen = wakeUpInTheRain(alarm)
            assertEquals(0f, screen.findViewById<View>(R.id.weatherView)!!.alpha)
            assertEquals(1f, screen.findViewById<View>(R.id.weatherErrorText)!!.alpha)
        }
        // One request across two rings proves that the second ring reused the stored forecast, and
        // zero crashes proves that neither ring threw.
        assertEquals(listOf(1, 0), listOf(server.requests, crashes.size))
    }

    @Test
    fun wakingUpOnTheMoonScreenShowsAnEarnedAchievementToShareAsAPicture() {
        // Defaults are set and then fetched so the achievements flag reads true when the app
        // checks it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("flag_achievements_enabled" to true))
        RemoteConfigLoader.fetch(app, null)
        app.sharedPrefs.edit().putBoolean("achievementsEarningEnabled", true).commit()
        // runBlocking waits until the achievement is stored, so it exists before the alarm rings.
        runBlocking { AddAchievementUseCase(app.analytics, app.userAchievementRepository).addAchievement(AchievementCatalog.all().first()) }
        val alarm = Ringing.storeAlarm(7, 0)

        val screen = ringOnMoonScreen(alarm.id)
        screen.dragMoonUp()
        // The wake-up scene stays 5 s (30 s in the days around new year), then acknowledges.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        var unlocked: Intent? = null
        // Polled because the unlocked screen is started only once the post-dismiss work has
        // finished.
        waitUntil("the unlocked screen") { unlocked = shadowOf(screen).nextStartedActivity; unlocked != null }
        assertEquals(AchievementUnlockedActivity::class.java.name, unlocked!!.component!!.className)

        val shown = Ringing.open(AchievementUnlockedActivity::class.java, unlocked!!)
        shown.findViewById<View>(R.id.button_secondary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The intent started by the secondary button carries the actual share intent in
        // EXTRA_INTENT; that share must be a PNG send.
        val share = shadowOf(shown).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(share.action, share.type))
    }
}

/**
 * The screen's snooze gif is a GifDrawable, whose decoder is a native library the host lacks: here
 * a GIF gives its size from its header (its frames stay blank), the library's other native calls do
 * nothing.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
class ShadowGifInfoHandle {
    /**
     * Zero by zero until the constructor has read a header.
     */
    private var size = intArrayOf(0, 0)

    @Implementation
    fun __constructor__(gif: AssetFileDescriptor) {
        // The channel is moved to the asset's start offset, because an asset descriptor can point
        // into a larger file. Ten bytes cover the GIF signature and version (6 bytes), then the
        // 16-bit width and height.
        val header = java.io.FileInputStream(gif.fileDescriptor).apply { channel.position(gif.startOffset) }.readNBytes(10)
        // GIF stores both sizes little-endian: bytes 0x40, 0x01 give 0x40 or (0x01 shl 8) = 320.
        // The mask `and 0xff` keeps a negative byte such as -1 as 255.
        size = intArrayOf(header[6].toInt() and 0xff or (header[7].toInt() and 0xff shl 8), header[8].toInt() and 0xff or (header[9].toInt() and 0xff shl 8))
    }

    @Implementation
    fun getWidth() = size[0]

    @Implementation
    fun getHeight() = size[1]

    companion object {
        /**
         * An empty static initializer, so the class loads without running its own static setup.
         */
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {}
    }
}
