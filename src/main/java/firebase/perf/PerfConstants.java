package firebase.perf;

/**
 * Constants of the performance SDK.
 */
public abstract class PerfConstants {
  public static final String SDK_VERSION = "20.5.2";
  public static final String LOG_SOURCE = "FIREPERF";
  /**
   * Held as a boxed Boolean rather than a primitive; the default is off.
   */
  public static final Boolean IS_ENABLED_DEFAULT = false;
}
