/*
 * Runnable posted to the caller's handler that passes the converted sunrise and sunset times to
 * the listener on that handler's thread.
 */
package app.sun;

import org.joda.time.LocalTime;

public final class NotifyTimesTask implements Runnable {
   public final SunTimesListener listener;
   public final LocalTime sunrise;
   public final LocalTime sunset;

   public NotifyTimesTask(SunTimesListener listener, LocalTime sunrise, LocalTime sunset) {
      this.listener = listener;
      this.sunrise = sunrise;
      this.sunset = sunset;
   }

   @Override
   public final void run() {
      SunTimesFetcher.deliverTimes(this.listener, this.sunrise, this.sunset);
   }
}
