/*
 * Fixes the stored id of each achievement kind; the ids run 1 to 7 without gaps, and typeOf takes
 * the first entry whose id matches.
 */
package app.achievements.catalog

/**
 * The kinds of achievement the app awards. id is what user_achievements stores in achievementId,
 * so an existing constant keeps its id.
 */
enum class AchievementType(val id: Int) {
    TimeTraveller(1),
    ZenSleeper(2),
    StellarStreak(3),
    SnoozeSloth(4),
    EarlyBird(5),
    WeekendWarrior(6),
    CuckooClock(7)
}
