/*
 * Nine constants; FeatureRegistry unlocks all of them at once whenever any product is owned.
 */
package app.features;

/**
 * The premium features that a purchase unlocks.
 */
public enum Feature {
    BedtimeReminder,
    CustomAlarmSounds,
    Obbelia,
    Puzzles,
    RingtonesFeature,
    SnoozeCounter,
    VacationMode,
    WakeupCheck,
    WeatherFeature
}
