/*
 * Awards WeekendWarrior when a wake-up in the past week fell early on a weekend day. It checks at
 * most once per week-long window, reads the first-day-of-week preference to choose the weekend day
 * numbers, and hands the award to AddAchievementUseCase.
 */
package app.achievements

import android.content.Context
import app.achievements.catalog.AchievementCatalog
import app.achievements.catalog.AchievementType
import app.achievements.model.WakeAction
import users.UserAchievementRepository
import app.settings.FirstDayOfWeekSetting
import app.utils.AppProvider
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import tracking.WakeyActionRepository

class WeekendWarriorAchievementChecker(
    private val app: Context,
    private val wakeyActionRepository: WakeyActionRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val addAchievementUseCase: AddAchievementUseCase,
) {

    suspend fun checkAchievement() {
        val now = LocalDateTime.now()
        val rangeStart = now.minusWeeks(1)

        val lastAchievement =
            userAchievementRepository.getUserAchievement(AchievementType.WeekendWarrior)

        // The method returns if the achievement was recorded after the window start, which is one
        // week ago in the default zone. A missing achievement or a null timestamp goes on to the
        // check.
        if (lastAchievement?.timestamp != null && lastAchievement.timestamp > rangeStart.toDateTime(
                DateTimeZone.getDefault()
            ).millis
            )
            return

        val actions = wakeyActionRepository.deleteActionsBetween(
            rangeStart.toDateTime(DateTimeZone.getDefault()).millis,
            now.toDateTime(DateTimeZone.getDefault()).millis
        ).filter { it.type == WakeAction.ActionType.Wakeup }

        val firstDayOfWeek = AppProvider.get(app).preferences.refresh(FirstDayOfWeekSetting()).value
        // The day numbers follow Joda time, where Monday is 1 and Sunday is 7. With "sunday" the
        // code counts days 5 and 6, and with any other value it counts days 6 and 7.
        val weekendDates = if (firstDayOfWeek == "sunday") listOf(5, 6) else listOf(6, 7)
        // Wake-ups on a weekend day between 3 and 8 o'clock
        val earlyWeekendWakeups = actions.filter {
            // The timestamp is read in the default zone. A wake-up on day 6 at 07:59 has hour 7
            // and counts, while 08:00 has hour 8 and does not.
            val actionDate = LocalDateTime(it.timestamp)
            actionDate.dayOfWeek in weekendDates && (actionDate.hourOfDay < 8) && (
                    actionDate.hourOfDay >= 3)
        }

        if (earlyWeekendWakeups.isNotEmpty()) {
            val weekendWarrior = AchievementCatalog.weekendWarrior()
            addAchievementUseCase.addAchievement(weekendWarrior)
        }
    }
}
