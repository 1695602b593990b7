/*
 * Singleton hook that creates and starts analytics, with false as its second argument, when the
 * application's initiated-analytics state is DirectBoot and the user is unlocked; in any other
 * state the call does nothing.
 */
package app.location;

import startup.AnalyticsStarter;
import startup.InitiatedAnalytics;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import app.utils.AppProvider;

public final class DirectBootHelper {
   public static final DirectBootHelper INSTANCE;

   private DirectBootHelper() {
   }

   // Only runs once the user has unlocked the device.
   public final void initDirectBoot(Context context) {
      if (AppProvider.get(context).getInitiatedAnalytics() == InitiatedAnalytics.DirectBoot && UserManagerCompat.isUserUnlocked(context)) {
         AnalyticsStarter.create(context, false).start();
      }

   }

   static {
      INSTANCE = new DirectBootHelper();
   }
}
