/*
 * Checks that a published free-alarm limit of 2, with two alarms already stored, makes the add
 * button open SubscriptionActivity. The value is set before the app starts, both permission
 * shadows are granted and the alarms are stored before the main screen launches. The test waits
 * until the view model counts both alarms, then clears the starts recorded during launch so that
 * the only start left to read comes from the tap.
 */
package remoteconfig

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.SleepJobsSupport.launchMain
import com.quanobex.moonworshipper.SleepJobsSupport.waitUntil
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Withdraws the value published in the test so it does not reach other tests.
     */
    @After
    fun withdraw() = FirebaseRemoteConfig.clearServerValues()

    @Test
    fun aPublishedFreeAlarmLimitShutsTheAddGateAtThatCount() {
        // Published while the app's start-up fetch is on its way: that fetch brings it.
        FirebaseRemoteConfig.setServerValue("maximum_free_alarms", "2")
        // These set what the shadows answer to canScheduleExactAlarms and
        // Settings.canDrawOverlays.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        // Two alarms, exactly the published limit.
        StartApp.storeAlarms(app, "06:30;07:00")
        val main = launchMain(app)
        // Waits until the view model has loaded both alarms, so the tap below is judged against a
        // count of 2.
        waitUntil("the two alarms") { main.viewModel.alarmCount == 2 }
        // Drops the starts recorded during launch, so the next read gives only the one that comes
        // from the tap.
        shadowOf(main).clearNextStartedActivities()

        main.findViewById<View>(R.id.new_alarm_fab)!!.performClick()
        // With 2 alarms against a limit of 2, the gate is shut and the tap starts the subscription
        // screen.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
