/*
 * Holds one alarm's settings and scheduling state, created either with no arguments, which leaves
 * Java defaults for Gson to fill, or from an hour, a minute and a weekday map. Gson reads and
 * writes several fields under other JSON keys through @SerializedName, so those keys, not the
 * field names, decide the stored format. scheduleFrom passes the alarm to
 * AlarmTimes.nextOccurrence, which reads active, the weekday flags, preDismissedAlarm and the
 * first pause, and stores the result in timestamp. The StatusListener callbacks change
 * snoozeUntil, preDismissedAlarm and active, and getNextRingTime then picks between snooze and
 * alarm time. getSummary and getChallenge turn the stored data into display text and a typed
 * challenge object.
 */
package app.achievements.model;

import android.content.Context;
import android.net.Uri;

import app.callback.StatusListener;
import helpers.DifficultyHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import logging.Log;
import app.settings.FirstDayOfWeek;
import app.utils.DateFormatter;
import app.utils.TimeUtils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.persistence.database.room.entity.ChallengeEntity;
import com.quanobex.moonworshipper.persistence.database.room.entity.TypingChallengeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Repeat days live in seven flags. preDismissedAlarm marks an occurrence already handled, and
 * snoozeUntil is a snooze time, with 0 meaning none. Changing an alarm's days or active state
 * resets both.
 */
public class Alarm implements StatusListener {

    /**
     * Serialized under the key "requestId". The three-argument constructor starts it at -1, and
     * the no-argument constructor leaves it at 0.
     */
    @SerializedName("requestId")
    private int wakeupCheckInterval;

    @SerializedName("title")
    private String icon;

    /**
     * Both null and empty count as no note. getNote returns "" for either, and getSummary then
     * adds nothing for it.
     */
    private String note;

    /**
     * When false, AlarmTimes.nextOccurrence returns null, so scheduleFrom leaves timestamp
     * unchanged.
     */
    private boolean active;

    @SerializedName("completed")
    private boolean deleted;

    private int hour;

    private int minute;

    private boolean sunday;

    private boolean monday;

    private boolean tuesday;

    private boolean wednesday;

    private boolean thursday;

    private boolean friday;

    private boolean saturday;

    @SerializedName("enabled")
    private boolean vibrate;

    @SerializedName("tone")
    private String puzzleType;

    @SerializedName("ringtoneName")
    private String ringtoneType;

    private String ringtoneUri;

    /**
     * Epoch milliseconds of the scheduled occurrence, written by scheduleFrom or setTimestamp. It
     * also decides between the today and tomorrow labels in the summary.
     */
    private long timestamp;

    @SerializedName("pauseStart")
    private int bedTimeHour;

    @SerializedName("pauseEnd")
    private int bedTimeMinute;

    @SerializedName("dismissed")
    private boolean forecastEnabled;

    /**
     * Position in DifficultyHelper.Difficulty.values(), read through getDifficulty.
     */
    private int difficultyIndex;

    private long snoozeUntil;

    @SerializedName("snoozeCount")
    private int id;

    @SerializedName("snoozeMinutes")
    private int puzzleCount;

    private String label;

    @SerializedName("vibrate")
    private boolean fullscreenBedtimeReminder;

    /**
     * Raw list whose elements firstPause casts to Pause. Scheduling reads only the first element.
     */
    private List pauses;

    /**
     * Holds "{}" when no challenge is set. getChallenge parses this text, together with
     * challengeType, back into an entity.
     */
    private String challengeJson;

    /**
     * Selects the subclass getChallenge builds. When it is null, getChallenge returns null.
     */
    private String challengeType;

    /**
     * Serialized under "nextAlarmTime". nextOccurrence skips every candidate at or before this
     * millisecond value.
     */
    @SerializedName("nextAlarmTime")
    private long preDismissedAlarm;

    public Alarm() {
        // no-op
    }

    /**
     * A null or empty map leaves all seven day flags false, so the alarm is one-time.
     */
    public Alarm(int hour, int minute, HashMap weekdays) {

        this.hour = hour;
        this.minute = minute;

        // -1 means no bedtime; hasBedTime requires both ends above -1.
        this.bedTimeHour = -1;
        this.bedTimeMinute = -1;
        this.wakeupCheckInterval = -1;

        this.active = true;
        this.fullscreenBedtimeReminder = true;

        this.note = "";
        // getChallenge turns "{}" into an empty entity, but it still returns null while
        // challengeType is null.
        this.challengeJson = "{}";

        // A non-empty map must hold a Boolean for each of the seven keys. A missing key yields
        // null, and the cast then throws a NullPointerException on unboxing.
        if (weekdays != null && !weekdays.isEmpty()) {

            this.sunday = (boolean) weekdays.get("sun");

            this.monday = (boolean) weekdays.get("mon");

            this.tuesday = (boolean) weekdays.get("tue");

            this.wednesday = (boolean) weekdays.get("wed");

            this.thursday = (boolean) weekdays.get("thu");

            this.friday = (boolean) weekdays.get("fri");

            this.saturday = (boolean) weekdays.get("sat");

        }

    }

    private void appendNote(StringBuilder sb) {

        if (this.hasNote()) sb.append(this.getNote());

    }

    /**
     * Lists the set days in week order, separated by ", ". The japanese flag picks one of two sets
     * of string resources. The list is then added to sb after a newline or " · ". If weekStart is
     * neither Sunday nor Monday, the sunday flag is not listed.
     */
    private void appendDaysSummary(Context context, FirstDayOfWeek weekStart, boolean japanese, StringBuilder sb, boolean multiLine) {

        StringBuilder sbDays = new StringBuilder();

        // Sunday is listed first only for weeks that start on Sunday.
        if (this.sunday && weekStart.equals(FirstDayOfWeek.Sunday)) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.so) : context.getString(R.string.su));
        }
        if (this.monday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.mo) : context.getString(R.string.mon));
        }
        if (this.tuesday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.ti) : context.getString(R.string.tue));
        }
        if (this.wednesday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.ke) : context.getString(R.string.wed));
        }
        if (this.thursday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.to) : context.getString(R.string.thu));
        }
        if (this.friday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.re) : context.getString(R.string.fri));
        }
        if (this.saturday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(japanese ? context.getString(R.string.do_) : context.getString(R.string.sa));
        }
        // weeks starting on Monday list Sunday last
        if (weekStart.equals(FirstDayOfWeek.Monday) && this.sunday) {
            if (sbDays.length() > 0) sbDays.append(", ");
            sbDays.append(context.getString(R.string.su));
        }

        // With no repeat days, an active alarm shows today or tomorrow, depending on whether
        // timestamp falls on today's date. An inactive alarm shows the one-time label.
        if (sbDays.length() == 0) {
            if (this.isActive()) {
                if (TimeUtils.isToday(this.getTimestamp()))
                    sbDays.append(context.getString(R.string.today_uc));
                else
                    sbDays.append(context.getString(R.string.tomorrow_uc));
            } else {
                sbDays.append(context.getString(R.string.one_time));
            }
        }

        if (sbDays.length() > 0) {
            // The separator is added only when a note is already in sb, so a summary without a
            // note starts with the days.
            if (sb.length() > 0) sb.append(multiLine ? "\n" : " \u00B7 ");
            sb.append(sbDays);
        }

    }

    /**
     * A positive index selects values()[index], and 0 or a negative index yields EASIEST. An index
     * at or past the number of constants throws ArrayIndexOutOfBoundsException.
     */
    public DifficultyHelper.Difficulty getDifficulty() {
        return (DifficultyHelper.Difficulty)(this.difficultyIndex > 0
                ? DifficultyHelper.Difficulty.values()[this.difficultyIndex]
                : DifficultyHelper.Difficulty.EASIEST);
    }

    public int getDifficultyIndex() {
        return this.difficultyIndex;
    }

    public String getLabel() {
        return this.label;
    }

    public int getWakeupCheckInterval() {
        return this.wakeupCheckInterval;
    }

    /**
     * The stored URI wins when it is non-null. Defaults.firstNonNull throws a NullPointerException
     * when both the stored URI and the default are null.
     */
    public Uri getRingtoneUriOrDefault(String defaultRingtoneUri) {
        return Uri.parse((String) Defaults.firstNonNull(this.ringtoneUri, defaultRingtoneUri));
    }

    /**
     * Unlike the URI variant, this returns a null default as is instead of throwing.
     */
    public String getRingtoneTypeOrDefault(String defaultRingtoneType) {
        return this.ringtoneType != null ? this.ringtoneType : defaultRingtoneType;
    }

    public String getRingtoneType() {
        return this.ringtoneType;
    }

    public String getRingtoneUri() {
        return this.ringtoneUri;
    }

    public int getId() {
        return this.id;
    }

    public int getPuzzleCount() {
        return this.puzzleCount;
    }

    public long getSnoozeUntil() {
        return this.snoozeUntil;
    }

    /**
     * While snoozed, timestamp is formatted as stored. Otherwise timestamp's date is kept and its
     * time of day is replaced by hour:minute with zero seconds. For example, a timestamp at 06:30
     * with hour 7 and minute 15 formats as 07:15 on that date, so an edited time shows before the
     * alarm is rescheduled.
     */
    public String getFormattedTime(String format) {
        return this.isSnoozed()
                ? DateFormatter.formatTime(this.timestamp, format)
                : DateFormatter.formatTime(new DateTime(this.timestamp).withTime(this.hour, this.minute, 0, 0).getMillis(), format);
    }

    /**
     * Returns the snooze time if it is still ahead and comes before the alarm time,
     * otherwise the alarm time.
     */
    public long getNextRingTime() {
        long snooze = this.getSnoozeUntil();
        long alarmTime = this.getTimestamp();
        // Example: at 07:00, with a snooze at 07:09 and the alarm at 07:00 the next day, this
        // returns 07:09. A snooze of 0 or one already past falls through to alarmTime.
        if (snooze > System.currentTimeMillis() && snooze < alarmTime) {
            return snooze;
        }
        return alarmTime;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getBedTimeHour() {
        return this.bedTimeHour;
    }

    public int getBedTimeMinute() {
        return this.bedTimeMinute;
    }

    public String getNote() {
        return this.hasNote() ? note : "";
    }

    public String getIcon() {
        return this.icon;
    }

    public String getPuzzleType() {
        return this.puzzleType;
    }

    public long getPreDismissedAlarm() {
        return this.preDismissedAlarm;
    }

    public List getPauses() {
        return this.pauses;
    }

    /**
     * Gets alarm time in ms in epoch times
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isSunday() {
        return this.sunday;
    }

    public boolean isMonday() {
        return this.monday;
    }

    public boolean isTuesday() {
        return this.tuesday;
    }

    public boolean isWednesday() {
        return this.wednesday;
    }

    public boolean isThursday() {
        return this.thursday;
    }

    public boolean isFriday() {
        return this.friday;
    }

    public boolean isSaturday() {
        return this.saturday;
    }

    public boolean isFullscreenBedtimeReminder() {
        return this.fullscreenBedtimeReminder;
    }

    public boolean isVibrate() {
        return this.vibrate;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isForecastEnabled() {
        return this.forecastEnabled;
    }

    /**
     * nextOccurrence makes the same test through activeWeekdays to choose between its repeating
     * and one-time branches.
     */
    public boolean isRepeating() {
        return this.sunday
                || this.monday
                || this.tuesday
                || this.wednesday
                || this.thursday
                || this.friday
                || this.saturday;
    }

    /**
     * Any positive value counts, even a time already past. getNextRingTime additionally checks
     * that the snooze is still ahead.
     */
    public boolean isSnoozed() {
        return this.snoozeUntil > 0;
    }

    public void setWakeupCheckInterval(int id) {
        this.wakeupCheckInterval = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPuzzleCount(int minutes) {
        this.puzzleCount = minutes;
    }

    public void setSnoozeUntil(long timestamp) {
        this.snoozeUntil = timestamp;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Clearing both fields means a re-enabled alarm is scheduled for its next regular occurrence,
     * with no skipped day and no pending snooze.
     */
    public void setActive(boolean active) {
        this.active = active;
        this.preDismissedAlarm = 0;
        this.snoozeUntil = 0;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setForecastEnabled(boolean forecastEnabled) {
        this.forecastEnabled = forecastEnabled;
    }

    /**
     * Example: a Monday-only alarm firing without a snooze records its timestamp in
     * preDismissedAlarm. A later scheduleFrom then passes that Monday and lands on the next one,
     * instead of returning the same time again.
     */
    @Override
    public void onStart() {

        // The snooze case is checked first. A repeating alarm ringing from a snooze keeps its
        // existing preDismissedAlarm, and only a one-time alarm is switched off.
        if (this.snoozeUntil > 0) {

            // the alarm was snoozed; clear the snooze
            this.snoozeUntil = 0;

            // switch off non-repeating alarms
            if (!this.isRepeating()) this.active = false;

        } else if (this.isRepeating()) {

            // remember this occurrence so scheduling skips past it
            this.preDismissedAlarm = this.timestamp;

        } else {

            // switch off non-repeating alarms
            this.active = false;

        }

    }

    @Override
    public void onReset() {
        // Clears the snooze first. setActive then also zeroes preDismissedAlarm for one-time alarms.
        this.onStop();

        if (!this.isRepeating()) this.setActive(false);
    }

    /**
     * Snoozes the alarm by the given amount from now.
     */
    @Override
    public void onProgress(int minutes) {
        // Local wall-clock time plus the given minutes, converted in the default zone. For
        // example, 9 minutes at 07:00 gives the millis of 07:09. timestamp itself is not changed.
        this.snoozeUntil = LocalDateTime.now().plusMinutes(minutes).toDateTime().getMillis();
    }

    /**
     * Clears the snooze time.
     */
    @Override
    public void onStop() {
        this.snoozeUntil = 0;
    }

    /**
     * A null challenge resets the JSON to "{}" and the type to null, so getChallenge then returns
     * null. Otherwise the entity is serialized with the given Gson, and its type string is kept
     * for getChallenge's switch.
     */
    public void setChallenge(Gson mapper, ChallengeEntity challenge) {

        if (challenge == null) {

            this.challengeJson = "{}";
            this.challengeType = null;

        } else {

            this.challengeJson = mapper.toJson(challenge);
            this.challengeType = challenge.getChallengeType();

        }

    }

    public void setChallengeJson(String json) {
        this.challengeJson = json;
    }

    /**
     * When nextOccurrence returns null because the alarm is inactive, timestamp keeps its previous
     * value. Returns this so calls can be chained.
     */
    public Alarm scheduleFrom(DateTime start) {

        DateTime nextAlarm = AlarmTimes.nextOccurrence(this, start);

        if (nextAlarm != null) {
            Log.d("Converting LocalDateTime to DateTime: %s", nextAlarm.toString());

            this.timestamp = nextAlarm.getMillis();
            Log.d("Timestamp for that alarm is %s", this.timestamp);
        }

        return this;
    }

    public void setChallengeType(String name) {
        this.challengeType = name;
    }

    public void setDifficultyIndex(int idx) {
        this.difficultyIndex = idx;
    }

    public void setFriday(boolean set) {
        this.friday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public ChallengeEntity getChallenge(Gson mapper) {

        // Gson returns null for empty input, so an empty string is swapped for "{}" to get an
        // empty entity instead.
        String json = this.challengeJson.isEmpty() ? "{}" : this.challengeJson;

        ChallengeEntity entity = (ChallengeEntity) mapper.fromJson(json, ChallengeEntity.class);

        String type = this.challengeType;

        // Without a type the JSON cannot be mapped to a subclass, so null is returned even when
        // parsing succeeded.
        if (entity == null || type == null) return null;

        switch (type) {
            // need to know what subclass to instantiate from the serialized JSON
            case "phrase":
                entity = (TypingChallengeEntity.Phrase) mapper.fromJson(json, TypingChallengeEntity.Phrase.class);
                break;
            case "captcha":
                entity = (TypingChallengeEntity.Captcha) mapper.fromJson(json, TypingChallengeEntity.Captcha.class);
                break;
        }

        // Types other than "phrase" and "captcha" return the base ChallengeEntity from the first
        // parse.
        return entity;
    }

    public void setLabel(String text) { this.label = text; }

    public void setMinute(int min) {
        this.minute = min;
    }

    public void setMonday(boolean set) {
        this.monday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    public void setPreDismissedAlarm(long timestamp) {
        this.preDismissedAlarm = timestamp;
    }

    public void setNote(String s) {
        this.note = s;
    }

    public void setBedTimeMinute(int value) {
        this.bedTimeMinute = value;
    }

    /**
     * A -1 in either part makes hasBedTime return false.
     */
    public void setBedTime(int hour, int minute) {
        this.bedTimeHour = hour;
        this.bedTimeMinute = minute;
    }

    public void setBedTimeHour(int value) {
        this.bedTimeHour = value;
    }

    public void setPauses(List pauses) {
        this.pauses = pauses;
    }

    public void setRingtoneType(String s) {
        this.ringtoneType = s;
    }

    public void setRingtoneUri(String s) {
        this.ringtoneUri = s;
    }

    public void setSaturday(boolean set) {
        this.saturday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    public void setSunday(boolean set) {
        this.sunday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    public void setThursday(boolean set) {
        this.thursday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    /**
     * Changes only hour and minute. timestamp stays as it is until scheduleFrom runs.
     */
    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setPuzzleType(String s) {
        this.puzzleType = s;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setIcon(String s) {
        this.icon = s;
    }

    public void setTuesday(boolean set) {
        this.tuesday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    public void setFullscreenBedtimeReminder(boolean set) {
        this.fullscreenBedtimeReminder = set;
    }

    public void setWednesday(boolean set) {
        this.wednesday = set;
        this.preDismissedAlarm = 0L;
        this.snoozeUntil = 0L;
    }

    /**
     * Sets the days the alarm repeats on.
     *
     * @param weekdayMap Map where keys are three-letter abbreviations for week day
     *                   and values indicate whether the alarm repeats on that day
     */
    public void setWeekdays(HashMap weekdayMap) {

        // Unlike the single-day setters, this leaves preDismissedAlarm and snoozeUntil unchanged.
        // A null or empty map changes nothing.
        if (weekdayMap != null && !weekdayMap.isEmpty()) {

            this.sunday = (boolean) weekdayMap.get("sun");

            this.monday = (boolean) weekdayMap.get("mon");

            this.tuesday = (boolean) weekdayMap.get("tue");

            this.wednesday = (boolean) weekdayMap.get("wed");

            this.thursday = (boolean) weekdayMap.get("thu");

            this.friday = (boolean) weekdayMap.get("fri");

            this.saturday = (boolean) weekdayMap.get("sat");

        }

    }

    /**
     * Example: (22, 30) returns true, while (22, -1) or (-1, 30) returns false.
     */
    public boolean hasBedTime() {
        return this.bedTimeHour > -1 && this.bedTimeMinute > -1;
    }

    public boolean hasNote() {
        return this.note != null && !this.note.isEmpty();
    }

    /**
     * Returns null for a null or empty list. AlarmTimes calls this from the same package to skip
     * days that fall inside the pause.
     */
    protected Pause firstPause() {
        if (this.pauses != null && !this.pauses.isEmpty()) {
            return (Pause) this.pauses.get(0);
        }

        return null;
    }

    public String getChallengeJson() {
        return this.challengeJson;
    }

    public String getChallengeType() {
        return this.challengeType;
    }

    public String getSummary(Context context, FirstDayOfWeek weekStart, boolean multiLine) {

        // Compares only the language code of the default locale, so any "ja" locale, whatever its
        // country, uses the japanese resource set.
        String language = Locale.getDefault().getLanguage();
        boolean japanese = language.contentEquals("ja");

        StringBuilder sb = new StringBuilder();

        // The note goes first, so appendDaysSummary knows whether it must add a separator before
        // the days.
        this.appendNote(sb);
        this.appendDaysSummary(context, weekStart, japanese, sb, multiLine);

        return sb.toString();

    }

}
