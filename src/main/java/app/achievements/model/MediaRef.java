/*
 * Stores a media reference as an id plus a URI string. The Uri constructor keeps uri.toString(),
 * and getUri parses the stored string again on every call, so only the string form is kept.
 */
package app.achievements.model;

import android.net.Uri;

public class MediaRef {

    private int id;

    private String uriString;

    public MediaRef() {
    }

    public MediaRef(Uri uri) {
        this.uriString = uri.toString();
    }

    public int getId() {
        return id;
    }

    public String getUriString() {
        return this.uriString;
    }

    public Uri getUri() {
        return Uri.parse(this.uriString);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUriString(String uri) {
        this.uriString = uri;
    }
}
