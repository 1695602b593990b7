/*
 * Carries everything one alarm shows on screen, already formatted: time strings, icon and label,
 * challenge, ringtone, weather and vibrate flags, weekdays and the bedtime reminder. The full
 * constructor rejects null in the twelve non-null parameters, then stores every argument as given;
 * the masked constructor only settles the last argument and delegates. Getters return the stored
 * references, so a snapshot is only as fixed as the lists, map and other objects passed in. equals
 * and hashCode cover the same fields, so two snapshots built from identical values are equal and
 * hash alike.
 */
package app.alarm.ui;

import app.achievements.model.TapSettings;
import app.alarm.bedtime.BedTime;
import app.alarm.ringtone.RingtoneInfo;
import helpers.DifficultyHelper;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Immutable display snapshot of one alarm. All fields are final and set once. equals, hashCode and
 * toString each walk every field in declaration order. Objects held in fields must themselves be
 * serializable when an instance is written out.
 */
public final class AlarmUiModel implements Serializable {
    /**
     * challengeModel, puzzleIcon, upcomingAlarmTimestamp, formattedUpcomingAlarmTime, bedTime,
     * formattedBedTime and pauseDuration may be null. hashCode calls hashCode directly on every
     * other object field, so a null there makes hashCode throw.
     */
    private final String formattedAlarmTime;
    /**
     * Compared and hashed as a plain boolean; its getter is isActive(), not getIsActive().
     */
    private final boolean isActive;
    /**
     * Snapshots of two different alarms never compare equal, because equals requires the same
     * alarmId even when every shown value matches.
     */
    private final int alarmId;
    /**
     * Enum hashCode is identity-based, so the hash of a snapshot is not stable across process
     * runs, even for equal values.
     */
    private final AlarmLabel icon;
    /**
     * Compared through Intrinsics.areEqual, so WakeupLabel's own equals decides whether two labels
     * match.
     */
    private final WakeupLabel label;
    private final String collapsedLabel;
    private final String ringtone;
    private final boolean isWeatherForecastEnabled;
    /**
     * May be null; it then prints as "null" and adds 0 to the hash.
     */
    private final ChallengeModel challengeModel;
    private final String puzzle;
    /**
     * Never null here: an alarm without a challenge passes TapSettings.None, the entry whose
     * stored value is null.
     */
    private final TapSettings puzzleType;
    /**
     * A boxed Integer compared by value through areEqual, so two equal icons held in different
     * boxes still match.
     */
    private final Integer puzzleIcon;
    /**
     * Added to the hash as the raw int, so a count of 3 adds exactly 3 at its step.
     */
    private final int puzzleCount;

    /**
     * Checked non-null, so a snapshot always carries a math difficulty even when puzzleType is not
     * Math.
     */
    private final DifficultyHelper.Difficulty mathPuzzleDifficultyEnum;
    private final boolean isVibrateActive;
    /**
     * RingtoneInfo compares only uri and type, so snapshots whose ringtones differ only in title
     * are equal and hash alike.
     */
    private final RingtoneInfo ringtoneData;
    private final boolean showDismissButton;
    /**
     * Compared by value. Long.hashCode folds the two halves together, so a timestamp below 2^31
     * hashes to itself; for example, 5 hashes to 5.
     */
    private final Long upcomingAlarmTimestamp;
    private final String formattedUpcomingAlarmTime;
    /**
     * A raw List compared with List.equals, so the same days in another order make the snapshots
     * unequal.
     */
    private final List activeDays;
    /**
     * Hour and minute enter the hash as raw ints at adjacent steps, so together they add hour * 31
     * + minute before the next multiplies; for example, 7:30 adds 247.
     */
    private final int hour;
    private final int minute;
    /**
     * BedTime is a data class, so two reminders at the same hour and minute are equal; null means
     * there is no reminder.
     */
    private final BedTime bedTime;
    private final String formattedBedTime;
    private final String pauseDuration;
    /**
     * A raw Map compared with Map.equals, which ignores entry order but requires the same keys and
     * values.
     */
    private final Map weekdays;
    private final AlarmWakeupCheckUiModel wakeupCheck;
    /**
     * Also returned by getBedTimeEnabled; both getters read this one field.
     */
    private final boolean fullscreenBedtimeReminder;

    /**
     * Each argument is copied into its field in parameter order. The id argument is stored as
     * alarmId and appears as "id" in toString.
     */
    public AlarmUiModel(String formattedAlarmTime, boolean isActive, int id, AlarmLabel icon, WakeupLabel label, String collapsedLabel, String ringtone, boolean isWeatherForecastEnabled, ChallengeModel challengeModel, String puzzle, TapSettings puzzleType, Integer puzzleIcon, int puzzleCount, DifficultyHelper.Difficulty mathPuzzleDifficultyEnum, boolean isVibrateActive, RingtoneInfo ringtoneData, boolean showDismissButton, Long upcomingAlarmTimestamp, String formattedUpcomingAlarmTime, List activeDays, int hour, int minute, BedTime bedTime, String formattedBedTime, String pauseDuration, Map weekdays, AlarmWakeupCheckUiModel wakeupCheck, boolean fullscreenBedtimeReminder, AlarmUiExtra extra) {
        // Each check throws, naming the parameter, before any field is assigned, so a rejected
        // call leaves no half-built object. The nullable parameters from the field list pass
        // unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formattedAlarmTime, "formattedAlarmTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collapsedLabel, "collapsedLabel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(puzzle, "puzzle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(puzzleType, "puzzleType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mathPuzzleDifficultyEnum, "mathPuzzleDifficultyEnum");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneData, "ringtoneData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeDays, "activeDays");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wakeupCheck, "wakeupCheck");
        // Arguments are stored as passed, without copies, so a caller that later changes the
        // activeDays list or the weekdays map changes this snapshot too.
        this.formattedAlarmTime = formattedAlarmTime;
        this.isActive = isActive;
        this.alarmId = id;
        this.icon = icon;
        this.label = label;
        this.collapsedLabel = collapsedLabel;
        this.ringtone = ringtone;
        this.isWeatherForecastEnabled = isWeatherForecastEnabled;
        this.challengeModel = challengeModel;
        this.puzzle = puzzle;
        this.puzzleType = puzzleType;
        this.puzzleIcon = puzzleIcon;
        this.puzzleCount = puzzleCount;
        this.mathPuzzleDifficultyEnum = mathPuzzleDifficultyEnum;
        this.isVibrateActive = isVibrateActive;
        this.ringtoneData = ringtoneData;
        this.showDismissButton = showDismissButton;
        this.upcomingAlarmTimestamp = upcomingAlarmTimestamp;
        this.formattedUpcomingAlarmTime = formattedUpcomingAlarmTime;
        this.activeDays = activeDays;
        this.hour = hour;
        this.minute = minute;
        this.bedTime = bedTime;
        this.formattedBedTime = formattedBedTime;
        this.pauseDuration = pauseDuration;
        this.weekdays = weekdays;
        this.wakeupCheck = wakeupCheck;
        this.fullscreenBedtimeReminder = fullscreenBedtimeReminder;
    }

    /**
     * Bit 28 of i (268435456 = 1 << 28) belongs to the 29th argument, alarmUiExtra. When that bit
     * is set, null is passed on in its place. No other bit of i is read, and
     * defaultConstructorMarker is never read.
     */
    public AlarmUiModel(String formattedAlarmTime, boolean isActive, int id, AlarmLabel icon, WakeupLabel label, String collapsedLabel, String ringtone, boolean isWeatherForecastEnabled, ChallengeModel challengeModel, String puzzle, TapSettings puzzleType, Integer puzzleIcon, int puzzleCount, DifficultyHelper.Difficulty mathPuzzleDifficultyEnum, boolean isVibrateActive, RingtoneInfo ringtoneData, boolean showDismissButton, Long upcomingAlarmTimestamp, String formattedUpcomingAlarmTime, List activeDays, int hour, int minute, BedTime bedTime, String formattedBedTime, String pauseDuration, Map weekdays, AlarmWakeupCheckUiModel wakeupCheck, boolean fullscreenBedtimeReminder, AlarmUiExtra alarmUiExtra, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i = 1 << 28 sends null on as the last argument, while i = 0 or i = 3 sends
        // alarmUiExtra on.
        this(formattedAlarmTime, isActive, id, icon, label, collapsedLabel, ringtone, isWeatherForecastEnabled, challengeModel, puzzle, puzzleType, puzzleIcon, puzzleCount, mathPuzzleDifficultyEnum, isVibrateActive, ringtoneData, showDismissButton, upcomingAlarmTimestamp, formattedUpcomingAlarmTime, activeDays, hour, minute, bedTime, formattedBedTime, pauseDuration, weekdays, wakeupCheck, fullscreenBedtimeReminder, (i & 268435456) != 0 ? null : alarmUiExtra);
    }

    public final boolean isWeatherForecastEnabled() {
        return isWeatherForecastEnabled;
    }

    /**
     * Returns the stored list itself, so changing it changes this alarm's equals and hashCode
     * results.
     */
    public final List getActiveDays() {
        return activeDays;
    }

    /**
     * May be null; test for null or use hasBedTime before reading hour and minute.
     */
    public final BedTime getBedTime() {
        return bedTime;
    }

    public final ChallengeModel getChallengeModel() {
        return challengeModel;
    }

    public final String getCollapsedLabel() {
        return collapsedLabel;
    }

    /**
     * Already formatted for display; the raw time is in hour and minute.
     */
    public final String getFormattedAlarmTime() {
        return formattedAlarmTime;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, without walking the fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass instance can get past this test.
        if (!(other instanceof AlarmUiModel)) {
            return false;
        }
        AlarmUiModel alarm = (AlarmUiModel) other;
        // icon, puzzleType and mathPuzzleDifficultyEnum are compared by reference, so distinct but
        // equivalent instances make two alarms unequal. hashCode must cover exactly the fields
        // compared here, or equal alarms could hash differently.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAlarmTime, alarm.formattedAlarmTime) || this.isActive != alarm.isActive || this.alarmId != alarm.alarmId || this.icon != alarm.icon || !kotlin.jvm.internal.Intrinsics.areEqual(this.label, alarm.label) || !kotlin.jvm.internal.Intrinsics.areEqual(this.collapsedLabel, alarm.collapsedLabel) || !kotlin.jvm.internal.Intrinsics.areEqual(this.ringtone, alarm.ringtone) || this.isWeatherForecastEnabled != alarm.isWeatherForecastEnabled || !kotlin.jvm.internal.Intrinsics.areEqual(this.challengeModel, alarm.challengeModel) || !kotlin.jvm.internal.Intrinsics.areEqual(this.puzzle, alarm.puzzle) || this.puzzleType != alarm.puzzleType || !kotlin.jvm.internal.Intrinsics.areEqual(this.puzzleIcon, alarm.puzzleIcon) || this.puzzleCount != alarm.puzzleCount || this.mathPuzzleDifficultyEnum != alarm.mathPuzzleDifficultyEnum || this.isVibrateActive != alarm.isVibrateActive || !kotlin.jvm.internal.Intrinsics.areEqual(this.ringtoneData, alarm.ringtoneData) || this.showDismissButton != alarm.showDismissButton || !kotlin.jvm.internal.Intrinsics.areEqual(this.upcomingAlarmTimestamp, alarm.upcomingAlarmTimestamp) || !kotlin.jvm.internal.Intrinsics.areEqual(this.formattedUpcomingAlarmTime, alarm.formattedUpcomingAlarmTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.activeDays, alarm.activeDays) || this.hour != alarm.hour || this.minute != alarm.minute || !kotlin.jvm.internal.Intrinsics.areEqual(this.bedTime, alarm.bedTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.formattedBedTime, alarm.formattedBedTime) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pauseDuration, alarm.pauseDuration) || !kotlin.jvm.internal.Intrinsics.areEqual(this.weekdays, alarm.weekdays) || !kotlin.jvm.internal.Intrinsics.areEqual(this.wakeupCheck, alarm.wakeupCheck) || this.fullscreenBedtimeReminder != alarm.fullscreenBedtimeReminder || !kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    /**
     * May be null independently of bedTime, since nothing here ties the two together.
     */
    public final String getFormattedBedTime() {
        return formattedBedTime;
    }

    public final boolean getFullscreenBedtimeReminder() {
        return fullscreenBedtimeReminder;
    }

    public final int getHour() {
        return hour;
    }

    @Override
    public int hashCode() {
        // Each step is result * 31 + next field hash, and int overflow wraps silently. Booleans
        // hash to 1231 for true and 1237 for false. For example, with formattedAlarmTime hashing
        // to h and isActive true, the result after two fields is h * 31 + 1231.
        int result = (((((((this.formattedAlarmTime.hashCode() * 31 + Boolean.hashCode(this.isActive)) * 31 + this.alarmId) * 31 + this.icon.hashCode()) * 31 + this.label.hashCode()) * 31 + this.collapsedLabel.hashCode()) * 31 + this.ringtone.hashCode()) * 31 + Boolean.hashCode(this.isWeatherForecastEnabled)) * 31;
        // Nullable fields are read into locals and contribute 0 when null, which keeps the fold
        // order intact.
        ChallengeModel challengeModel = this.challengeModel;
        // The running result already ends in * 31 at this point, so each nullable field is added
        // before the next multiply, just as a non-null one would be.
        result = (((result + (challengeModel == null ? 0 : challengeModel.hashCode())) * 31 + this.puzzle.hashCode()) * 31 + this.puzzleType.hashCode()) * 31;
        Integer num = this.puzzleIcon;
        // puzzleType and mathPuzzleDifficultyEnum are enums, so their parts of the hash vary
        // between runs, like icon's.
        result = ((((((result + (num == null ? 0 : num.hashCode())) * 31 + this.puzzleCount) * 31 + this.mathPuzzleDifficultyEnum.hashCode()) * 31 + Boolean.hashCode(this.isVibrateActive)) * 31 + this.ringtoneData.hashCode()) * 31 + Boolean.hashCode(this.showDismissButton)) * 31;
        Long l = this.upcomingAlarmTimestamp;
        // A null timestamp and a timestamp of 0 both add 0, so only equals tells those two
        // snapshots apart.
        result = (result + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.formattedUpcomingAlarmTime;
        // activeDays.hashCode follows List's contract, so it depends on element order; hour and
        // minute enter as raw ints.
        result = ((((result + (str == null ? 0 : str.hashCode())) * 31 + this.activeDays.hashCode()) * 31 + this.hour) * 31 + this.minute) * 31;
        BedTime bedTime = this.bedTime;
        // BedTime's data-class hash derives from its hour and minute, so equal reminders add the
        // same value.
        result = (result + (bedTime == null ? 0 : bedTime.hashCode())) * 31;
        String str2 = this.formattedBedTime;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.pauseDuration;
        // the trailing extra slot is always null and adds nothing after the last multiplication
        return ((((result + (str3 != null ? str3.hashCode() : 0)) * 31 + this.weekdays.hashCode()) * 31 + this.wakeupCheck.hashCode()) * 31 + Boolean.hashCode(this.fullscreenBedtimeReminder)) * 31;
    }

    public final AlarmLabel getIcon() {
        return icon;
    }

    public final int getAlarmId() {
        return alarmId;
    }

    public final WakeupLabel getLabel() {
        return label;
    }

    public final DifficultyHelper.Difficulty getMathPuzzleDifficultyEnum() {
        return mathPuzzleDifficultyEnum;
    }

    public final int getMinute() {
        return minute;
    }

    public final String getPauseDuration() {
        return pauseDuration;
    }

    public final String getPuzzle() {
        return puzzle;
    }

    public final int getPuzzleCount() {
        return puzzleCount;
    }

    public final Integer getPuzzleIcon() {
        return puzzleIcon;
    }

    public final TapSettings getPuzzleType() {
        return puzzleType;
    }

    public final String getRingtone() {
        return ringtone;
    }

    /**
     * Holds the uri, type and title the ringtone row shows, each resolved once when the
     * RingtoneInfo was built.
     */
    public final RingtoneInfo getRingtoneData() {
        return ringtoneData;
    }

    @Override
    public String toString() {
        // The output starts with "AlarmUiModel(" and labels alarmId as "id", so log searches must
        // use those names.
        String str = this.formattedAlarmTime;
        boolean z = this.isActive;
        int i = this.alarmId;
        AlarmLabel alarmLabel = this.icon;
        WakeupLabel wakeupLabel = this.label;
        String str2 = this.collapsedLabel;
        String str3 = this.ringtone;
        boolean z2 = this.isWeatherForecastEnabled;
        ChallengeModel challengeModel = this.challengeModel;
        String str4 = this.puzzle;
        TapSettings tapSettings = this.puzzleType;
        Integer num = this.puzzleIcon;
        int i2 = this.puzzleCount;
        DifficultyHelper.Difficulty difficulty = this.mathPuzzleDifficultyEnum;
        boolean z3 = this.isVibrateActive;
        RingtoneInfo ringtoneData = this.ringtoneData;
        boolean z4 = this.showDismissButton;
        Long l = this.upcomingAlarmTimestamp;
        String str5 = this.formattedUpcomingAlarmTime;
        List list = this.activeDays;
        int i3 = this.hour;
        int i4 = this.minute;
        BedTime bedTime = this.bedTime;
        String str6 = this.formattedBedTime;
        String str7 = this.pauseDuration;
        Map map = this.weekdays;
        AlarmWakeupCheckUiModel alarmWakeupCheckUiModel = this.wakeupCheck;
        boolean z5 = this.fullscreenBedtimeReminder;
        // StringBuilder appends a null field as "null", and objects print through their own
        // toString, so ringtoneData shows only uri and type, not its title.
        StringBuilder sb = new StringBuilder("AlarmUiModel(formattedAlarmTime=");
        sb.append(str);
        sb.append(", isActive=");
        sb.append(z);
        sb.append(", id=");
        sb.append(i);
        sb.append(", icon=");
        sb.append(alarmLabel);
        sb.append(", label=");
        sb.append(wakeupLabel);
        sb.append(", collapsedLabel=");
        sb.append(str2);
        sb.append(", ringtone=");
        sb.append(str3);
        sb.append(", isWeatherForecastEnabled=");
        sb.append(z2);
        sb.append(", challengeModel=");
        sb.append(challengeModel);
        sb.append(", puzzle=");
        sb.append(str4);
        sb.append(", puzzleType=");
        sb.append(tapSettings);
        sb.append(", puzzleIcon=");
        sb.append(num);

        sb.append(", puzzleCount=");
        sb.append(i2);
        sb.append(", mathPuzzleDifficultyEnum=");
        sb.append(difficulty);
        sb.append(", isVibrateActive=");
        sb.append(z3);
        sb.append(", ringtoneData=");
        sb.append(ringtoneData);
        sb.append(", showDismissButton=");
        sb.append(z4);
        sb.append(", upcomingAlarmTimestamp=");
        sb.append(l);
        sb.append(", formattedUpcomingAlarmTime=");
        sb.append(str5);
        sb.append(", activeDays=");
        sb.append(list);
        sb.append(", hour=");
        sb.append(i3);
        sb.append(", minute=");
        sb.append(i4);
        sb.append(", bedTime=");
        sb.append(bedTime);
        sb.append(", formattedBedTime=");
        sb.append(str6);
        sb.append(", pauseDuration=");
        sb.append(str7);
        sb.append(", weekdays=");
        sb.append(map);
        sb.append(", wakeupCheck=");
        sb.append(alarmWakeupCheckUiModel);
        sb.append(", fullscreenBedtimeReminder=");
        sb.append(z5);
        // buddyEntity always prints as null.
        sb.append(", buddyEntity=");
        sb.append((Object) null);
        sb.append(")");
        return sb.toString();
    }

    public final boolean getShowDismissButton() {
        return showDismissButton;
    }

    /**
     * May be null even when upcomingAlarmTimestamp is set, since the two are stored independently.
     */
    public final String getFormattedUpcomingAlarmTime() {
        return formattedUpcomingAlarmTime;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it to a long then throws
     * NullPointerException.
     */
    public final Long getUpcomingAlarmTimestamp() {
        return upcomingAlarmTimestamp;
    }

    public final AlarmWakeupCheckUiModel getWakeupCheck() {
        return wakeupCheck;
    }

    /**
     * Returns the stored map itself, so callers that modify it also alter this alarm's equality
     * and hash.
     */
    public final Map getWeekdays() {
        return weekdays;
    }

    public final boolean isActive() {
        return isActive;
    }

    /**
     * True exactly when bedTime is non-null. formattedBedTime is not consulted.
     */
    public final boolean hasBedTime() {
        return this.bedTime != null;
    }

    /**
     * Whether the bedtime reminder shows full screen; the bedtime dialog starts its switch from it.
     */
    public final boolean getBedTimeEnabled() {
        return fullscreenBedtimeReminder;
    }

    public final boolean isVibrateActive() {
        return isVibrateActive;
    }
}
