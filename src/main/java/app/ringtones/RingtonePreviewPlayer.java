/*
 * Plays one ringtone preview at a time through a single, lazily created AlarmPlayer, and remembers
 * which URI is playing so that callers can toggle it.
 */
package app.ringtones;

import android.content.Context;
import android.net.Uri;

import alarm3.AlarmPlayer;

import logging.Log;

public abstract class RingtonePreviewPlayer {

    private static AlarmPlayer player;
    private static Uri previewUri;

    /**
     * The player is created once from the application context, under the class lock, so concurrent
     * first calls share one player.
     */
    private static AlarmPlayer getPlayer(Context context) {
        synchronized (RingtonePreviewPlayer.class) {
            if (player == null) {
                player = new AlarmPlayer(context.getApplicationContext());
            }
            return player;
        }
    }

    public static boolean isPreviewing(Uri uri) {
        return previewUri != null && previewUri.compareTo(uri) == 0;
    }

    public static void startPreview(Context context, Uri uri) {
        stopPreview(context);
        Log.debug("RingtonePreviewKlaxon.start()");
        getPlayer(context).play(uri, 0L);
        // Recorded after play is called; stopPreview clears it, so isPreviewing returns false once
        // the preview has stopped.
        previewUri = uri;
    }

    public static void stopPreview(Context context) {
        Log.debug("RingtonePreviewKlaxon.stop()");
        getPlayer(context).stop();
        previewUri = null;
    }
}
