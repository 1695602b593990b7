package app.events

/**
 * Posted on the default EventBus when the user asks to leave vacation mode; the main screen turns
 * vacation mode off and reloads its alarms.
 */
class ExitVacationEvent
