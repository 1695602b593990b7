/*
 * Empty abstract Serializable base type; subclasses carry all data.
 */
package app.alarm.ui;

import java.io.Serializable;

public abstract class AlarmUiExtra implements Serializable {
}
