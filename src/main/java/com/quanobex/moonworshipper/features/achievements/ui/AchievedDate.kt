package com.quanobex.moonworshipper.features.achievements.ui

import format.DateFormatter
import java.util.Date

/**
 * When the user last earned an achievement, 0 for never: it orders by that time and reads as text
 * relative to now ("3 days ago"), or as notYet when never earned.
 */
class AchievedDate(private val timestamp: Long, private val notYet: String) : Comparable<AchievedDate> {
    override fun compareTo(other: AchievedDate): Int = timestamp.compareTo(other.timestamp)

    override fun toString(): String = if (timestamp == 0L) notYet else DateFormatter().format(Date(timestamp))
}
