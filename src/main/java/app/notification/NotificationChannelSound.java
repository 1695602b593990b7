/*
 * Applies a sound URI and its audio attributes to a notification channel by passing both to
 * NotificationChannel.setSound.
 */
package app.notification;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

public abstract class NotificationChannelSound {

    public static void setChannelSound(NotificationChannel channel, Uri soundUri, AudioAttributes ringtoneAudioAttributes) {
        channel.setSound(soundUri, ringtoneAudioAttributes);
    }
}
