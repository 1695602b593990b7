/*
 * Builds the Achievement for each AchievementType and looks entries up by their stored id. Each
 * factory returns a new instance on every call, and all() builds a new list from them in type-id
 * order, so a caller can keep that list. typeOf searches the enum entries linearly and
 * getAchievement searches that list the same way. Points range from 5 to 50 and add up to 165 over
 * all seven entries.
 */
package app.achievements.catalog

import app.achievements.model.Achievement
import com.quanobex.moonworshipper.R

/**
 * Every achievement with its badge, texts, points and analytics name, one entry per
 * AchievementType.
 */
object AchievementCatalog {

    fun timeTraveller() = Achievement(
        AchievementType.TimeTraveller,
        R.drawable.achievement_time_traveller,
        R.string.achievement_time_traveller,
        R.string.achievement_time_traveller_description,
        10,
        "time_traveller"
    )

    fun zenSleeper() = Achievement(
        AchievementType.ZenSleeper,
        R.drawable.achievement_zen_sleeper,
        R.string.achievement_zen_sleeper,
        R.string.achievement_zen_sleeper_description,
        20,
        "zen_sleeper"
    )

    fun stellarStreak() = Achievement(
        AchievementType.StellarStreak,
        R.drawable.achievement_stellar_streak,
        R.string.achievement_stellar_streak,
        R.string.achievement_stellar_streak_description,
        50,
        "stellar_streak"
    )

    /**
     * This is the cheapest entry at 5 points; EarlyBird and StellarStreak give the most, 50 each.
     */
    fun snoozeSloth() = Achievement(
        AchievementType.SnoozeSloth,
        R.drawable.achievement_snooze_sloth,
        R.string.achievement_snooze_sloth,
        R.string.achievement_snooze_sloth_description,
        5,
        "snooze_sloth"
    )

    fun earlyBird() = Achievement(
        AchievementType.EarlyBird,
        R.drawable.achievement_early_bird,
        R.string.achievement_early_bird,
        R.string.achievement_early_bird_description,
        50,
        "early_bird"
    )

    fun weekendWarrior() = Achievement(
        AchievementType.WeekendWarrior,
        R.drawable.achievement_weekend_warrior,
        R.string.achievement_weekend_warrior,
        R.string.achievement_weekend_warrior_description,
        10,
        "weekend_warrior"
    )

    fun cuckooClock() = Achievement(
        AchievementType.CuckooClock,
        R.drawable.achievement_cuckoo_clock,
        R.string.achievement_cuckoo_clock,
        R.string.achievement_cuckoo_clock_description,
        20,
        "cuckoo_clock"
    )

    /**
     * A type missing from this list is still found by typeOf but makes getAchievement throw for
     * its id. For example, getAchievement(4) walks past three entries to reach SnoozeSloth.
     */
    fun all(): List<Achievement> = listOf(
        timeTraveller(),
        zenSleeper(),
        stellarStreak(),
        snoozeSloth(),
        earlyBird(),
        weekendWarrior(),
        cuckooClock()
    )

    /**
     * The type stored under this achievementId, or null when no type has it.
     */
    fun typeOf(achievementId: Int): AchievementType? =
        AchievementType.entries.firstOrNull { it.id == achievementId }

    /**
     * Throws NoSuchElementException when no entry has this achievementId.
     */
    fun getAchievement(achievementId: Int): Achievement =
        all().first { it.type.id == achievementId }
}
