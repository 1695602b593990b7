/*
 * A ringtone whose uri and title come from the caller and are stored unchanged; nothing is looked
 * up.
 */
package models;

import android.net.Uri;

/**
 * One of the device's own ringtones, with the title the system gives it.
 */
public class UriRingtoneItem extends Ringtone {

    /**
     * The type that compareWith and stored alarms use for the device's ringtones.
     */
    public static final String TYPE = "device";

    private final Uri uri;
    private final String title;

    public UriRingtoneItem(Uri uri, String title) {
        super(TYPE);
        this.uri = uri;
        this.title = title;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
