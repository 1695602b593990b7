/*
 * Base of all ringtone kinds. Subclasses fix the type through the constructor and supply the uri
 * and the title.
 */
package models;

import android.net.Uri;

/**
 * A sound the user can pick for an alarm. The type says where it comes from: "wakey" for the
 * app's built-in sounds, "uri" for a sound file the user imported, "device" for the device's own
 * ringtones. The type and the uri are what the picker hands back and what an alarm stores.
 */
public abstract class Ringtone {

    private final String type;

    protected Ringtone(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    /** The uri a player can open. */
    public abstract Uri getUri();

    public abstract String getTitle();

    /**
     * 0 when both stand for the same sound (same type and uri); otherwise the order of their
     * types, then of their uris.
     */
    public int compareWith(Ringtone other) {
        // Types compare as plain strings, so device sorts before uri and uri before wakey; any
        // device ringtone therefore comes before any imported one.
        int byType = type.compareTo(other.getType());
        if (byType != 0) {
            return byType;
        }
        // Uri.compareTo compares the string forms of the two uris.
        return getUri().compareTo(other.getUri());
    }
}
