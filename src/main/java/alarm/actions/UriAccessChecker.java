/*
 * Tests whether a content URI can be read by querying it through the ContentResolver.
 */
package alarm.actions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriAccessChecker {
    public static final UriAccessChecker INSTANCE = new UriAccessChecker();

    private UriAccessChecker() {
    }

    /**
     * Returns true only when the query returns a cursor, which is closed at once. A null cursor or
     * a SecurityException gives false, and any other exception propagates to the caller.
     */
    public static final boolean canAccessUri(ContentResolver contentResolver, Uri ringtoneUri) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(ringtoneUri, "ringtoneUri");
        boolean accessible = false;
        try {
            Cursor outCursor = contentResolver.query(ringtoneUri, null, null, null, null);
            boolean check = outCursor != null;
            if (outCursor != null) {
                outCursor.close();
            }
            accessible = check;
        } catch (SecurityException unused) {
        }
        return accessible;
    }
}
