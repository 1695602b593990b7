/*
 * Groups one alarm's settings: seven settings objects built without an ID plus a snooze-count
 * entry built from this alarm's ID. The constructor fills each field with a new instance, and
 * load, after the superclass load, replaces every settings field with what
 * PreferenceManager.refresh returns, so getters reflect stored values only once load has run.
 */
package alarm3;

import app.prefs.store.AlarmSnoozeCountEntry;
import app.settings.FlipPhoneSetting;
import app.settings.IncreaseVolumeSetting;
import app.settings.SilenceAfterSetting;
import app.settings.SnoozeAfterSetting;
import app.settings.SnoozeEnabledSetting;
import app.settings.SnoozeLengthSetting;
import app.settings.VolumeFadeInDurationSetting;

import prefs.PreferenceHolder;
import preference.PreferenceManager;

public final class AlarmPreferences extends PreferenceHolder {
    private final int alarmId;

    public AlarmPreferences(int alarmId) {
        this.alarmId = alarmId;
        this.tonePrefs = new IncreaseVolumeSetting();
        this.snoozePrefs = new VolumeFadeInDurationSetting();
        this.vibratePrefs = new SnoozeLengthSetting();
        this.wakeupPrefs = new SnoozeEnabledSetting();
        this.fadePrefs = new FlipPhoneSetting();
        this.dismissPrefs = new SilenceAfterSetting();
        this.flipPrefs = new SnoozeAfterSetting();
        // The only entry constructed with alarmId; the other seven take no ID.
        this.alarmPrefs = new AlarmSnoozeCountEntry(alarmId);
    }

    @Override
    protected void load(PreferenceManager preferences) {
        super.load(preferences);
        // Each refresh result is assigned back to its field, so code that kept an earlier getter
        // result still holds the instance it had before this load.
        this.tonePrefs = preferences.refresh(this.tonePrefs);
        this.snoozePrefs = preferences.refresh(this.snoozePrefs);
        this.vibratePrefs = preferences.refresh(this.vibratePrefs);
        this.wakeupPrefs = preferences.refresh(this.wakeupPrefs);
        this.fadePrefs = preferences.refresh(this.fadePrefs);
        this.dismissPrefs = preferences.refresh(this.dismissPrefs);
        this.flipPrefs = preferences.refresh(this.flipPrefs);
        this.alarmPrefs = preferences.refresh(this.alarmPrefs);
    }

    /**
     * Each getter returns the field set in the constructor and replaced by load; the type, not the
     * field name, tells which setting it is, for example getSnoozePrefs yields the
     * VolumeFadeInDurationSetting and getFlipPrefs the SnoozeAfterSetting.
     */
    private IncreaseVolumeSetting tonePrefs;

    public final IncreaseVolumeSetting getTonePrefs() {
        return tonePrefs;
    }

    private VolumeFadeInDurationSetting snoozePrefs;

    public final VolumeFadeInDurationSetting getSnoozePrefs() {
        return snoozePrefs;
    }

    private SnoozeLengthSetting vibratePrefs;

    public final SnoozeLengthSetting getVibratePrefs() {
        return vibratePrefs;
    }

    private SnoozeEnabledSetting wakeupPrefs;

    public final SnoozeEnabledSetting getWakeupPrefs() {
        return wakeupPrefs;
    }

    private FlipPhoneSetting fadePrefs;

    public final FlipPhoneSetting getFadePrefs() {
        return fadePrefs;
    }

    private SilenceAfterSetting dismissPrefs;

    public final SilenceAfterSetting getDismissPrefs() {
        return dismissPrefs;
    }

    private SnoozeAfterSetting flipPrefs;

    public final SnoozeAfterSetting getFlipPrefs() {
        return flipPrefs;
    }

    /**
     * Refreshed in load like the other fields; it is the per-alarm entry created from alarmId.
     */
    private AlarmSnoozeCountEntry alarmPrefs;

    public final AlarmSnoozeCountEntry getAlarmPrefs() {
        return alarmPrefs;
    }
}
