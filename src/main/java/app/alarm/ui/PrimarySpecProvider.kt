/*
 * Defers the theme shape lookup, through getShapesMirror, until each call.
 */
package app.alarm.ui

import app.theme.XoAlarmTheme

internal val PrimarySpecProvider = { XoAlarmTheme.getShapesMirror() }
