/*
 * Nap-length screen. A number picker indexes into minuteOptions, and each change updates
 * selectedMinutes and maps it to an ObbeliaStage whose texts are animated into the title and
 * subtitle. The Set button turns selectedMinutes into an absolute timestamp and saves it through
 * the app preferences, closing the screen once the save completes, or opens the subscription
 * screen when the feature is missing. Views come from the findCachedView map, while onStart and
 * onStop use findViewById directly to start and pause the star animations.
 */
package com.quanobex.moonworshipper.ui.obbelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.R.id as ViewIds
import analytics.events.SubscriptionEvent.SubscriptionSource
import com.quanobex.moonworshipper.dialogs.SetTimeButton
import preference.PreferenceManager
import app.prefs.store.ObbeliaAlarmTimestampEntry
import app.features.Feature
import com.quanobex.moonworshipper.ui.alarm.views.WeatherNightSky
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.quanobex.moonworshipper.ui.image.assets.ImageAsset
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.views.WakeyTextView
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker
import com.quanobex.moonworshipper.utils.ThemeChecks
import com.sofakingforever.stars.AnimatedStarsView
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Lets the user pick a nap length from a fixed list. The headline text follows the chosen length.
 * Set stores an alarm time that many minutes from now, but only if Obbelia is purchased.
 */
class ObbeliaSelectorActivity : BaseActivity() {

    private val minuteOptions = arrayOf("5", "10", "15", "20", "30", "45", "60", "75", "90", "120")
    private var selectedMinutes = minuteOptions[0].toInt()
    /**
     * Null until the first applyStage call, so that call always updates the texts.
     */
    private var stage: ObbeliaStage? = null

    /**
     * Fills viewCache lazily. A found view is reused on later calls, while a null result is stored
     * but looked up again next time because it fails the null check.
     */
    fun findCachedView(vId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf<Int, View?>()
        }

        var view = viewCache!![vId]
        if (view == null) {
            view = findViewById(vId)
            viewCache!![vId] = view
        }
        return view
    }

    fun getLayoutResId() = R.layout.activity_obbelia

    override fun inflateBinding(inflater: LayoutInflater) = ViewBinding { inflater.inflate(getLayoutResId(), null) }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (findCachedView(ViewIds.numberPicker_minutes) as NumberPicker).minValue = 1
        (findCachedView(ViewIds.numberPicker_minutes) as NumberPicker).maxValue = minuteOptions.size
        // The first option, 5 minutes, is below every stage threshold, so the default stage
        // Obbelia is shown.
        applyStage(ObbeliaStage.Obbelia)

        selectedMinutes = minuteOptions[0].toInt()
        (findCachedView(ViewIds.numberPicker_minutes) as NumberPicker).displayedValues = minuteOptions
        (findCachedView(ViewIds.numberPicker_minutes) as NumberPicker).setOnValueChangedListener { picker, oldVal, newVal ->
            selectedMinutes = (findCachedView(ViewIds.numberPicker_minutes) as NumberPicker).displayedValues[newVal - 1].toInt()

            // Picker values run from 1 to minuteOptions.size, so newVal - 1 is the array index.
            // For example, newVal 5 gives "30", which reaches the Obbelia (10) and Recovery (20)
            // thresholds but not SlowWave (60), so Recovery is applied.
            var stage = ObbeliaStage.Obbelia

            // picks the last stage whose threshold the chosen duration reaches
            for (stg in ObbeliaStage.values()) {
                // Relies on the enum being declared in ascending minutes order, because a later,
                // higher match overwrites an earlier one.
                if (selectedMinutes >= stg.minutes) {
                    stage = stg
                }
            }

            applyStage(stage)
        }

        (findCachedView(ViewIds.btn_set) as SetTimeButton).setOnClickListener {
            if (app.featureHolder.hasFeature(Feature.Obbelia)) {
                // The time is absolute and taken at click time: 20 minutes chosen at clock t ms
                // stores t + 1,200,000.
                val timeMs = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(selectedMinutes.toLong())
                // finish runs only from the save callback, so the screen stays open until the
                // entry is written.
                app.preferences.saveAsync(ObbeliaAlarmTimestampEntry(timeMs), object : PreferenceManager.CompletionListener {
                    override fun onComplete() {
                        finish()
                    }
                })
            } else {
                // Without the purchase nothing is scheduled; the purchase screen opens tagged as
                // Obbelia.
                startActivity(SubscriptionActivity.createIntent(this@ObbeliaSelectorActivity, SubscriptionSource.Obbelia))
            }
        }

        // Outside the starry theme, the star and night-sky views are removed from the layout.
        if (!ThemeChecks.isStarryTheme()) {
            (findCachedView(ViewIds.stars) as AnimatedStarsView).visibility = View.GONE
            (findCachedView(ViewIds.stars_white) as AnimatedStarsView).visibility = View.GONE
            (findCachedView(ViewIds.night_sky) as WeatherNightSky).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<AnimatedStarsView>(R.id.stars)?.start()
        findViewById<AnimatedStarsView>(R.id.stars_white)?.start()
    }

    /**
     * Pausing before super.onStop mirrors onStart, so the stars animate only while the activity is
     * started.
     */
    override fun onStop() {
        findViewById<AnimatedStarsView>(R.id.stars)?.pause()
        findViewById<AnimatedStarsView>(R.id.stars_white)?.pause()
        super.onStop()
    }

    private fun applyStage(stage: ObbeliaStage) {
        // Skipping an unchanged stage keeps the animation from restarting while the user scrolls
        // within one stage's range, such as from 20 to 45 minutes.
        if (stage != this.stage) {
            this.stage = stage

            (findCachedView(ViewIds.textView_title) as WakeyTextView).setText(stage.titleRes)
            (findCachedView(ViewIds.textView_subtitle) as WakeyTextView).setText(stage.subtitleRes)

            (findCachedView(ViewIds.textView_title) as WakeyTextView).animation?.cancel()

            // One Animation instance drives both text views, so they scale and fade in together.
            val animation = AnimationUtils.loadAnimation(this, R.anim.obbelia_scale_alpha_in)
            (findCachedView(ViewIds.textView_title) as WakeyTextView).startAnimation(animation)
            (findCachedView(ViewIds.textView_subtitle) as WakeyTextView).startAnimation(animation)
        }
    }

    /**
     * minutes is the lowest picker duration that selects the stage, and selection looks only at
     * this value.
     */
    enum class ObbeliaStage(val minutes: Int, val titleRes: Int, val subtitleRes: Int, private val asset: ImageAsset) {
        Obbelia(10, R.string.obbelia_10min_title, R.string.obbelia_10min_subtitle, ImageAsset.Obbelia),
        Recovery(20, R.string.obbelia_30min_title, R.string.obbelia_30min_subtitle, ImageAsset.MusicalNote),
        SlowWave(60, R.string.obbelia_60min_title, R.string.obbelia_60min_subtitle, ImageAsset.SdCard),
        FullCycle(90, R.string.obbelia_90min_title, R.string.obbelia_90min_subtitle, ImageAsset.MoonEmptyState)
    }
}
