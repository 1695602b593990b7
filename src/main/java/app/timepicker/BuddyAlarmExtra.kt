package app.timepicker

/**
 * What the Alarm Buddy flavor carries from the buddy picker through the time picker to the saved
 * alarm: the picked buddy's id, which the new alarm keeps as its label.
 */
class BuddyAlarmExtra(val label: String?)
