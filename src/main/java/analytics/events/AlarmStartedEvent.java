/*
 * Analytics event for an alarm starting that describes its ringtone. The alarm may be null, and
 * its ringtone type and URI each fall back to the defaults given to the constructor. getParameters
 * reports the chosen type, a short ringtone name for the "wakey" type, and whether the alarm had
 * no URI of its own. Kit rules and kit lists come from shared definitions.
 */
package analytics.events;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import analytics.kit.AnalyticsKit;
import app.achievements.model.Alarm;

public final class AlarmStartedEvent implements analytics.core.AnalyticsEvent {

    private final Alarm alarm;
    private final String defaultRingtoneType;
    private final String defaultRingtoneUri;

    /**
     * Both defaults must be non-null, which lets getParameters rely on a non-null type and URI.
     * The alarm itself may be null.
     */
    public AlarmStartedEvent(Alarm alarm, String defaultType, String defaultUri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultType, "defaultType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultUri, "defaultUri");
        this.alarm = alarm;
        this.defaultRingtoneType = defaultType;
        this.defaultRingtoneUri = defaultUri;
    }

    @Override
    public boolean acceptsKit(AnalyticsKit kit) {
        return analytics.core.AnalyticsEvent.DefaultImpls.acceptsKit(this, kit);
    }

    @Override
    public String getEventName(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        String eventName = analytics.names.EventNames.AlarmStarted.eventName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        return eventName;
    }

    @Override
    public Map<String, Object> getParameters(AnalyticsKit kit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kit, "kit");
        Map<String, Object> arrayMap;
        String ringtoneName;
        String ringtoneUri;
        String wakeyRingtone;
        arrayMap = analytics.core.AnalyticsEvent.DefaultImpls.getParameters(this, kit);
        Alarm alarm = this.alarm;
        if (alarm != null) {
            ringtoneName = alarm.getRingtoneType();
            if (ringtoneName == null) {
                ringtoneName = this.defaultRingtoneType;
            }
        } else {
            ringtoneName = this.defaultRingtoneType;
        }
        // This check always passes: the value came either from the alarm or from a default already
        // checked in the constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNull(ringtoneName);
        Alarm alarm2 = this.alarm;
        if (alarm2 != null) {
            ringtoneUri = alarm2.getRingtoneUri();
            if (ringtoneUri == null) {
                ringtoneUri = this.defaultRingtoneUri;
            }
        } else {
            ringtoneUri = this.defaultRingtoneUri;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(ringtoneUri);
        arrayMap.put("ringtone_type", ringtoneName);
        // An exact, case-sensitive match. Example: host "ringtone_rooster" gives "rooster", and a
        // URI without a host gives "unknown". Other types get no wakey_ringtone entry at all.
        if (ringtoneName.contentEquals("wakey")) {
            String host = Uri.parse(ringtoneUri).getHost();
            if (host != null) {
                // Removes every occurrence of "ringtone_". The match is case-sensitive because
                // ignoreCase is false.
                wakeyRingtone = kotlin.text.StringsKt.replace(host, "ringtone_", "", false);
                if (wakeyRingtone == null) {
                    wakeyRingtone = "unknown";
                }
            } else {
                wakeyRingtone = "unknown";
            }
            arrayMap.put("wakey_ringtone", wakeyRingtone);
        }
        Alarm alarm3 = this.alarm;
        // True when the alarm is null or has no URI, even if it has its own type. Example: an
        // alarm with type "wakey" and a null URI reports is_default true, and the default URI is
        // used for the host lookup.
        arrayMap.put("is_default", Boolean.valueOf((alarm3 != null ? alarm3.getRingtoneUri() : null) == null));
        return arrayMap;
    }

    @Override
    public List getIncludedKits() {
        return analytics.core.AnalyticsEvent.DefaultImpls.getIncludedKits(this);
    }

    @Override
    public List getExcludedKits() {
        return analytics.core.AnalyticsEvent.DefaultImpls.getExcludedKits(this);
    }
}
