/*
 * A ringtone for an imported file. The constructor queries the content resolver, so building one
 * does that I/O on the calling thread. The title is fixed at that point and never refreshed.
 */
package models;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * A sound file the user imported. Its title is the file's display name, read once through the
 * content resolver; when the file is gone or no longer readable, the last part of its uri.
 */
public class ContextRingtoneItem extends Ringtone {

    public static final String TYPE = "uri";

    private final Uri uri;
    private final String title;

    public ContextRingtoneItem(Context context, Uri uri) {
        super(TYPE);
        this.uri = uri;
        this.title = queryTitle(context, uri);
    }

    private static String queryTitle(Context context, Uri uri) {
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A null cursor, a cursor with no rows, or a null name all fall back to the uri.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A revoked grant (SecurityException) or a vanished provider: fall through.
        }
        // A uri whose path ends in the segment 42 yields the title 42; a uri with no path yields
        // its whole text.
        String name = uri.getLastPathSegment();
        return name != null ? name : uri.toString();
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
