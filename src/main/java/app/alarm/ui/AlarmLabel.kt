/*
 * Pairs each row icon with its drawable. Because titles store the constant name, renaming a
 * constant makes alarms saved under the old name show Bell.
 */
package app.alarm.ui

import androidx.annotation.DrawableRes
import com.quanobex.moonworshipper.R

/**
 * The icons an alarm row can show. The alarm stores the entry's name as its title; a title that
 * names no entry shows [Bell].
 */
enum class AlarmLabel(@DrawableRes val iconRes: Int) {
    Bell(R.drawable.alarm_icon_bell),
    Sun(R.drawable.alarm_icon_sun),
    Moon(R.drawable.alarm_icon_moon),
    Work(R.drawable.alarm_icon_work),
    Sport(R.drawable.alarm_icon_sport),
    Coffee(R.drawable.alarm_icon_coffee)
}
