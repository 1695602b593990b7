/*
 * Builds the sleep sound notification on the sleep_sounds channel with no sound set. It has a
 * single button that sends a Pause or Resume action back to SleepSoundService, depending on
 * whether sound is playing.
 */
package sleep.player;

import android.app.Notification;
import com.quanobex.moonworshipper.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService;

public final class NotificationFactory {
    public final Notification buildNotification(Context context, boolean isPlaying) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SleepSoundService.class);
        intent.setAction("Pause");
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Both intents use request code 0 and
        // stay distinct PendingIntents only because their actions differ.
        PendingIntent service = PendingIntent.getService(context, 0, intent, 201326592);
        Intent intent2 = new Intent(context, SleepSoundService.class);
        intent2.setAction("Resume");
        PendingIntent resumeService = PendingIntent.getService(context, 0, intent2, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sleep_sounds").setContentTitle(context.getString(R.string.sleep_sound_notification_title)).setContentText(context.getString(R.string.sleep_sound_notification_text)).setSmallIcon(R.drawable.ic_notification_sleep_sound).setSound(null);
        Intrinsics.checkNotNullExpressionValue(builder, "setSound(...)");
        // Only one action is added, so the button shows pause while playing and resume otherwise.
        if (isPlaying) {
            builder.addAction(R.drawable.ic_sleep_sound_pause, context.getString(R.string.sleep_sound_pause), service);
        } else {
            builder.addAction(R.drawable.ic_sleep_sound_play, context.getString(R.string.sleep_sound_resume), resumeService);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }
}
