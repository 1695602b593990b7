/*
 * Works out the playable URI for an alarm's ringtone. When the alarm has no URI, the given default
 * is used instead. A "wakey" type, from the alarm or the default, means the URI's host names a
 * built-in resource, and that name is turned into a resource URI. A premium built-in tone resolves
 * to its own URI only while the ringtones feature is enabled; otherwise it resolves to the first
 * built-in ringtone.
 */
package app.ringtones;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.net.Uri;

import app.achievements.model.Alarm;

import app.features.Feature;
import app.features.FeatureRegistry;

import kotlin.jvm.internal.Intrinsics;

import ringtones.BuiltInRingtonesRepository;

import app.utils.AppProvider;
import app.utils.ResourceUtils;

import models.WakeyRingtone;

public final class RingtoneResolver {
    public static final RingtoneResolver INSTANCE = new RingtoneResolver();

    private RingtoneResolver() {
    }

    public static Uri resolveUri(Context context, Alarm alarm, String defaultUri, String defaultRingtoneType) {
        android.net.Uri ringtoneUri;
        int id;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        // defaultUri is not checked here; it is parsed only when the alarm has no ringtone URI.
        Intrinsics.checkNotNullParameter(defaultRingtoneType, "defaultRingtoneType");

        BuiltInRingtonesRepository builtInRingtonesRepository = AppProvider.getApp(context).getBuiltInRingtonesRepository();
        FeatureRegistry featureHolder = AppProvider.getApp(context).getFeatureHolder();

        String alarmRingtoneUri = alarm.getRingtoneUri();
        String alarmRingtoneType = alarm.getRingtoneType();

        // When the alarm has no URI, the default type decides; for example, default type "wakey"
        // with host "rain" yields the resource URI for the "rain" id.
        if (alarmRingtoneUri == null) {
            if (defaultRingtoneType.contentEquals("wakey")) {
                String host = Uri.parse(defaultUri).getHost();
                // A URI without a host fails this check and throws.
                Intrinsics.checkNotNull(host);

                int resourceId = ResourceUtils.getResourceId(context, host);
                ringtoneUri = ResourceUtils.getResourceUri(context, resourceId);

                Intrinsics.checkNotNullExpressionValue(ringtoneUri, "getResourceUri(...)");

            } else {
                ringtoneUri = Uri.parse(defaultUri);

                Intrinsics.checkNotNullExpressionValue(ringtoneUri, "parse(...)");
            }
        } else {
            // areEqual accepts a null alarm type, which then takes the plain parse branch.
            if (Intrinsics.areEqual(alarmRingtoneType, "wakey")) {
                String host = Uri.parse(alarmRingtoneUri).getHost();
                Intrinsics.checkNotNull(host);

                id = ResourceUtils.getResourceId(context, host);
                WakeyRingtone wakeyRingtone = builtInRingtonesRepository.getRingtone(host);
                // A host that is unknown or free, or an enabled ringtones feature, gives the
                // resource URI for the host. A premium tone while the feature is locked falls back
                // to the first built-in ringtone.
                if (wakeyRingtone == null || !wakeyRingtone.isPremium() || featureHolder.isFeatureEnabled(Feature.RingtonesFeature)) {
                    Uri resourceUri = ResourceUtils.getResourceUri(context, id);
                    Intrinsics.checkNotNullExpressionValue(resourceUri, "getResourceUri(...)");
                    return resourceUri;
                }

                // Throws NoSuchElementException if the repository has no ringtones.
                ringtoneUri = ((WakeyRingtone) CollectionsKt.first(builtInRingtonesRepository.getRingtones())).getUri();

            } else {

                ringtoneUri = Uri.parse(alarmRingtoneUri);

                Intrinsics.checkNotNullExpressionValue(ringtoneUri, "parse(...)");
            }
        }
        return ringtoneUri;
    }
}
