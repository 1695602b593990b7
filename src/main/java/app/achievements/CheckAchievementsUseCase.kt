/*
 * Runs each achievement checker in a fixed order, but only when the remote config enables
 * achievements. If any checker throws, the remaining ones are skipped for that pass, and the
 * exception goes to the error reporter instead of reaching the caller.
 */
package app.achievements

import reporting.ErrorReporter
import remoteconfig.AppConfig

class CheckAchievementsUseCase(
    private val remoteConfigHolder: AppConfig,
    private val checkTimeTravellerUseCase: TimeTravellerAchievement,
    private val checkZenSleeperUseCase: ZenSleeperAchievementChecker,
    private val checkStellarStreakUseCase: StellarStreakAchievement,
    private val checkRuleBreakerUseCase: SnoozeSlothAchievement,
    private val checkEarlyBirdUseCase: EarlyBirdAchievement,

    private val checkWeekendWarriorAchievementUseCase: WeekendWarriorAchievementChecker,
    private val checkRhythmRiseAchievementsUseCase: CuckooClockAchievement,
    private val addAchievementUseCase: AddAchievementUseCase,
    private val acknowledgeAchievements: AcknowledgeAchievements
) {

    suspend fun checkAll() {
        // When the remote config disables achievements, no checker runs at all.
        if (!remoteConfigHolder.achievementsEnabled) return

        // Checkers run one after another, so an exception from an early one means the later ones
        // are not reached in this call.
        try {
            checkTimeTravellerUseCase.checkTimeTravellerAchievement()
            checkZenSleeperUseCase.checkAchievement()
            checkStellarStreakUseCase.checkStellarStreakAchievement()
            checkRuleBreakerUseCase.checkSnoozeSlothAchievement()
            checkEarlyBirdUseCase.checkEarlyBirdAchievement()
            checkWeekendWarriorAchievementUseCase.checkAchievement()
            checkRhythmRiseAchievementsUseCase.checkCuckooClockAchievement()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
