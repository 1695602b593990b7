/*
 * Runs as a background coroutine job on the IO dispatcher. When coarse location permission is
 * held, it asks the fused location provider for the current location. It reports success in every
 * case.
 */
package com.quanobex.moonworshipper.features.weather.worker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWeatherWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

  override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
    if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      val locationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext)
      // Waits at most 30000 ms for a fix, at balanced power accuracy, with granularity matching
      // whichever location permission the app holds.
      val locationRequest = CurrentLocationRequest.Builder()
        .setDurationMillis(30000).setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL).build()

      // The returned task is neither awaited nor given a listener, so doWork finishes without
      // waiting for a location.
      locationProviderClient.getCurrentLocation(locationRequest, null)
    }
    // Reached with or without permission, so a missing grant never makes the work retry or fail.
    return@withContext Result.success()
  }
}
