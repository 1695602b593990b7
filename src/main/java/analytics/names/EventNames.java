/*
 * eventName holds the spaced text, such as "Alarm Snooze" for AlarmSnooze, while name() returns
 * the bare identifier; each constant sets the final field once.
 */
package analytics.names;

/**
 * Event names shared by several events.
 */
public enum EventNames {
    AlarmStarted("Alarm Started"),
    AlarmSnooze("Alarm Snooze"),
    AlarmDismiss("Alarm Dismiss"),
    AlarmServiceAction("Alarm Service Action"),
    AlarmServiceStartCommand("Alarm Service Start Command"),
    AlarmServiceDestroyed("Alarm Service Destroyed"),
    FetchingWeatherForecast("Fetching Weather Forecast"),
    ShowingWeatherForecastError("Showing Weather Forecast Error");

    public final String eventName;

    EventNames(String eventName) {
        this.eventName = eventName;
    }
}
