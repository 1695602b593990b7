/*
 * Wraps any remote config setup or apply error for reporting.
 */
package remoteconfig;

public final class RemoteConfigException extends Exception {

    public RemoteConfigException(Exception e) {
        super("Could not init Firebase Remote Config", e);
    }
}
