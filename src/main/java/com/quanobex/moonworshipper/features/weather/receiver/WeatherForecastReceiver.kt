/*
 * Handles a broadcast by queuing a single one-time FetchWeatherWorker request with WorkManager.
 */
package com.quanobex.moonworshipper.features.weather.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanobex.moonworshipper.features.weather.worker.FetchWeatherWorker

class WeatherForecastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips queuing silently, because WorkManager needs a context to get its
        // instance.
        context?.let {
            val worker = OneTimeWorkRequest.Builder(FetchWeatherWorker::class.java).build()
            WorkManager.getInstance(it).enqueue(worker)
        }
    }
}
