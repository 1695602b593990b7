package app.ui.res

/**
 * Posted on the EventBus when the alarm player could not play the chosen sound, so a screen that
 * is showing can try again.
 */
class AlarmSoundFailedEvent
