/*
 * Loads stored achievements that have not been acknowledged yet on the IO dispatcher. For each
 * one, it switches to the main thread and starts the unlocked-achievement screen. It returns the
 * list it acted on. A companion flag lets only one run proceed at a time; the flag is set before
 * the feature check and cleared once the run ends.
 */
package app.achievements

import android.content.Context
import android.content.Intent
import app.achievements.catalog.AchievementCatalog
import logging.Log
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AcknowledgeAchievements is responsible for getting all achievements locally stored
 * in the db which are not acknowledged yet, and acknowledge them with the user by
 * starting the achievement unlocked activity for each of them.
 */
class AcknowledgeAchievements {

    suspend fun acknowledgeAchievements(context: Context) = withContext(Dispatchers.IO) {
        // A call made while another run is in progress returns an empty list at once instead of
        // waiting for the first run.
        if (isAcknowledging) {
            Log.w("Already acknowledging achievements, not starting another one")
            return@withContext emptyList()
        }
        isAcknowledging = true

        val app = App.getApp(context)
        if (!app.purchaseManager.achievementsEnabled) {
            Log.d("Achievements feature is disabled via remote config, not syncing achievements")
            // This return sits outside the try/finally, so the flag has to be reset by hand here
            // or every later call would be skipped.
            isAcknowledging = false
            return@withContext emptyList()
        }

        try {
        val locallyStoredUnacknowledgedAchievements = app.userAchievementRepository.getUnacknowledgedAchievements()

        locallyStoredUnacknowledgedAchievements.forEach { achievement ->
            withContext(Dispatchers.Main) {
                Log.d(
                    "Acknowledging achievement " + achievement.id + " of type " + AchievementCatalog.typeOf(
                        achievement.achievementId
                    )
                )
                val intent = AchievementUnlockedActivity.createIntent(context, achievement.id)
                // Starting an activity from the application context, rather than an Activity,
                // needs FLAG_ACTIVITY_NEW_TASK.
                if (context.applicationContext == context) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

        return@withContext locallyStoredUnacknowledgedAchievements
        } finally {
            // Clears the flag even when the repository query or startActivity throws, so later
            // calls are not blocked.
            isAcknowledging = false
        }
    }

    companion object {
        var isAcknowledging: Boolean = false
    }

}
