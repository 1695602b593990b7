package app.events

import app.achievements.model.Alarm

/**
 * Posted on the default EventBus when the user wants to pick another ringtone for [alarm]; the main
 * screen opens the ringtone picker for it.
 */
class RingtoneChangeEvent(val alarm: Alarm)
