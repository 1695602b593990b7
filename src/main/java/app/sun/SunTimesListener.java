/*
 * Receives sunrise and sunset times on the handler thread of loadSunTimes's caller.
 */
package app.sun;

import org.joda.time.LocalTime;

public interface SunTimesListener {
   void onSunTimes(LocalTime sunrise, LocalTime sunset);
}
