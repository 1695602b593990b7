/*
 * A ringtone for a bundled raw sound, carrying its flags and icon style. The playable uri is
 * resolved once, in the constructor, from the resource name. getResourceUri builds the stored form
 * anew on each call.
 */
package models;

import android.content.Context;
import android.net.Uri;

import app.utils.ResourceUtils;

/**
 * A sound bundled with the app as a raw resource. Alarms store it as "wakey://<resource name>"
 * (see getResourceUri); the sound itself plays from its android.resource uri (getUri).
 */
public class WakeyRingtone extends Ringtone {

    public static final String TYPE = "wakey";

    private final String resourceName;
    private final String title;
    /**
     * free and premium are independent flags stored as given; nothing here ties one to the other.
     */
    private final boolean free;
    private final boolean premium;
    private final IconOption iconOption;
    private final Uri uri;

    public WakeyRingtone(Context context, String resourceName, String title, boolean free, boolean premium, IconOption iconOption) {
        super(TYPE);
        this.resourceName = resourceName;
        this.title = title;
        this.free = free;
        this.premium = premium;
        this.iconOption = iconOption;
        // Looks up the resource id by name and turns it into a uri. This happens once, so later
        // getUri calls do no lookup.
        this.uri = ResourceUtils.getResourceUri(context, ResourceUtils.getResourceId(context, resourceName));
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** The uri an alarm stores for this sound: the resource name is its host. */
    public Uri getResourceUri() {
        // Built anew on every call; a resource named birds gives the scheme wakey and the host
        // birds.
        return new Uri.Builder().scheme(TYPE).authority(resourceName).build();
    }

    public String getResourceName() {
        return resourceName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** Whether it may be picked without the ringtones feature. */
    public boolean isFree() {
        return free;
    }

    /** Whether it is locked until the ringtones feature is unlocked. */
    public boolean isPremium() {
        return premium;
    }

    public IconOption getIconOption() {
        return iconOption;
    }

    /** The free sounds carry a status label on their card. */
    public boolean hasStatusLabel() {
        // Reads the same flag as isFree.
        return free;
    }
}
