package sleep.player;

import android.app.Notification;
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
        // Both PendingIntents use request code 0. They stay distinct only because their actions
        // differ, so the actions must not be made equal.
        PendingIntent service = PendingIntent.getService(context, 0, intent, 201326592);
        Intent intent2 = new Intent(context, SleepSoundService.class);
        intent2.setAction("Resume");
        PendingIntent resumeService = PendingIntent.getService(context, 0, intent2, 201326592);
        // The builder ends with setSound(null), so updates between playing and paused make no
        // sound.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sleep_sounds").setContentTitle(context.getString(2132017952)).setContentText(context.getString(2132017804)).setSmallIcon(2131231228).setSound(null);
        Intrinsics.checkNotNullExpressionValue(builder, "setSound(...)");
        // Only one action is shown: pause while playing, resume otherwise. Both PendingIntents are
        // built either way.
        if (isPlaying) {
            builder.addAction(2131231192, context.getString(2132017798), service);
        } else {
            builder.addAction(2131231197, context.getString(2132017802), resumeService);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }
}
