/*
 * Runnable that carries a location, app, handler and listener onto the network executor and there
 * calls SunTimesFetcher.requestSunTimes, which posts the result back through the handler.
 */
package app.sun;

import android.location.Location;
import android.os.Handler;

import com.quanobex.moonworshipper.App;

public final class FetchSunTimesTask implements Runnable {
   public final App app;
   public final Location location;
   public final Handler handler;
   public final SunTimesListener listener;

   public FetchSunTimesTask(Location location, App app, Handler handler, SunTimesListener listener) {
      this.location = location;
      this.app = app;
      this.handler = handler;
      this.listener = listener;
   }

   @Override
   public final void run() {
      SunTimesFetcher.requestSunTimes(this.location, this.app, this.handler, this.listener);
   }
}
