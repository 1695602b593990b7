/*
 * Checks and requests the one permission needed to read audio files, chosen by the running Android
 * version. hasPermission and request use the same constant, so a check after a request asks about
 * exactly what was requested.
 */
package app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Read access to the device's audio files, which custom ringtones need.
 */
public final class StoragePermissions {

    private StoragePermissions() {}

    /** Audio files are read with READ_MEDIA_AUDIO from Android 13 on, with READ_EXTERNAL_STORAGE before. */
    public static final String PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for read access to audio files; the answer comes back to the activity's
     * onRequestPermissionsResult with request code 512.
     */
    public static void request(Activity activity) {
        // The caller's onRequestPermissionsResult must test for 512 to tell this answer apart from
        // other requests.
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, 512);
    }
}
