package app.alarm.events

/**
 * Posted on the default EventBus when the stored alarms changed; the main screen reloads them.
 */
class AlarmsChangedEvent
