/*
 * Registers the app's notification channels with the system NotificationManager, only on Android
 * 8.0 (API 26) and later, where channels exist. createChannels runs as one pass: it first removes
 * two channel ids through NotificationChannelUtils, then creates each channel with an id, a name
 * mostly read from string resources and an importance level, and for some channels a sound set
 * through NotificationChannelSound and Do Not Disturb bypass. Two further channels are created
 * only when FlavorUtils.isWakeyFlavor() returns true.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import app.utils.FlavorUtils
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R

object NotificationChannels {
    @JvmStatic
    fun createChannels(app: App) {
        // NotificationChannel and createNotificationChannel need API 26, so older devices return
        // before any channel code runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager =
            app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Runs before the creations below, so "upcoming_alarm" is removed here and then created
        // again just after.
        NotificationChannelUtils.deleteChannel(notificationManager, "next_alarm")
        NotificationChannelUtils.deleteChannel(notificationManager, "upcoming_alarm")

        // Once a channel id exists on the device, createNotificationChannel only updates its name
        // and description, so the importance, sound and bypass settings here take effect only when
        // a channel is first created.
        notificationManager.createNotificationChannel(
            NotificationChannel("upcoming_alarm", app.getString(R.string.upcoming_alarm_channel), NotificationManager.IMPORTANCE_DEFAULT).apply {
                NotificationChannelSound.setChannelSound(this, null, null)
            }
        )

        notificationManager.createNotificationChannel(
            NotificationChannel("alarm", app.getString(R.string.alarm_channel), NotificationManager.IMPORTANCE_HIGH).apply {
                NotificationChannelSound.setChannelSound(this, null, null)
                setBypassDnd(true)
            }
        )

        notificationManager.createNotificationChannel(
            NotificationChannel("regitration_service", app.getString(R.string.registration_service_channel), NotificationManager.IMPORTANCE_MIN)
        )

        notificationManager.createNotificationChannel(
            NotificationChannel("user_updates", app.getString(R.string.user_updates_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )

        notificationManager.createNotificationChannel(
            NotificationChannel("regitration_service", app.getString(R.string.registration_service_channel), NotificationManager.IMPORTANCE_MIN)
        )

        notificationManager.createNotificationChannel(
            NotificationChannel("registration_service_issue", app.getString(R.string.registration_service_channel), NotificationManager.IMPORTANCE_HIGH)
        )

        val bedtimeReminderChannel = NotificationChannel("bedtime_reminder", app.getString(R.string.bedtime_reminder_channel), NotificationManager.IMPORTANCE_HIGH).apply {
            setBypassDnd(true)
            // The sound is the raw snore resource, addressed by an android.resource URI built from
            // the package name and resource id, and played with notification usage and
            // sonification content type.
            NotificationChannelSound.setChannelSound(
                this,
                Uri.parse("android.resource://" + app.packageName + "/" + R.raw.snore),
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
        }
        notificationManager.createNotificationChannel(bedtimeReminderChannel)

        notificationManager.createNotificationChannel(
            NotificationChannel("wakeup_check", app.getString(R.string.wakeup_check_channel), NotificationManager.IMPORTANCE_HIGH)
        )

        // These two channels exist only in the flavor for which isWakeyFlavor() is true; the sleep
        // sounds channel name is a fixed English string rather than a string resource.
        if (FlavorUtils.isWakeyFlavor()) {
            notificationManager.createNotificationChannel(
                NotificationChannel("sleep_sounds", "Sleep Sounds",  NotificationManager.IMPORTANCE_LOW)
            )
            notificationManager.createNotificationChannel(
                NotificationChannel("purchase_reminder", app.getString(R.string.purchase_reminder_notification_channel),  NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
