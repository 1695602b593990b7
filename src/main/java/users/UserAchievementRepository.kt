/*
 * Wraps AchievementDao and two AppPreferences flags for the achievement feature. Most methods pass
 * straight through: the suspend ones are for callers in coroutines, and two blocking reads are for
 * background threads. saveUserAchievement alone has logic: when an award already exists it updates
 * the latest row instead of adding one.
 */
package users

import app.achievements.catalog.AchievementType
import app.achievements.dao.AchievementDao
import app.achievements.model.UserAchievement
import app.storage.AppPreferences
import kotlinx.coroutines.flow.Flow

/**
 * The achievements the user earned, kept in user_achievements, and the two settings that allow
 * earning them on this device and sending them to the leaderboard.
 */
class UserAchievementRepository(
    private val preferences: AppPreferences,
    private val achievementDao: AchievementDao
) {

    /**
     * Read from preferences on every call, so a changed setting applies at once.
     */
    fun isAddingLocalAchievementsAllowed(): Boolean = preferences.isAchievementsEarningEnabled

    fun isLeaderboardSyncEnabled(): Boolean = preferences.isLeaderboardSyncEnabled

    /**
     * Adds a row even when the achievement already has one; saveUserAchievement is the call that
     * reuses the latest row.
     */
    suspend fun insert(userAchievement: UserAchievement) {
        achievementDao.insert(userAchievement)
    }

    suspend fun update(userAchievement: UserAchievement) {
        achievementDao.update(userAchievement)
    }

    /**
     * Records the timestamp of userAchievement as the time of the latest award of its achievement:
     * that row takes it, or userAchievement is inserted when there is no award yet.
     */
    suspend fun saveUserAchievement(userAchievement: UserAchievement) {
        val latest = achievementDao.findLatestByAchievementId(userAchievement.achievementId)
        if (latest == null) {
            achievementDao.insert(userAchievement)
        } else {
            // Only the timestamp changes. The row keeps its id and its synced and acknowledged
            // flags, so an award already sent is not marked unsynced.
            achievementDao.update(
                latest.copy(latest.id, latest.achievementId, userAchievement.timestamp, latest.isSynced, latest.isAcknowledged)
            )
        }
    }

    /**
     * The latest award of this type, or null when it was never earned.
     */
    suspend fun getUserAchievement(type: AchievementType): UserAchievement? =
        achievementDao.findLatestByAchievementId(type.id)

    suspend fun getUnsyncedAchievements(): List<UserAchievement> =
        achievementDao.getUnsynced()

    /**
     * Blocking: call it off the main thread. Null when no row has this id.
     */
    fun getAchievement(id: Int): UserAchievement? = achievementDao.findById(id)

    /**
     * Blocking: call it off the main thread.
     */
    fun getUnacknowledgedAchievements(): List<UserAchievement> = achievementDao.getUnacknowledged()

    /**
     * The newest achievements, at most limit of them, again after every change.
     */
    fun observeAchievements(limit: Int): Flow<List<UserAchievement>> = achievementDao.observeRecent(limit)

    /**
     * The earned achievements, newest first, for the paged list; a new source each call.
     */
    fun getStatsPagingSource(): UserAchievementPagingSource = UserAchievementPagingSource(achievementDao)
}
