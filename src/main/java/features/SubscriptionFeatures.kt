/*
 * A fixed, ordered list of nine rows for the subscription screen, each pairing a feature's string
 * resource with an icon; the list is built once, when the object is first used.
 */
package features

import com.quanobex.moonworshipper.R
import plans.IconOption

/**
 * The premium features a purchase unlocks (every app.features.Feature), as the subscription
 * screen lists them.
 */
object SubscriptionFeatures {
    /**
     * Every row uses ic_plan_feature, so only the text tells them apart; this IconOption comes
     * from the plans package and is a different type from the particles.IconOption that the
     * fireworks take.
     */
    val plans: List<IconOption> = listOf(
        IconOption(R.string.plan_feature_weather, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_puzzles, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_ringtones, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_custom_sounds, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_wakeup_check, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_bedtime_reminder, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_snooze_counter, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_vacation_mode, R.drawable.ic_plan_feature),
        IconOption(R.string.plan_feature_power_nap, R.drawable.ic_plan_feature)
    )
}
