/*
 * Lets the user pick an alarm time, and on the older layout its repeat weekdays, then hands the
 * choice back to the caller as an activity result. newIntent packs id, hour, minute, a format key
 * and weekdays into the launch intent, onCreate reads them and seeds the time picker, and the Set
 * button returns the picker's current time with the same id and weekdays. On the V2 layout a
 * ViewSwitcher flips between a moon face and a day background depending on whether the picked time
 * lies between sunrise and sunset. Those times start at 06:00 and 18:00 and are replaced from
 * stored preferences or a network request once location is available, with background executors
 * handing results back through handler.post.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.app.ActivityCompat

import com.cookiebits.minimal.alarm.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R.id as ViewIds
import analytics.events.LocationCountryEvent
import analytics.events.LocationPermissionDeniedEvent
import analytics.events.LocationPermissionGrantedEvent
import analytics.events.TimePickerCompleteEvent
import reporting.ErrorReporter
import com.quanobex.moonworshipper.dialogs.SetTimeButton
import preference.PreferenceManager
import app.settings.FirstDayOfWeekSetting
import app.settings.ShowSunriseTimeSetting
import app.prefs.store.FirstTimepickerShownEntry
import app.sun.SunTimesFetcher
import app.suntimes.SunTimeStore
import app.suntimes.SunriseTimeEntry
import app.suntimes.SunsetTimeEntry
import app.suntimes.SunriseUpdateTimestamp
import com.quanobex.moonworshipper.ui.base.BaseActivity
import com.quanobex.moonworshipper.ui.base.mvp.MvpView
import com.quanobex.moonworshipper.ui.main.views.WeekDayToggleView2
import com.quanobex.moonworshipper.ui.views.WakeyTextView
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker
import com.quanobex.moonworshipper.utils.LayoutVersion
import app.utils.DateFormatter

import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import okhttp3.OkHttpClient
import okhttp3.Request

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * Lifecycle callbacks are forwarded to the presenter (onViewCreated, onStart, onStop, onDestroy),
 * while view setup, location and sun-time handling stay in the activity.
 */
class TimePickerActivityV2: BaseActivity<TimePickerPresenter>(), MvpView {

    /**
     * Created on first use by findCachedViewById. A lookup that found no view stores null, and a
     * null entry triggers a fresh findViewById on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Assigned in onCreate and dereferenced with !! in requestLocationUpdate, so location requests
     * must come after onCreate.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var alarmDateTime: LocalDateTime? = null
    /**
     * Compared against sunriseTime and sunsetTime by updateFaceAnimation, which requires it
     * non-null. Set from the extras and replaced by the picker listener whenever the picked minute
     * changes.
     */
    private var alarmLocalTime: LocalTime? = null
    /**
     * Returned unchanged in the result intent and kept across recreation by onSaveInstanceState.
     */
    private var alarmId: Int = 0           // alarm id from the intent extras, -1 if missing
    /**
     * Both are -1 when the extras lack them. setupTimePicker copies them into the picker.
     */
    private var hour: Int = 0                  // hour
    private var minute: Int = 0                // minute
    /**
     * Resolved from alarmStringKey in onCreate; stays false when the intent has no extras.
     */
    private var is24Hour =false
    /**
     * Reset on every onStart, so the duration logged on Set counts from the most recent start, not
     * from creation.
     */
    private var startTime =0L
    /**
     * Raw format key from the intent. It is also passed to DateFormatter.formatTime, with null
     * turned into an empty string.
     */
    private var alarmStringKey: String? = null

    /**
     * Defaults until real times arrive. With them, 06:00 itself still counts as day and 18:00
     * counts as night. Both fields are written on background executors and read on the main
     * thread.
     */
    private var sunriseTime = LocalTime("06:00:00")
    private var sunsetTime = LocalTime("18:00:00")

    /**
     * Posted by updateFaceAnimation when the time is daytime but the switcher still shows the
     * moon. It advances the switcher and fades the day background in over 400 ms.
     */
    private val showBackgroundRunnable = object : Runnable {

        override fun run() {
            // Drops any further queued copy of this runnable, so two quick posts flip the switcher
            // only once instead of flipping it there and back.
            handler.removeCallbacks(this)

            // Layouts without a switcher simply skip the animation.
            val switcher = findViewById<ViewSwitcher>(R.id.switcher) ?: return

            switcher.showNext()
            findCachedViewById(ViewIds.background_day)!!.animate().alpha(1f).setDuration(400).start()
        }
    }

    /**
     * Counterpart of showBackgroundRunnable for night times. It advances the switcher back, fades
     * the day background out, and rewinds the face GIF.
     */
    private val hideBackgroundRunnable = object : Runnable {

        override fun run() {
            handler.removeCallbacks(this)

            val switcher = findViewById<ViewSwitcher>(R.id.switcher) ?: return

            switcher.showNext()
            findCachedViewById(ViewIds.background_day)!!.animate().alpha(0f).setDuration(400).start()

            // Seeking to frame 0 makes the face animation replay from its start next time. If the
            // face view holds no GifDrawable the cast throws; the error is reported, and the
            // switch already made stays.
            try {
                ((findViewById<View>(R.id.face)!! as GifImageView).drawable as GifDrawable).seekToFrame(0)
            } catch (e: ClassCastException) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Keys "sun" to "sat" mapped to whether that day is selected. Filled from the intent, then
     * replaced by saved state, and on the V1 layout seeded with all seven set to false if still
     * empty.
     */
    private var weekdays = HashMap<String, Boolean>()

    /**
     * Returns the live map, so any change made through it alters what the Set button returns.
     */
    fun getWeekdays() = weekdays

    override fun createPresenter(): TimePickerPresenter = if (LayoutVersion.isV2()) TimePickerPresenterV2(this) else TimePickerPresenterV1(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // supportActionBar!! requires the theme to supply an action bar. The sun texts are hidden
        // here and shown only by updateSunText once times are formatted.
        super.onCreate(savedInstanceState)

        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findCachedViewById(ViewIds.textView_sunrise) as WakeyTextView).visibility = View.GONE
        (findCachedViewById(ViewIds.textView_sunset) as WakeyTextView).visibility = View.GONE

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        presenter.onViewCreated()

        val extras = intent.extras
        if (extras != null) {
            // Missing id, hour or minute fall back to -1. A missing format key falls back to "0".
            alarmId = extras.getInt("id", -1)
            hour = extras.getInt(hourKey, -1)
            minute = extras.getInt(minuteKey, -1)
            alarmStringKey = extras.getString(is24HourKey, "0")

            if (extras.containsKey("weekdays")) {
                // Replaces the empty default map with the caller's map as given.
                weekdays = extras.getSerializable("weekdays") as HashMap<String, Boolean>
            }

            // Both take today with the extras' hour and minute and zero seconds and millis. For
            // example, hour 7 and minute 30 give 07:30:00.000.
            alarmDateTime = DateTime.now().toLocalDateTime().withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0)
            alarmLocalTime = LocalTime().withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0)

            // "1" forces the 24-hour picker and "2" forces 12-hour. "0", null or any other value
            // follows the device's system setting.
            is24Hour = when (alarmStringKey) {
                null -> android.text.format.DateFormat.is24HourFormat(this)
                "0" -> android.text.format.DateFormat.is24HourFormat(this)
                "1" -> true
                "2" -> false
                else -> android.text.format.DateFormat.is24HourFormat(this)
            }
        }

        // After recreation the saved map wins over the intent's, so toggles made before a rotation
        // survive.
        if (savedInstanceState != null && savedInstanceState.containsKey("weekdays")) {
            weekdays = savedInstanceState.getSerializable("weekdays") as HashMap<String, Boolean>
        }

        // Must run after hour, minute and is24Hour are set, because it copies them into the
        // picker.
        setupTimePicker()

        // Only the V1 layout has the weekday row; V2 skips the whole block.
        if (!LayoutVersion.isV2()) {
            val weekdaysContainer = findViewById<FrameLayout>(R.id.weekdays)

            // Inflates a Sunday-first or Monday-first weekday row into the container. The system
            // default takes Calendar's first day of the week, and any first day other than Monday
            // (Saturday, for example) gets the Sunday-first row.
            app.preferences.refresh(FirstDayOfWeekSetting()).dispatch(object: FirstDayOfWeekSetting.Callback {
                override fun onSystemDefault() {
                    val c = Calendar.getInstance()
                    when (c.firstDayOfWeek) {
                        Calendar.SUNDAY -> onSunday()
                        Calendar.MONDAY -> onMonday()
                        else -> onSunday()
                    }
                }

                override fun onSunday() {
                    LayoutInflater.from(this@TimePickerActivityV2).inflate(R.layout.recycler_item_alarm_weekdays_sun_sat, weekdaysContainer)
                }

                override fun onMonday() {
                    LayoutInflater.from(this@TimePickerActivityV2).inflate(R.layout.recycler_item_alarm_weekdays_mon_sun, weekdaysContainer)
                }

            })

            // Seeding every key lets the !! lookups below assume all seven entries exist.
            if (weekdays.isEmpty()) {
                weekdays["sun"] = false
                weekdays["mon"] = false
                weekdays["tue"] = false
                weekdays["wed"] = false
                weekdays["thu"] = false
                weekdays["fri"] = false
                weekdays["sat"] = false
            }

            // Flips the clicked day's flag and then repaints all seven toggles from the map, so
            // the buttons always mirror it. For example, tapping Monday while "mon" is false
            // stores true and marks the Monday toggle active.
            val listener = View.OnClickListener { view ->
                when ((view as WeekDayToggleView2).id) {
                    R.id.btn_sunday -> {
                        weekdays.put("sun", !weekdays["sun"]!!)
                    }
                    R.id.btn_monday -> {
                        weekdays.put("mon", !weekdays["mon"]!!)
                    }
                    R.id.btn_tuesday -> {
                        weekdays.put("tue", !weekdays["tue"]!!)
                    }
                    R.id.btn_wednesday -> {
                        weekdays.put("wed", !weekdays["wed"]!!)
                    }
                    R.id.btn_thursday -> {
                        weekdays.put("thu", !weekdays["thu"]!!)
                    }
                    R.id.btn_friday -> {
                        weekdays.put("fri", !weekdays["fri"]!!)
                    }
                    R.id.btn_saturday -> {
                        weekdays.put("sat", !weekdays["sat"]!!)
                    }
                }

                findWeekDayToggle(R.id.btn_sunday)?.setDayActive(weekdays["sun"]!!)
                findWeekDayToggle(R.id.btn_monday)?.setDayActive(weekdays["mon"]!!)
                findWeekDayToggle(R.id.btn_tuesday)?.setDayActive(weekdays["tue"]!!)
                findWeekDayToggle(R.id.btn_wednesday)?.setDayActive(weekdays["wed"]!!)
                findWeekDayToggle(R.id.btn_thursday)?.setDayActive(weekdays["thu"]!!)
                findWeekDayToggle(R.id.btn_friday)?.setDayActive(weekdays["fri"]!!)
                findWeekDayToggle(R.id.btn_saturday)?.setDayActive(weekdays["sat"]!!)
            }

            // The ?. skips any toggle the inflated row does not contain.
            findWeekDayToggle(R.id.btn_sunday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_monday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_tuesday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_wednesday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_thursday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_friday)?.setOnClickListener(listener)
            findWeekDayToggle(R.id.btn_saturday)?.setOnClickListener(listener)

            // Initial paint, showing the passed-in or restored selection.
            findWeekDayToggle(R.id.btn_sunday)?.setDayActive(weekdays["sun"]!!)
            findWeekDayToggle(R.id.btn_monday)?.setDayActive(weekdays["mon"]!!)
            findWeekDayToggle(R.id.btn_tuesday)?.setDayActive(weekdays["tue"]!!)
            findWeekDayToggle(R.id.btn_wednesday)?.setDayActive(weekdays["wed"]!!)
            findWeekDayToggle(R.id.btn_thursday)?.setDayActive(weekdays["thu"]!!)
            findWeekDayToggle(R.id.btn_friday)?.setDayActive(weekdays["fri"]!!)
            findWeekDayToggle(R.id.btn_saturday)?.setDayActive(weekdays["sat"]!!)
        }
    }

    override fun onStart() {
        super.onStart()

        // This marks the start point used by TimePickerCompleteEvent when the time is set.
        startTime = System.currentTimeMillis()

        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the permission dialog re-checks the permission
        // and can start the location lookup.
        updateSunTexts()
    }

    /**
     * On the very first time the picker shows, this only stores false in the first-time flag and
     * shows nothing. On later opens with the sunrise setting on, it shows the permission button
     * when coarse location is not granted, or hides it and requests a location. With the setting
     * off the button is hidden. Both preference reads answer through asynchronous callbacks.
     */
    fun updateSunTexts() {
        app.preferences.getAsync(FirstTimepickerShownEntry(), object : PreferenceManager.PreferenceCallback<FirstTimepickerShownEntry> {
            override fun onResult(firstTime: FirstTimepickerShownEntry) {
                val isFirstTime = firstTime.value!!

                if (isFirstTime) {
                    app.preferences.saveAsync(FirstTimepickerShownEntry(false), null)
                } else {
                    app.preferences.getAsync(ShowSunriseTimeSetting(), object : PreferenceManager.PreferenceCallback<ShowSunriseTimeSetting> {
                        override fun onResult(sunrisePref: ShowSunriseTimeSetting) {
                            // not the first time, show the sun times if they are enabled
                            val isSunriseEnabled = sunrisePref.value!!
                            if (isSunriseEnabled) {
                                // Layouts without the permission button stop here.
                                if (findCachedViewById(ViewIds.btn_permission) as MaterialButton? == null) return
                                if (ActivityCompat.checkSelfPermission(this@TimePickerActivityV2, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    (findCachedViewById(ViewIds.btn_permission) as MaterialButton).typeface = (findViewById<View>(R.id.btn_set) as TextView).typeface
                                    (findCachedViewById(ViewIds.btn_permission) as MaterialButton).visibility = View.VISIBLE
                                    (findCachedViewById(ViewIds.btn_permission) as MaterialButton).setOnClickListener {
                                        // The runtime request API exists only from API 23; on
                                        // older versions the click does nothing.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // This request code is the one
                                            // onRequestPermissionsResult matches.
                                            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 514)
                                        }
                                    }

                                } else {
                                    (findCachedViewById(ViewIds.btn_permission) as MaterialButton).visibility = View.GONE
                                    // permission granted, fetch the last known location
                                    requestLocationUpdate()
                                }
                            } else {
                                (findCachedViewById(ViewIds.btn_permission) as MaterialButton).visibility = View.GONE
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * A grant or denial, as judged by checkLocationPermission, is only logged here. The sun-time
     * lookup happens through updateSunTexts on the next resume.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 514) {
            if (checkLocationPermission(grantResults)) {
                app.analytics.logEvent(LocationPermissionGrantedEvent())
            } else {
                app.analytics.logEvent(LocationPermissionDeniedEvent())
            }
        }
    }

    /**
     * Either fine or coarse permission is enough. The last known location feeds onLocation, which
     * reuses stored sun times when they were updated within a day, or otherwise fetches new ones.
     * A null location on the fetch path leaves the current times in place.
     */
    private fun requestLocationUpdate() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val onLocation = OnSuccessListener<Location?> { location ->
                app.preferences.getAsync(SunriseUpdateTimestamp(), object : PreferenceManager.PreferenceCallback<SunriseUpdateTimestamp> {
                    override fun onResult(updatedPref: SunriseUpdateTimestamp) {
                        // Sun times fetched within the last day are reused and the fresh
                        // location is ignored. No network request is made.
                        if (updatedPref.isUpdatedWithinDay) {
                            // fetched recently, use the cached sun times
                            app.eventBus.diskExecutor.execute {
                                // The device's default zone, which both times are converted into.
                                val today = DateTimeZone.getDefault()
                                // The stored strings go through DateTime.parse, so they must be in
                                // a form it accepts.
                                val naturalProvidedSunriseTime = DateTime.parse(app.preferences.readString(SunriseTimeEntry()))
                                val naturalProvidedSunsetTime = DateTime.parse(app.preferences.readString(SunsetTimeEntry()))

                                // withZoneRetainFields keeps the clock fields but labels them UTC,
                                // and withZone then shifts them to the device zone. For example,
                                // fields reading 05:12 become 05:12 UTC, which on a device at
                                // UTC+2 is 07:12 local.
                                sunriseTime = naturalProvidedSunriseTime.withZoneRetainFields(DateTimeZone.UTC).withZone(today).toLocalTime()
                                sunsetTime = naturalProvidedSunsetTime.withZoneRetainFields(DateTimeZone.UTC).withZone(today).toLocalTime()

                                // Posted to the handler because views may only be changed off the
                                // disk executor thread.
                                handler.post {
                                    updateSunText()
                                    updateFaceAnimation()
                                }
                            }
                        } else {
                            location?.apply { fetchSunTimes(this) }
                        }
                    }
                })
            }
            // Where Play services' fused location cannot answer, the platform's last known location does.
            fusedLocationClient!!.lastLocation.addOnSuccessListener(this, onLocation)
                .addOnFailureListener(this) { onLocation.onSuccess(app.geoLocation.lastLocation) }
        }
    }

    /**
     * The logged country comes from the device locale, not from the location. On the network
     * executor it requests sunrise and sunset for the coordinates with formatted=0 and reads both
     * from the "results" object. It stores the parsed timestamps and refreshes the texts and face.
     * Any Throwable, from a null location, empty body or bad JSON, is reported and leaves the
     * previous times.
     */
    private fun fetchSunTimes(location: Location?) {
        app.analytics.logEvents(LocationCountryEvent(Locale.getDefault().displayCountry))

        app.eventBus.networkExecutor.execute {
            try {
                // Allows modern TLS, compatible TLS and cleartext connections, so the server URL
                // may be https or http.
                val client = OkHttpClient().newBuilder().connectionSpecs(Arrays.asList(okhttp3.ConnectionSpec.MODERN_TLS, okhttp3.ConnectionSpec.COMPATIBLE_TLS, okhttp3.ConnectionSpec.CLEARTEXT)).build()
                val request = Request.Builder()
                        .url("${SunTimesFetcher.serverUrl(app)}json?lat=${location!!.latitude}&lng=${location.longitude}&formatted=0")
                        .build()

                // A blocking call, which is fine here because it runs on the network executor.
                val response = client.newCall(request).execute()

                // Reads the whole response body into one string.
                val body = response.body!!.string()

                val results = JSONObject(body).getJSONObject("results")

                val today = DateTimeZone.getDefault()
                val naturalProvidedSunriseTime = DateTime.parse(results.getString("sunrise"))
                val naturalProvidedSunsetTime = DateTime.parse(results.getString("sunset"))

                // read the fields as UTC and convert them to the device time zone
                val sunrise = naturalProvidedSunriseTime.withZoneRetainFields(DateTimeZone.UTC).withZone(today).toLocalTime()
                val sunset = naturalProvidedSunsetTime.withZoneRetainFields(DateTimeZone.UTC).withZone(today).toLocalTime()

                // Written from the network thread; the handler post below reads them on the main
                // thread.
                sunriseTime = sunrise
                sunsetTime = sunset

                // Stores the parsed timestamps in their ISO string form through SunTimeStore.
                app.preferences.writeCollection(SunTimeStore(naturalProvidedSunriseTime.toString(), naturalProvidedSunsetTime.toString()))

                handler.post {
                    updateSunText()
                    updateFaceAnimation()
                }

            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Each LocalTime is placed on today's date and formatted from epoch millis with the same
     * format key as the picker. Views are touched only when the sunrise text view exists.
     */
    private fun updateSunText() {
        val sunriseText = DateFormatter.formatTime(sunriseTime.toDateTimeToday().millis, alarmStringKey.orEmpty())
        val sunsetText = DateFormatter.formatTime(sunsetTime.toDateTimeToday().millis, alarmStringKey.orEmpty())

        if (findCachedViewById(ViewIds.textView_sunrise) as WakeyTextView? != null) {
            (findCachedViewById(ViewIds.textView_sunrise) as WakeyTextView?)?.text = sunriseText
            (findCachedViewById(ViewIds.textView_sunset) as WakeyTextView?)?.text = sunsetText
            (findCachedViewById(ViewIds.textView_sunrise) as WakeyTextView?)?.visibility = View.VISIBLE
            (findCachedViewById(ViewIds.textView_sunset) as WakeyTextView?)?.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        // The presenter is stopped before the activity's own stop work, and destroyed the same way
        // in onDestroy.
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Saves what the user sees in the picker rather than the original extras. The format is stored
     * as a Boolean, and onRestoreInstanceState reads it back with getBoolean.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("id", alarmId)
        outState.putSerializable("weekdays", weekdays)
        outState.putInt(hourKey, (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentHour!!)
        outState.putInt(minuteKey, (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentMinute!!)
        outState.putBoolean(is24HourKey, (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.is24HourView())
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate, so the restored hour, minute and format overwrite the values
     * setupTimePicker took from the intent.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        alarmId = savedInstanceState.getInt("id")
        val restoredHour = savedInstanceState.getInt(hourKey)
        val restoredMinute = savedInstanceState.getInt(minuteKey)

        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.setIs24HourView(savedInstanceState.getBoolean(is24HourKey))
        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentHour = restoredHour
        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentMinute = restoredMinute
    }

    private fun setupTimePicker() {
        // The V2 styling is applied before the listener is attached and the values are set.
        if (LayoutVersion.isV2()) {
            (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.applyV2Style()
        }

        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.setOnTimeChangedListener { view, hourOfDay, min ->
            run {
                // Builds today's time at the picked hour and minute with seconds zeroed. The
                // animation is redone only when this differs from alarmLocalTime, so repeated
                // reports of the same minute post nothing.
                val alarm = LocalTime().withHourOfDay(hourOfDay).withMinuteOfHour(min).withSecondOfMinute(0).withMillisOfSecond(0)
                if (alarm.compareTo(alarmLocalTime) != 0) {
                    alarmLocalTime = alarm
                    updateFaceAnimation()
                }
            }
        }

        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.setIs24HourView(is24Hour)
        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentHour = hour
        (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentMinute = minute

        // Sets the initial face for the seeded time before the user touches the picker.
        updateFaceAnimation()

        (findCachedViewById(ViewIds.btn_set) as SetTimeButton).setOnClickListener {
            run {
                // The result carries id, hour, minute and weekdays under the same keys newIntent
                // uses. The format is not part of it.
                val i = Intent()
                i.putExtra("id", alarmId)
                i.putExtra(getHourKey(), (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentHour)
                i.putExtra(getMinuteKey(), (findCachedViewById(ViewIds.timePicker) as TimePicker?)!!.currentMinute)
                i.putExtra("weekdays", getWeekdays())

                setResult(Activity.RESULT_OK, i)
                finish()

                // Logs the time spent, in milliseconds, from the latest onStart to the Set tap.
                app.analytics.logEvent(TimePickerCompleteEvent(System.currentTimeMillis() - startTime))
            }
        }
    }

    /**
     * A time counts as day when it lies strictly between sunrise and sunset or equals sunrise
     * exactly. With the default times, 06:00 and 12:30 are day, while 18:00 and 23:00 are night. A
     * runnable is posted, 400 ms later, only when the switcher shows the wrong child, so an
     * unchanged state posts nothing. Only the V2 layout animates.
     */
    fun updateFaceAnimation() {
        if (!LayoutVersion.isV2()) return

        val isDay = alarmLocalTime!!.isAfter(sunriseTime) && alarmLocalTime!!.isBefore(sunsetTime)
        val isPast = alarmLocalTime!!.isEqual(sunriseTime)

        val switcher = findViewById<ViewSwitcher>(R.id.switcher) ?: return

        if (isPast || isDay) {
            if (switcher.currentView.id == R.id.moon) {
                handler.postDelayed(showBackgroundRunnable, 400)
            }
        } else {
            if (switcher.currentView.id != R.id.moon) {
                handler.postDelayed(hideBackgroundRunnable, 400)
            }
        }
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (LayoutVersion.isV2()) {
            // Runs on every focus change, gained or lost. It scales and fades the switcher to full
            // size over 200 ms after a 400 ms delay.
            findViewById<ViewSwitcher>(R.id.switcher)!!.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(400).setDuration(200).setInterpolator(AccelerateInterpolator(1f)).start()
        }
    }

    /**
     * Returns null when no view has the id.
     */
    private fun findWeekDayToggle(id: Int) = findViewById<View>(id) as WeekDayToggleView2?

    override fun findCachedViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache!![viewId]
        if (cachedView == null) {
            cachedView = findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }

    /**
     * Keys shared by newIntent, onCreate, the saved state and the result intent. Callers read the
     * result with getHourKey and getMinuteKey.
     */
    companion object {
        private var hourKey = "hour"

        private var minuteKey = "minute"

        private var is24HourKey = "is24hour"

        fun getHourKey() = hourKey

        fun getMinuteKey() = minuteKey

        /**
         * The format goes in as a String, which onCreate maps through "0", "1" and "2". alarmIndex
         * travels under "id" and comes back unchanged in the result.
         */
        fun newIntent(context: Context, alarmIndex: Int, hour: Int, minute: Int, is24Hour: String?, weekDays: HashMap<String, Boolean>): Intent {
            val i = Intent(context, TimePickerActivityV2::class.java)

            i.putExtra("id", alarmIndex)
            i.putExtra(getHourKey(), hour)
            i.putExtra(getMinuteKey(), minute)
            i.putExtra(is24HourKey, is24Hour)
            i.putExtra("weekdays", weekDays)
            return i
        }
    }
}
