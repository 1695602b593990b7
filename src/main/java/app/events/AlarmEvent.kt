package app.events

/**
 * Posted on the default EventBus when the user asks for a new alarm; the main screen starts the
 * new alarm flow.
 */
class AlarmEvent
