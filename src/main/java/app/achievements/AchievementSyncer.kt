/*
 * Uploads locally stored achievements that the server has not yet received. syncAllAchievements
 * passes three gates in turn: the remote config flag, the sign-in state and the leaderboard sync
 * setting. It then sends each unsynced record through syncAchievement. Each request carries the
 * user id, the user name, the achievement id and the catalog points, and a 200 reply writes the
 * record back as synced.
 */
package app.achievements

import app.achievements.catalog.AchievementCatalog
import app.achievements.model.UserAchievement
import users.RemoteUserAchievementRepository
import users.UserAchievementRepository
import users.UserRepository
import app.achievements.remote.SyncAchievementRequest
import app.login.AuthRepository
import reporting.ErrorReporter
import logging.Log
import remoteconfig.AppConfig

class AchievementSyncer(
    private val remoteConfigHolder: AppConfig,
    private val userRepository: UserRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val remoteUserAchievementRepository: RemoteUserAchievementRepository
) {
    /**
     * Any exception here is reported and swallowed. Such a record keeps its unsynced state and is
     * picked up again by the next syncAllAchievements call.
     */
    private suspend fun syncAchievement(userAchievement: UserAchievement) {
        val achievementType = AchievementCatalog.typeOf(userAchievement.achievementId)
        try {
            // An achievementId with no catalog entry throws here and lands in the catch, so the
            // forEach in syncAllAchievements goes on with the others.
            val achievement = AchievementCatalog.all().first { it.type == achievementType }
            // A null user id makes `!!` throw, so the catch reports it and nothing is sent.
            val userId = userRepository.getUserId()!!
            val name = userRepository.getUserName()
            val syncAchievement =
                SyncAchievementRequest(
                    userId,
                    name,
                    userAchievement.achievementId,
                    achievement.points
                )

            val syncAchievementResponse =
                remoteUserAchievementRepository.submitAchievement(syncAchievement)
            // Only an exact 200 marks the record. Any other code, including other 2xx codes,
            // leaves the record unsynced without reporting anything.
            if (syncAchievementResponse.code() == 200) {
                Log.d("Achievement synced successfully")
                // The copy keeps the id, the achievementId, the timestamp and isAcknowledged, and
                // puts true in the fourth position. Afterwards getUnsyncedAchievements no longer
                // returns the record.
                userAchievementRepository.update(userAchievement.copy(userAchievement.id, userAchievement.achievementId, userAchievement.timestamp, true, userAchievement.isAcknowledged))
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    suspend fun syncAllAchievements() {
        // Each gate returns before any repository or network call, so a disabled or signed-out
        // state sends nothing.
        if (!remoteConfigHolder.achievementsEnabled) {
            Log.d("Achievements feature is disabled via remote config, not syncing achievements")
            return
        }

        if (AuthRepository.isSignedOut()) {
            Log.d("User is not signed in, not syncing achievements")
            return
        }

        if (!userAchievementRepository.isLeaderboardSyncEnabled()) {
            Log.d("Leaderboard sync is disabled, not syncing achievements")
            return
        }

        val achievements = userAchievementRepository.getUnsyncedAchievements()

        // The submissions run one after another, each awaited before the next starts. A failure in
        // one does not stop the rest.
        achievements.forEach { syncAchievement(it) }
    }
}
