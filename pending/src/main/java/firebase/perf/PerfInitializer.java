/*
 * Runs startup steps in a fixed order with the app's context: ConfigResolver first, then
 * AppStateMonitor. AppStartTrace is set up only when firebaseInstallations is non-null, and its
 * runnable goes to the given executor, so it may run after the constructor returns. Gauge
 * collection on SessionManager starts last in every case.
 */
package firebase.perf;

import H5.s_2;

import android.content.Context;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

  public PerfInitializer(H5.g_2 firebaseApp, s_2 firebaseInstallations,
                         Executor executor) {
    Context context = firebaseApp.l();

    ConfigResolver.g().O(context);

    AppStateMonitor appStateMonitor = AppStateMonitor.b();
    appStateMonitor.i(context);
    appStateMonitor.j(new f_2());

    if (firebaseInstallations != null) {
      AppStartTrace appStartTrace = AppStartTrace.o();
      appStartTrace.B(context);
      executor.execute(new AppStartTrace.c_2(appStartTrace));
    }

    SessionManager.getInstance().initializeGaugeCollection();
  }
}
