/*
 * Sends the weather forecast broadcast and waits until WorkManager records a succeeded run of the
 * fetch worker, found by its class-name tag. First it recreates what a real process start gives
 * WorkManager, then it places the device at a set position so the work has a location to use.
 */
package com.quanobex.moonworshipper.features.weather.receiver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.weather.worker.FetchWeatherWorker
import com.quanobex.moonworshipper.placeDevice
import com.quanobex.moonworshipper.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherRefreshTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun forecastBroadcastRunsTheLocationRefreshWork() {
        // What Android's process start does and Robolectric leaves out: the main process is named
        // after the package (WorkManager runs work only there), and WorkManager's initializer (the
        // manifest's startup provider) builds this process's WorkManager with the default
        // configuration. Robolectric keeps the first test's startup state in statics, so it is built here.
        app.applicationInfo.processName = app.packageName
        // A delegate built with a default Configuration replaces any instance an earlier test left
        // in statics, so getInstance below returns this one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        placeDevice(app, 52.52, 13.40)

        app.sendBroadcast(Intent(app, WeatherForecastReceiver::class.java))
        // Work runs on WorkManager's own executor, so the tag query is polled; a failed or still
        // running fetch keeps the wait going until waitUntil gives up.
        waitUntil("the fetch work to succeed") {
            WorkManager.getInstance(app).getWorkInfosByTag(FetchWeatherWorker::class.java.name).get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }
}
