package com.quanobex.moonworshipper.ui.main.viewmodel

/**
 * The counts of the loaded alarm list that the main screen reports to analytics: all alarms, the
 * active ones, those with a bedtime reminder, and power naps.
 */
data class AlarmsListStateAnalytics(
    val count: Int,
    val active: Int,
    val bedtime: Int,
    val obbelia: Int
)
