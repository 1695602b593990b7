/*
 * Shows a full-screen bedtime reminder for the alarm time passed in the launching intent, and
 * closes either when the user taps the button, which also cancels the bedtime notification, or
 * after five minutes. onCreate checks the extras, applies the stored day/night theme for non-Wakey
 * flavors, posts the timeout on a main-thread handler and then sets the Compose content. onDestroy
 * removes that same pending timeout. FlavorContent and WakeyBackground pick the moon art and the
 * background by flavor.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder

import android.os.Bundle
import com.quanobex.moonworshipper.R
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import reporting.ErrorReporter
import app.notification.BedtimeNotifier
import app.settings.DayNightThemeSetting
import app.theme.XoAlarmTheme
import app.theme.appFontFamily
import app.utils.AppProvider
import app.utils.FlavorUtils
import app.utils.ThemeUtils
import bedtime.reminder.compose.BedtimeReminderComposables
import com.quanobex.moonworshipper.ui.main.views.EmptyStateStarsContainer

class BedtimeReminderActivity : ComponentActivity() {
    /**
     * Bound to the main looper, so the timeout's finish() runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance is kept so that removeCallbacks in onDestroy matches the runnable posted
     * in onCreate.
     */
    private val timeoutRunnable = TimeoutRunnable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val alarmTime = intent.extras?.getString("alarmTime")
        // Bundle.getInt returns 0 when the key is absent. The result is null only when the intent
        // has no extras at all.
        val alarmId = intent.extras?.getInt("alarmId")

        // Without a time, the activity reports the error and closes before any timeout is posted
        // or any content is set.
        if (alarmTime == null) {
            ErrorReporter.report(RuntimeException("Alarm time is null for Bedtime Activity"))
            finish()
            return
        }

        // Non-Wakey flavors re-read the stored day/night setting and apply it before the timeout
        // is scheduled and the UI is built.
        if (!FlavorUtils.isWakeyFlavor()) {
            val nightModeSetting =
                AppProvider.get(this).preferences.refresh(DayNightThemeSetting()).value
            ThemeUtils.applyTheme(this, nightModeSetting, true)
        }

        // Close the reminder automatically after five minutes
        handler.postDelayed(
            timeoutRunnable,
            DateUtils.MINUTE_IN_MILLIS * 5
        )

        setContent {
            XoAlarmTheme {
                // Outside the Wakey flavor this emits nothing.
                WakeyBackground()

                Column(
                    modifier = Modifier.padding(top = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = getString(R.string.bedtime_reminder_title),
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 48.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 56.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 56.sp
                    )
                    // alarmTime is passed as the format argument of the reminder text resource.
                    Text(
                        text = getString(R.string.bedtime_reminder_text, alarmTime),
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                    // The weighted spacer takes the vertical space left over after the texts, the
                    // moon box and the button, which pushes the art and the button toward the
                    // bottom.
                    Spacer(Modifier.weight(1f))

                    // Slowly moves the moon up and down
                    val moonOffset by rememberInfiniteTransition(label = "").animateFloat(
                        initialValue = 32f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 5000, easing = EaseInOut),
                            repeatMode = RepeatMode.Reverse
                        ),
                        label = ""
                    )

                    // moonOffset runs from 32 to 0 over 5000 ms and then reverses. The moon's top
                    // padding therefore swings between 32dp and 0dp, a full cycle every 10
                    // seconds.
                    Box(contentAlignment = Alignment.Center) {
                        // Only the default moon image reads moonOffset. The Wakey content does not
                        // use the animation.
                        FlavorContent(
                            defaultContent = {
                                Image(
                                    painter = painterResource(R.drawable.bedtime_reminder_moon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(horizontal = 32.dp)
                                        .padding(top = moonOffset.dp)
                                )
                            },
                            wakeyContent = BedtimeReminderComposables.INSTANCE.lambda1 as @Composable () -> Unit
                        )
                        // This image is declared after the moon in the same centered Box, so it is
                        // drawn over it. Its 96dp top padding leaves the upper part of the moon
                        // visible.
                        Image(
                            painter = painterResource(R.drawable.bedtime_reminder_front),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 48.dp)
                                .padding(top = 96.dp, bottom = 48.dp)
                        )
                    }

                    // The button cancels the bedtime notification using alarmId, or 0 when the
                    // extras were missing, and then finishes. Finishing leads to onDestroy, which
                    // removes the pending timeout.
                    FloatingActionButton(
                        onClick = {
                            BedtimeNotifier.cancelBedtimeNotification(this@BedtimeReminderActivity, alarmId ?: 0)
                            finish()
                        },
                        modifier = Modifier.padding(bottom = 32.dp),
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        content = BedtimeReminderComposables.INSTANCE.lambda2 as @Composable () -> Unit
                    )
                }
            }
        }
    }

    /** The Wakey flavor shows wakeyContent, every other flavor defaultContent. */
    @Composable
    private fun FlavorContent(defaultContent: @Composable () -> Unit, wakeyContent: @Composable () -> Unit) {
        // The flavor is checked on each composition. Exactly one of the two lambdas is invoked.
        if (FlavorUtils.isWakeyFlavor()) wakeyContent() else defaultContent()
    }

    @Composable
    private fun WakeyBackground() {
        // A star-field View is shown full size only in the Wakey flavor, hosted through
        // AndroidView.
        if (FlavorUtils.isWakeyFlavor()) {
            AndroidView(
                factory = { context -> EmptyStateStarsContainer(context) },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The runnable is removed so that a pending timeout does not outlive an activity that was
        // already closed by the button or the system.
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * As an inner class, it holds a reference to this activity until it runs or is removed.
     */
    private inner class TimeoutRunnable : Runnable {
        override fun run() {
            // Closes the reminder like the button does, but leaves the bedtime notification in
            // place.
            finish()
        }
    }
}
