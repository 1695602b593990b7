package users

/**
 * The achievements kept on the leaderboard server. create() gives the instance the app holds.
 */
class RemoteUserAchievementRepository private constructor() {

    companion object {
        @JvmStatic
        fun create(): RemoteUserAchievementRepository = RemoteUserAchievementRepository()
    }
}
