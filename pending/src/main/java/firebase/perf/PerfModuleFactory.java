/*
 * Keeps seven N9.a_2 providers. On each get(), it asks every provider for its value, casts it, and
 * passes the results by position to newInstance, which calls the e_2 constructor. Arguments match
 * by position, not by name: the fourth provider fills the fourth parameter, and the seventh, a
 * SessionManager, fills the parameter named appStateMonitor. create and newInstance let callers
 * build a factory, or an e_2 directly, without providers.
 */
package firebase.perf;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Provider that builds {@link e_2} from the providers of its dependencies.
 */
public final class PerfModuleFactory
        implements N9.a_2 {
  /**
   * Field order mirrors the constructor and the argument order in get(). Reordering one without
   * the others sends values into the wrong slot.
   */
  private final N9.a_2 appProvider;
  private final N9.a_2 transportProvider;
  private final N9.a_2 installationsProvider;
  private final N9.a_2 logTransportProvider;
  private final N9.a_2 remoteConfigProvider;
  private final N9.a_2 configResolverProvider;
  private final N9.a_2 sessionManagerProvider;

  public PerfModuleFactory(
    N9.a_2 appProvider,
    N9.a_2 transportProvider,
    N9.a_2 installationsProvider,
    N9.a_2 logTransportProvider,
    N9.a_2 remoteConfigProvider,
    N9.a_2 configResolverProvider,
          N9.a_2 sessionManagerProvider) {
    this.appProvider = appProvider;
    this.transportProvider = transportProvider;
    this.installationsProvider = installationsProvider;
    this.logTransportProvider = logTransportProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.configResolverProvider = configResolverProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static PerfModuleFactory create(
    N9.a_2 appProvider,
    N9.a_2 transportProvider,
    N9.a_2 installationsProvider,
    N9.a_2 logTransportProvider,
    N9.a_2 remoteConfigProvider,
    N9.a_2 configResolverProvider,
          N9.a_2 sessionManagerProvider) {
    return new PerfModuleFactory(
      appProvider,
      transportProvider,
      installationsProvider,
      logTransportProvider,
      remoteConfigProvider,
      configResolverProvider,
            sessionManagerProvider);
  }

  public static e_2 newInstance(
    H5.g_2 firebaseApp,
    n6.b_2 transportFactory,
    o6.e_2 installations,
    n6.b_2 remoteConfigTransportProvider,
    RemoteConfigManager configManager,
    ConfigResolver configResolver,
      SessionManager appStateMonitor) {
    return
      new e_2(
        firebaseApp,
        transportFactory,
        installations,
        remoteConfigTransportProvider,
        configManager,
        configResolver,
              appStateMonitor);
  }

  /**
   * Each call builds a new e_2 and calls get() on all seven providers. A provider that returns the
   * wrong type fails its cast with ClassCastException before construction.
   */
  @Override
  public e_2 get() {return newInstance(
    (H5.g_2) appProvider.get(),
    (n6.b_2) transportProvider.get(),
    (o6.e_2) installationsProvider.get(),
    (n6.b_2) logTransportProvider.get(),
    (RemoteConfigManager) remoteConfigProvider.get(),
    (ConfigResolver) configResolverProvider.get(),
          (SessionManager) sessionManagerProvider.get()
  );
  }
}
