/*
 * Turns a built-in sound's name into its raw resource id, and that id into a URI that other
 * components can open.
 */
package app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public abstract class ResourceUtils {

    /**
     * The id of the app's raw resource with this name (a built-in sound), or 0 when there is
     * none.
     */
    public static int getResourceId(Context context, String name) {
        // Looked up by name at run time, so the name is the file name without its extension: a raw
        // file alarm.mp3 is found as alarm.
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    /**
     * An android.resource URI for the resource, which players and ringtone pickers can open.
     */
    public static Uri getResourceUri(Context context, int resourceId) {
        // An id of 0 is not rejected; it still gives a URI, with 0 as its path.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(resourceId))
                .build();
    }
}
