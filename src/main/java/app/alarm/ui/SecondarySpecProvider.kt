/*
 * Defers the theme shape lookup, through getShapes, until each call.
 */
package app.alarm.ui

import app.theme.XoAlarmTheme

internal val SecondarySpecProvider = { XoAlarmTheme.getShapes() }
