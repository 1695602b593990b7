/*
 * Starts analytics in one of two modes and records which one in app.initiatedAnalytics. The
 * tracker's opt-in flag is always applied first. The Firebase kit is added only when the user is
 * unlocked and direct boot was not requested, so a locked start records DirectBoot and adds no
 * kit.
 */
package startup

import analytics.kit.FirebaseKit
import android.content.Context
import androidx.core.os.UserManagerCompat
import com.quanobex.moonworshipper.App

/**
 * Starts the app's analytics. Before the user has unlocked the device (or when asked for direct
 * boot) the kits cannot reach their storage yet, so only the mode is noted; app.location's
 * DirectBootHelper starts again once the user is unlocked. Otherwise every kit is added.
 */
class AnalyticsStarter private constructor(
    private val context: Context,
    private val directBoot: Boolean,
) {

    fun start() {
        val app = App.getApp(context)
        // The answer to the consent question (or the settings checkbox) holds from the start.
        app.analytics.tracker.enabled = app.userPrefsRepository.isAnalyticsOptIn
        if (directBoot || !UserManagerCompat.isUserUnlocked(context)) {
            app.initiatedAnalytics = InitiatedAnalytics.DirectBoot
        } else {
            app.analytics.addKit(FirebaseKit(context))
            app.initiatedAnalytics = InitiatedAnalytics.Full
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, directBoot: Boolean): AnalyticsStarter {
            // Factory that Java callers reach as a static method through JvmStatic.
            return AnalyticsStarter(context, directBoot)
        }
    }
}
