package app.alarm.ui2

import app.achievements.model.Alarm

/**
 * Posted on the default EventBus when [alarm] was set; the main screen shows a snackbar telling when
 * it rings next ([timeMillis]).
 */
class TimeSnackbarEvent(val alarm: Alarm, val timeMillis: Long)
