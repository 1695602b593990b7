/*
 * Runs the full-screen alarm screen, where the user drags a moon up to snooze or down to dismiss,
 * against a sun, cloud layers and an optional weather forecast. onCreate sets immersive flags and
 * builds the scene through setupScene: the sun, the cloud layers, the moon listeners and two flow
 * collectors. It then installs a default weather animation. onAlarmLoaded later decides whether
 * the weather feature is on and, if so, asks the view model for a forecast; conditions from
 * forecastFlow replace weatherAnimator, and summaries from summaryFlow fill the weather view.
 * Dismissing raises the sun and reveals the scene. After a delay that depends on the weather
 * feature and the winter window, it finishes through handleFinishedBy, which acts only once
 * wakeupTriggered is set.
 */
package com.quanobex.moonworshipper.alarm

import app.achievements.AcknowledgeAchievements
import callbacks.AlarmWindowCallbacks
import callbacks.LifecycleCallbacks
import analytics.events.WeatherForecastErrorEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import alarm3.LogoAnimator
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.alarm.views.WeatherNightSky
import com.quanobex.moonworshipper.ui.alarm.views.WeatherUiView
import com.quanobex.moonworshipper.ui.views.moon.MoonViewBase
import com.quanobex.moonworshipper.ui.views.sun.AlarmSunView
import app.experiments.ExperimentFlags
import databinding.ActivityWakeyAlarmBinding
import app.features.Feature
import app.alarm.helpers.WeatherForecastModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Log
import app.achievements.model.WakeAction
import events.MoonTappedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import pl.droidsonroids.gif.GifDrawable
import preference.PreferenceManager
import reporting.ErrorReporter
import settings.DefaultWeatherIconSetting
import settings.MoonSettingsEnabledSetting
import app.settings.SnoozeCounterSetting
import app.settings.SnoozeEnabledSetting
import app.settings.WeatherDismissSetting
import app.settings.WeatherTemperaturePreference
import app.ui.res.AlarmSoundFailedEvent
import weather.WeatherCondition
import prefstore.GlobalPrefs
import app.utils.DateFormatter
import app.utils.DensityUtils
import app.utils.FlavorUtils
import lanlafen.PartlyCloudyAnimation
import lanlafen.SnowAnimation
import lanlafen.WeatherAnimation
import lanlafen.WeatherAnimationFactory

/**
 * alarm, challengeType, puzzleCount, handler, alarmService, settingValue and viewBinding are not
 * declared here and come from what this class inherits.
 */
class WakeyAlarmActivity : BaseAlarmActivity<ActivityWakeyAlarmBinding>(), AlarmWindowCallbacks, LifecycleCallbacks {
    /**
     * Taken from snoozeGif in onCreate, restarted on each snooze and recycled in onDestroy, so
     * both of those rely on onCreate having set it.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Wraps the cloud, sun background and night sky views. It is created in setupScene and handed
     * to the first PartlyCloudyAnimation, and only this class assigns it.
     */
    var cloudLayers: LogoAnimator? = null
        private set

    /**
     * Filled asynchronously from MoonSettingsEnabledSetting; the moon's settings listener returns
     * false until that callback arrives.
     */
    private var settingsEnabled = false

    /**
     * Gate for handleFinishedBy. It is set by markWakeupAndFinish and by the end of the snooze
     * animation; while it is false, finish requests are ignored.
     */
    private var wakeupTriggered = false
    /**
     * True only between a hover below the moon and its cancel, so onHoverCancelled calls riseHigh
     * only after onHoverBelow has called rise.
     */
    private var hoverActive = false
    /**
     * Lets the focus-time setup in onWindowFocusChanged run once, on the first gain of focus.
     */
    private var firstFocus = true
    /**
     * Minutes to wait before finishing after a dismissal with weather on. It starts at the
     * setting's default and is replaced by the stored WeatherDismissSetting when the weather
     * feature is enabled.
     */
    private var snoozeLengthMinutes = WeatherDismissSetting().defaultValue().toInt()
    /**
     * Runs sink, which fades snoozeCountText in to full opacity. hideSnoozeText and onDragStarted
     * remove it before it runs.
     */
    private val hideSnoozeRunnable = Runnable { sink() }

    /**
     * Read lazily on the first non-null forecast summary, then passed to the weather view with
     * each update.
     */
    private val weatherData by lazy { getApp().preferences.refresh(WeatherTemperaturePreference()) }
    private val viewModel: ForecastViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): ActivityWakeyAlarmBinding {
        return ActivityWakeyAlarmBinding.inflate(inflater)
    }

    override fun onAlarmLoaded() {
        super.onAlarmLoaded()
        // With the tap challenge on the Wakey flavor, moon taps count toward dismissal and
        // drag-to-dismiss stays blocked until onMoonTapped reaches puzzleCount.
        if (challengeType == "tap_to_dismiss" && FlavorUtils.isWakeyFlavor()) {
            findViewById<MoonViewBase>(R.id.moonView)!!.setTapChallengeEnabled(true)
            findViewById<MoonViewBase>(R.id.moonView)!!.setDismissDisabled(true)
        }

        val experimentEnabled = ExperimentFlags.getWeatherFlags().isEnabled()
        val featureEnabled = getApp().featureHolder.isEnabled(Feature.WeatherFeature)
        val isNormalAlarm = alarm?.isForecastEnabled() == true
        // Weather needs all three: the experiment flag, the feature, and the alarm's forecast
        // switch (forecastEnabled, stored as the alarm's dismissed flag). A null alarm has none.
        weatherFeatureEnabled = experimentEnabled && featureEnabled && isNormalAlarm
        // The forecast is requested only when all three conditions hold.
        if(weatherFeatureEnabled) viewModel.refreshForecast(this)
        // Must follow the assignment above, because it branches on weatherFeatureEnabled to choose
        // between the winter snow and the weather preferences.
        setupWeatherAndSnow()
    }

    override fun onServiceBound() {
        // The snooze counter reads alarmService, so it starts only once the service is bound.
        observeSnoozeCounter()
    }

    override fun onMoonTick() {
        viewBinding?.moonView?.tick()
    }

    override fun onAlarmRinging() {
        // A new ring hides the snooze count and puts the moon back in its start state.
        hideSnoozeText()
        viewBinding?.moonView!!.reset(false)
    }

    override fun onAlarmStopped() {
        hideSnoozeText()
        viewBinding?.moonView!!.dismiss()
    }

    override fun snoozeAlarm() {
        super.snoozeAlarm()
        // Restarts the snooze gif from its first frame, so each snooze plays the whole animation.
        gifDrawable!!.seekToFrame(0)
        gifDrawable!!.start()
        viewBinding?.snoozeGif!!.visibility = View.VISIBLE
        // Places the gif at the moon's top edge; moon height / 2 is integer division, so
        // translationY 0 and height 301 give -150.
        viewBinding?.snoozeGif!!.translationY = viewBinding?.moonView!!.translationY - viewBinding?.moonView!!.height / 2
        viewBinding?.snoozeGif!!.rotation = 0f
        findViewById<TextView>(R.id.moonPuzzleText)!!.animate().alpha(0f).setDuration(300).start()
        // Snooze length comes from the stored string preference, falling back to the resource
        // default, and replaces the [X] marker in the message.
        val snoozeLength = GlobalPrefs.getString("snoozeLength_v2", getString(R.string.default_snooze_length)).toInt()
        findViewById<TextView>(R.id.snoozeCountText)?.also {
            val format = getString(R.string.snooze_length_text)
            it.text = format.replace("[X]", snoozeLength.toString())
        }
        // The 500 ms start delay lets the count pop in with an overshoot after the puzzle text has
        // begun fading.
        findViewById<TextView>(R.id.snoozeCountText)?.animate()!!.alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(500)
                .setDuration(500).setInterpolator(OvershootInterpolator()).start()
    }

    override fun dismissAlarm() {
        super.dismissAlarm()
        viewBinding?.moonHint!!.animate().alpha(0f).setDuration(50).start()
        findViewById<TextView>(R.id.moonPuzzleText)!!.animate().alpha(0f).setDuration(300).start()
        findViewById<AlarmSunView>(R.id.sun)!!.cancelAnimation()

        findViewById<View>(R.id.moonWorshipper)!!.animate().alpha(1f).setDuration(1500).start()
        findViewById<View>(R.id.stars)!!.animate().alpha(0f).setDuration(400).start()
        findViewById<View>(R.id.stars_white)!!.animate().alpha(0f).setDuration(400).start()
        // With weather on, a loaded summary fades the weather view in. Without one, the current
        // status from statusFlow is logged and chooses the error message.
        if(weatherFeatureEnabled){
            if(viewModel.summaryFlow.value != null)
                findViewById<View>(R.id.weatherView)!!.animate().alpha(1f).setDuration(1500).start()
            else {
                val alarmEvent = viewModel.statusFlow.value
                val textView = findViewById<TextView>(R.id.weatherErrorText)!!
                getApp().analytics.log(WeatherForecastErrorEvent(alarmEvent))
                textView.animate().alpha(1f).setDuration(1500).start()
                // Each listed status maps to one message; any other value, including null, shows
                // the unknown-error text.
                textView.text = when(alarmEvent) {
                    AlarmEvent.Dismissed.INSTANCE ->  getString(R.string.weather_error_no_forecast)
                    AlarmEvent.Snoozed.INSTANCE ->  getString(R.string.weather_error_no_location)
                    AlarmEvent.Ringing.INSTANCE ->  getString(R.string.weather_error_no_permission)
                    else -> getString(R.string.weather_error_unknown)
                }
            }
        }

        // The cloud animation is hidden while the sun moves; revealScene later calls updateCluster
        // on the same animator.
        weatherAnimator.hide()

        // The sun returns to translationY 0 with an overshoot, and the end of that animation, not
        // the dismissal itself, triggers revealScene.
        findViewById<AlarmSunView>(R.id.sun)!!.animate().translationY(0.0f).setDuration(800).setInterpolator(OvershootInterpolator(1.2f)).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                revealScene()
            }
        }).start()

        findViewById<View>(R.id.weatherIcon)!!.animate().alpha(1f).setDuration(700).start()
        findViewById<View>(R.id.appTitle)!!.animate().alpha(0f).setDuration(700).start()
        // With weather on, snoozeLengthMinutes is turned into seconds, e.g. 2 minutes gives 120 s.
        // With weather off, the delay is 30 s inside the winter window and 5 s otherwise.
        var delay = (snoozeLengthMinutes * 60).toLong()
        if(!weatherFeatureEnabled) delay  = if(winterSeason) 30L else 5L
        // Posted on the sun view, so it runs on the main thread; markWakeupAndFinish sets
        // wakeupTriggered before it asks to finish.
        findViewById<AlarmSunView>(R.id.sun)!!.postDelayed({ markWakeupAndFinish() }, TimeUnit.SECONDS.toMillis(delay))

        // Only the longer screens, weather or winter, re-apply the system UI flags one second
        // after dismissal.
        if (weatherFeatureEnabled || winterSeason) {
            findViewById<AlarmSunView>(R.id.sun)!!.postDelayed({ hideSystemUiFlags(this) }, TimeUnit.SECONDS.toMillis(1L))
        }
    }

    /**
     * EventBus delivers this on the main thread. It only logs and calls forceStop, and does
     * nothing when no service is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(event: AlarmSoundFailedEvent) {
        Log.debug("Retrying Alarm Sound")
        alarmService?.forceStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; hideSystemUiFlags later applies the same flags without
        // HIDE_NAVIGATION.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)

        viewBinding?.dateText!!.text = ""
        // Fills the clock text right away instead of waiting for the first tick.
        onClockTick()

        // setupScene creates cloudLayers, so it must run before initWeatherAnimator, which
        // dereferences it with !!. It must also run before gifDrawable is read from snoozeGif.
        setupScene()

        // The cast throws if snoozeGif holds anything other than a GifDrawable.
        gifDrawable = viewBinding?.snoozeGif!!.drawable as GifDrawable

        getApp().preferences.getAsync(MoonSettingsEnabledSetting(), object : PreferenceManager.PreferenceCallback<MoonSettingsEnabledSetting> {
            override fun onResult(updatedPref: MoonSettingsEnabledSetting) {
                settingsEnabled = updatedPref.value!!
            }
        })

        // Sets the lateinit weatherAnimator. onWindowFocusChanged, refreshWeatherIcons and
        // dismissAlarm all read it, so this must stay in onCreate.
        initWeatherAnimator()
    }

    override fun onDestroy() {
        // Releases the cloud views, sun animation, moon and gif before the base class tears down;
        // each !! assumes onCreate finished.
        cloudLayers!!.clearViews()
        findViewById<AlarmSunView>(R.id.sun)?.cancelAnimation()
        viewBinding?.moonView!!.destroy()
        gifDrawable!!.recycle()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMoonTapped(event: MoonTappedEvent) {
        viewBinding?.moonHint!!.animate().alpha(0f).setDuration(100).start()

        // registerTap returns the running count; with the tap challenge, reaching puzzleCount
        // (e.g. 5 of 5) re-enables and performs the dismissal and fades both hints.
        var count = viewBinding?.tapCountText!!.registerTap(puzzleCount)
        if (challengeType == "tap_to_dismiss" && count >= puzzleCount) {
            viewBinding?.moonView?.setDismissDisabled(false)
            viewBinding?.moonView?.dismiss()
            viewBinding?.tapChallengeHint!!.animate().alpha(0f).setDuration(100).setInterpolator(AccelerateInterpolator()).start()
            viewBinding?.tapCountText!!.animate().alpha(0f).setDuration(50).setInterpolator(AccelerateInterpolator()).start()
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restores which effect views were running at onStop, so onStart can restart them after
        // the activity is recreated.
        super.onRestoreInstanceState(savedInstanceState)
        snowStopped = savedInstanceState.getBoolean("snowStopped", false)
        rainStopped = savedInstanceState.getBoolean("rainStopped", false)
        thunderStopped = savedInstanceState.getBoolean("thunderStopped", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("rainStopped", rainStopped)
        outState.putBoolean("snowStopped", snowStopped)
        outState.putBoolean("thunderStopped", thunderStopped)
    }

    /**
     * Set in onAlarmLoaded and false until then, so a dismissal before loading takes the
     * non-weather path.
     */
    private var weatherFeatureEnabled = false
    /**
     * True from Dec 25 to Dec 31 when weather is off. It lengthens the dismissal delay and shows
     * the winter message.
     */
    private var winterSeason = false
    private var rainStopped = false
    private var snowStopped = false
    private var thunderStopped = false

    /**
     * Assigned in initWeatherAnimator and replaced on each forecast condition; reading it before
     * onCreate assigns it throws.
     */
    private lateinit var weatherAnimator: WeatherAnimation

    /**
     * When true, refreshWeatherIcons shows the cloudy icon instead of the animator's; set from
     * DefaultWeatherIconSetting.
     */
    private var useDefaultIcon = false

    override fun onStart() {
        // Restarts only the effect views whose stop() returned true at the last onStop.
        super.onStart()
        if (rainStopped) viewBinding?.rainView?.start()
        if (snowStopped) viewBinding?.snowView?.start()
        if (thunderStopped) viewBinding?.thunderView?.start()
    }

    override fun onStop() {
        // Each stop() result is kept, and saved in onSaveInstanceState, as whether that view must
        // be restarted later.
        rainStopped = viewBinding?.rainView!!.stop()
        snowStopped = viewBinding?.snowView!!.stop()
        thunderStopped = viewBinding?.thunderView!!.stop()
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && firstFocus) {
            // Starts the one-second timer for sink and shows the current weather animation, both
            // only on the first focus.
            handler.postDelayed(hideSnoozeRunnable, 1000)
            weatherAnimator.show()
            firstFocus = false
        }
    }

    override fun onClockTick() {
        // Shows the current wall-clock time, formatted according to settingValue.
        findViewById<TextView>(R.id.alarmClockText)!!.text = DateFormatter.formatTime(System.currentTimeMillis(), settingValue)
    }

    private fun initWeatherAnimator() {
        // Starts with a partly cloudy scene until forecastFlow emits a condition.
        weatherAnimator = PartlyCloudyAnimation(cloudLayers!!)
        refreshWeatherIcons()
    }

    private fun refreshWeatherIcons() {
        // Only the top weather icon honours useDefaultIcon; the accent, background and foreground
        // always come from the current animator.
        val animatorIcon = weatherAnimator.getIconId()
        val weatherIcon = if (useDefaultIcon) R.drawable.weather_sky_cloudy else animatorIcon
        findViewById<ImageView>(R.id.weatherIcon)!!.setImageResource(weatherIcon)
        findViewById<ImageView>(R.id.dayNightActual)!!.setImageResource(weatherAnimator.getAccentId())
        findViewById<WeatherNightSky>(R.id.dayNightInterpolated)!!.setResource(weatherAnimator.getBackgroundId())
        findViewById<ImageView>(R.id.moonWorshipper)!!.setImageResource(weatherAnimator.getForegroundId())
    }

    private fun setupScene() {
        DisplayMetrics().apply { windowManager.defaultDisplay.getMetrics(this) }

        // The icon stays hidden until dismissAlarm fades it in.
        findViewById<View>(R.id.weatherIcon)!!.alpha = 0f


        findViewById<AlarmSunView>(R.id.sun)!!.initialize(false, object : AlarmSunView.SunPositionProvider {
            override fun getRatio(): Float {
                // Returns the full content height; it is 0 before layout, and that case is
                // reported, not thrown.
                val halfScreenHeight = findViewById<View>(android.R.id.content)!!.height
                if (halfScreenHeight == 0)
                    ErrorReporter.report(RuntimeException("mBackgroundView height=0"))
                return halfScreenHeight.toFloat()
            }
            override fun getHorizonY(): Int {
                // ratio is the full content height, so this is half of it. Example: content
                // 2000 px, sun 240 px, 8 dp = 24 px -> 1000 + 120 - (34 + 24) = 1062.
                val halfScreenHeight = getRatio() / 2.0
                val sunHeight = findViewById<AlarmSunView>(R.id.sun)!!.height.toDouble()
                val halfSunHeight = sunHeight / 2
                val overlap = sunHeight * 0.1416666667 + DensityUtils.dpToPx(8, applicationContext).toInt()
                if (halfScreenHeight == 0.0) ErrorReporter.report(RuntimeException("halfScreenHeight=0"))
                if (halfSunHeight == 0.0) ErrorReporter.report(RuntimeException("halfSunHeight=0"))
                return (halfScreenHeight + halfSunHeight - overlap).toInt()

            }
        })


        cloudLayers = LogoAnimator(
                findViewById(R.id.cloudLayerLeft),
                findViewById(R.id.cloudLayerRight),
                findViewById(R.id.cloudLayerBottom),
                findViewById(R.id.cloud_smallest),
                findViewById(R.id.sunBG),
                findViewById(R.id.nightSky)
        )


        // Hovering above the moon labels snooze and hovering below labels dismiss and raises the
        // sun; releasing calls snoozeAlarm or handleDismissRequest.
        viewBinding?.moonView?.also { moon ->
            moon.setSettingsListener(object : MoonViewBase.SettingsListener {
                override fun isSettingsEnabled(): Boolean {
                    return settingsEnabled
                }
            })
            moon.setHoverListener(object : MoonViewBase.HoverListener {
                override fun onHoverCancelled() {
                    if (hoverActive) {
                        hoverActive = false
                        findViewById<AlarmSunView>(R.id.sun)!!.riseHigh()
                    }
                    // The puzzle text is hidden and the hint restored, whichever side was hovered.
                    findViewById<TextView>(R.id.moonPuzzleText)!!.animate().alpha(0f).translationY(0f).setDuration(200).start()
                    viewBinding?.moonHint!!.animate().alpha(1f).translationY(0f).setDuration(100).start()
                    hideSnoozeText()
                }

                override fun onHoverBelow() {
                    hoverActive = true
                    hideSnoozeText()
                    findViewById<TextView>(R.id.moonPuzzleText)!!.setText(R.string.notification_dismiss)
                    // The dismiss label sits half the moon's height below its rest position, and
                    // the hint drops a quarter of its own height as it fades.
                    findViewById<TextView>(R.id.moonPuzzleText)!!.animate().alpha(1f).translationY((moon.height / 2).toFloat()).setDuration(200).start()
                    viewBinding?.moonHint!!.animate().alpha(0f).translationY((viewBinding?.moonHint!!.height / 4).toFloat()).setDuration(200).start()
                    findViewById<AlarmSunView>(R.id.sun)!!.rise()
                }

                override fun onHoverAbove() {
                    hideSnoozeText()
                    findViewById<TextView>(R.id.moonPuzzleText)!!.setText(R.string.notification_snooze)
                    // The snooze label moves half the moon's height above; the sun is not moved on
                    // this side.
                    findViewById<TextView>(R.id.moonPuzzleText)!!.animate().translationY(((-1 * moon.height / 2).toFloat())).alpha(1f).setDuration(200).start()
                    viewBinding?.moonHint!!.animate().alpha(1f).translationY(0f).setDuration(100).start()
                }
            })
            moon.setReleaseListener(object : MoonViewBase.ReleaseListener {
                override fun onReleasedToSnooze() {
                    snoozeAlarm()
                }
                override fun onReleasedToDismiss() {
                    handleDismissRequest()
                }
            })
            moon.setAnimationListener(MoonDragListener(this))
        }
        viewBinding?.moonView!!.show(true)

        // setGreeting runs only when the greeting view exists.
        viewBinding?.greetingText?.let { setGreeting(it) }


        getApp().preferences.getAsync(SnoozeEnabledSetting(), object : PreferenceManager.PreferenceCallback<SnoozeEnabledSetting> {
            override fun onResult(updatedPref: SnoozeEnabledSetting) {
                // Snooze on the moon is blocked unless the setting is on; until the callback
                // arrives, the moon keeps its own state.
                viewBinding?.moonView!!.setSnoozeDisabled(!updatedPref.valueOrDefault())
            }
        })

        // The black cover fades out over 5 s once the first layout pass happens.
        findViewById<View>(R.id.blackCover)!!.also { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(FadeOutOnLayoutListener(view))
        }

        //Animation & Weather States
        lifecycleScope.launch {
            viewModel.forecastFlow.collect(WakeyAnimationCollector(this@WakeyAlarmActivity))
        }

        val weatherView = findViewById<WeatherUiView>(R.id.weatherView)!!
        lifecycleScope.launch {
            viewModel.summaryFlow.collect(WeatherStateSink(weatherView, this@WakeyAlarmActivity))
        }
    }

    /**
     * Every condition, including null, builds a fresh animator through the factory, redraws the
     * icons and shows it, replacing the default from initWeatherAnimator.
     */
    private class WakeyAnimationCollector(private val activity: WakeyAlarmActivity) : FlowCollector<WeatherCondition?> {
        override suspend fun emit(value: WeatherCondition?) {
            Log.debug("collect wakeyAnimation: $value")
            activity.weatherAnimator = WeatherAnimationFactory.create(activity, value)
            activity.refreshWeatherIcons()
            activity.weatherAnimator.show()
        }
    }

    private class WeatherStateSink(private val view: WeatherUiView, private val activity: WakeyAlarmActivity) : FlowCollector<WeatherForecastModel?> {
        override suspend fun emit(value: WeatherForecastModel?) {
            // Null summaries are skipped, so the weather view keeps its last values.
            value ?: return
            view.updateWeather(activity.weatherData, value.condition, value.minTemp, value.maxTemp, value.currentTemp)
        }
    }

    private fun setupWeatherAndSnow() {

        if (!weatherFeatureEnabled) {
            val date = LocalDate()
            val year = date.getYear()
            val startWinterSeason = LocalDate(year, 12, 24)
            // Both ends are strict: Dec 24 plus 8 days is Jan 1, so Dec 25 to Dec 31 match. In
            // January the date is before this year's Dec 24, so it never matches.
            val endWinterSeason = startWinterSeason.plusDays(8)
            if (date.isAfter(startWinterSeason) && date.isBefore(endWinterSeason)) {
                winterSeason = true
                SnowAnimation(viewBinding!!.snowView).show()
            }
        }
        if (weatherFeatureEnabled) {
            // With weather on, the dismissal delay and icon choice are read asynchronously; the
            // icon callback redraws the icons at once.
            getApp().preferences.getAsync(WeatherDismissSetting(), object : PreferenceManager.PreferenceCallback<WeatherDismissSetting> {
                override fun onResult(updatedPref: WeatherDismissSetting) {
                    snoozeLengthMinutes = updatedPref.intValue()
                }
            })

            getApp().preferences.getAsync(DefaultWeatherIconSetting(), object : PreferenceManager.PreferenceCallback<DefaultWeatherIconSetting> {
                override fun onResult(updatedPref: DefaultWeatherIconSetting) {
                    useDefaultIcon = updatedPref.valueOrDefault()
                    refreshWeatherIcons()
                }
            })
        }
    }

    private fun sink() {
        // Fades snoozeCountText to full opacity and scale over 1 s with an overshoot.
        findViewById<TextView>(R.id.snoozeCountText)?.animate()!!.alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000).setInterpolator(OvershootInterpolator()).start()
    }

    private fun observeSnoozeCounter() {
        // Does nothing when the SnoozeCounter feature is off; otherwise the observer decides from
        // the stored setting.
        if (getApp().featureHolder.isEnabled(Feature.SnoozeCounter)) {
            getApp().preferences.getAsync(SnoozeCounterSetting(), SnoozeCounterObserver(this))
        }
    }

    private fun hideSnoozeText() {
        // Cancels a pending sink first, so the delayed fade-in cannot bring the text back after it
        // is hidden.
        handler.removeCallbacks(hideSnoozeRunnable)
        findViewById<TextView>(R.id.snoozeCountText)!!.animate().alpha(0f).setDuration(200).start()
    }

    private fun revealScene() {
        // Runs when the sun's return ends. It shows the overlay, the winter message inside the
        // window and the actual day-night image, then updates the cloud cluster.
        viewBinding?.sceneOverlay!!.animate().alpha(1f).setDuration(1000).start()
        if (winterSeason)
            viewBinding?.messageText?.setText(R.string.winter_message)
        findViewById<View>(R.id.dayNightActual)!!.animate().alpha(1f).setDuration(1200).start()
        weatherAnimator.updateCluster()
    }

    private fun markWakeupAndFinish() {
        wakeupTriggered = true
        handleFinishedBy(WakeAction.ActionType.Wakeup)
    }

    private fun handleFinishedBy(finishedBy: WakeAction.ActionType) {
        // Finishes only after wakeupTriggered is set. A wakeup first acknowledges achievements in
        // a coroutine and finishes afterward; a snooze finishes at once; other action types do
        // nothing.
        if (wakeupTriggered) {
            when (finishedBy) {
                WakeAction.ActionType.Wakeup -> {
                    lifecycleScope.launch {
                        AcknowledgeAchievements().acknowledgeAchievements(this@WakeyAlarmActivity)
                        finish()
                    }
                }
                WakeAction.ActionType.Snooze -> finish()
                else -> {}
            }
        }
    }

    /**
     * On dismiss it enlarges the hint and sinks the sun, it schedules the finish one second after
     * the snooze animation, and it hides messages when a drag starts.
     */
    class MoonDragListener(private val activity: WakeyAlarmActivity) : MoonViewBase.AnimationListener {
        override fun onDismissAnimationStarted() {
            activity.viewBinding?.moonHint!!.animate()
                    .setStartDelay(50)
                    .translationY(DensityUtils.dpToPx(5, activity.applicationContext))
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(400).setInterpolator(DecelerateInterpolator())
                    .start()
            activity.findViewById<AlarmSunView>(R.id.sun)!!.cancelAnimation()
            activity.findViewById<AlarmSunView>(R.id.sun)!!.sink()
        }

        override fun onSnoozeAnimationFinished() {
            activity.wakeupTriggered = true
            activity.handler.postDelayed({ activity.handleFinishedBy(WakeAction.ActionType.Snooze) }, 1000)
        }

        override fun onDragStarted() {
            activity.handler.removeCallbacks(activity.hideSnoozeRunnable)
            activity.findViewById<TextView>(R.id.snoozeCountText)!!.animate().alpha(0f).setDuration(200).start()
            activity.findViewById<TextView>(R.id.screenMessage)!!.animate().alpha(0f).setDuration(200).start()
        }

        override fun getSunTargetY(): Float {
            val sun = activity.findViewById<AlarmSunView>(R.id.sun)!!
            val currentSunY = sun.y

            // Example: sun.y 1000, moon height 300 at scaleX 1.0 and sun height 240 give 1000 -
            // 300 + 68 = 768.
            return (currentSunY - activity.viewBinding?.moonView!!.height * activity.viewBinding?.moonView!!.scaleX +
                    sun.height * 0.1416666667 * 2.0).toFloat()
        }
    }

    class FadeOutOnLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.animate()
                    .alpha(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(5000)
                    .start()
            // Removes itself after the first callback, so the fade starts only once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * When the counter setting is on, a background thread waits for the service config, then posts
     * the display back to the main handler.
     */
    class SnoozeCounterObserver(private val activity: WakeyAlarmActivity) : PreferenceManager.PreferenceCallback<SnoozeCounterSetting> {
        override fun onResult(updatedPref: SnoozeCounterSetting) {
            val enabled = updatedPref.value!!
            if (enabled) {
                Thread { waitForServiceAndShowCount() }.start()
            }
        }

        // Polls the service every 500 ms, for at most 5 s, until it is ready
        private fun waitForServiceAndShowCount() {
            var waited = 0L
            while (true) {
                val service = activity.alarmService!!
                if (service.isConfigLoaded() || waited >= 10 * 500L) {
                    break
                }
                Thread.sleep(500L)
                waited += 500L
            }
            val service = activity.alarmService!!
            // If the wait times out with the config still missing, nothing is shown.
            if (service.isConfigLoaded()) {
                activity.handler.post { showSnoozeCount() }
            }
        }

        private fun showSnoozeCount() {
            val service = activity.alarmService!!
            // Count read from the loaded config: zero shows nothing, while 3 shows the message
            // with [X] replaced by 3.
            val snoozeCount: Long = service.alarmConfig.alarmPrefs.value!!
            if (snoozeCount > 0L) {
                val format = activity.getString(R.string.snooze_count_message)
                val text = format.replace("[X]", snoozeCount.toString())
                activity.findViewById<TextView>(R.id.screenMessage)!!.text = text
                activity.findViewById<TextView>(R.id.screenMessage)!!.animate().alpha(1f).setDuration(1000).start()
            }
        }
    }

    companion object {
        private fun hideSystemUiFlags(activity: WakeyAlarmActivity) {
            // Keeps immersive sticky and layout-hide-navigation but drops the HIDE_NAVIGATION flag
            // that onCreate set.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }
}
