/*
 * Base activity for the app's screens that builds each screen's view binding and toolbar, then
 * connects a GoogleApiClient with the location API while the activity is started. Each connection
 * triggers a last-known-location fetch when fine or coarse permission is held; a found location is
 * saved as a LocationSetting, and a missing one starts a single-update request whose
 * LocationUpdateCallback saves the result. onCreate must build the client before onStart connects
 * it, and onStop undoes onStart: it removes location updates, disconnects, and unregisters the
 * remote-config receiver. A static start counter shared by every subclass drives the global
 * ForegroundState flag.
 */
package app.location;

import kotlin.Unit;
import com.quanobex.moonworshipper.R;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Lambda;

import app.billing.StoreBootstrap;
import app.exception.GoogleApiConnectionException;
import app.exception.Initializer;
import app.settings.DayNightThemeSetting;
import app.utils.ActivityGuard;
import app.utils.AppProvider;
import app.utils.ThemeUtils;

import com.google.android.gms.common.ConnectionResult;

import butterknife.Unbinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.quanobex.moonworshipper.App;

import delegates.ContentLifecycleDelegate;
import delegates.EarlyLifecycleDelegate;
import delegates.PreCreateConfigurer;
import delegates.PreCreateDelegate;

import reporting.ErrorReporter;

import lifecyclehooks.LifecycleHooks;

import locationsettings.LocationSetting;

import org.michaelevans.aftermath.Aftermath;

import preference.PreferenceManager;

import remoteconfig.RemoteConfigReceiver;

import state.ForegroundState;

public abstract class LocationActivity<B extends ViewBinding> extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks {
   /**
    * Shared by all subclasses because it is static: the number of instances between onStart and
    * onStop.
    */
   private static int startedCount;
   /**
    * Created once per activity, so the object handed to requestLocationUpdates is the same one
    * onStop passes to removeLocationUpdates.
    */
   private final LocationCallback locationCallback;
   /**
    * Created in the constructor, so it is bound to the looper of the thread that builds the
    * activity.
    */
   private Handler handler;
   public Unbinder unbinder;
   /**
    * Null until the end of onCreate; onStart and onStop check for null before using it.
    */
   private GoogleApiClient apiClient;
   /**
    * Set only by requestLastLocation once a location permission is held; while null, onStop and
    * the nested callbacks skip all location calls.
    */
   private FusedLocationProviderClient locationClient;
   /**
    * Separate from viewBinding: only setBinding and getBinding touch it, and onCreate never sets
    * it.
    */
   private ViewBinding local;
   /**
    * Replaced with a new receiver on every onStart and unregistered in onStop.
    */
   private RemoteConfigReceiver remoteConfigReceiver;
   private B viewBinding;

   public LocationActivity() {
      this.locationCallback = new LocationActivity.LocationUpdateCallback(this);
      this.handler = new Handler();
   }

   // Requests the last location once the connection result allows it.
   static void handleConnectionResult(LocationActivity activity, ConnectionResult result) {
      // Reached through the auto-manage failure listener; a result that is not a success stops
      // here, because ConnectionFailureListener reports it separately.
      if (result.isSuccess()) {
         activity.requestLastLocation();
      }
   }

   /**
    * Static accessor for the nested callbacks; returns null until requestLastLocation has run with
    * permission granted.
    */
   static FusedLocationProviderClient getLocationClient(LocationActivity activity) {
      return activity.locationClient;
   }

   static void logConnectionError(ConnectionResult connectionResult) {
      // Wrapping the result in an exception lets it go through the same error reporter as the task
      // failures.
      ErrorReporter.report(new GoogleApiConnectionException(connectionResult));
   }

   static void logFailure(Exception exception) {
      ErrorReporter.report(exception);
   }

   // Returns true when neither location permission has been granted.
   private final boolean requestLastLocation() {
      // checkSelfPermission returns 0 for a granted permission, so one granted permission is
      // enough; for example, coarse granted and fine denied continues to the fetch.
      if (ContextCompat.checkSelfPermission(this.getApp(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.getApp(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
         return true;
      } else {
         // A fresh client is stored on every call, so onStop and LocationUpdateCallback always act
         // on the one from the latest fetch.
         this.locationClient = LocationServices.getFusedLocationProviderClient(this);
         FusedLocationProviderClient client = this.locationClient;
         Task lastLocation;
         if (client != null) {
            lastLocation = client.getLastLocation();
         } else {
            lastLocation = null;
         }

         if (lastLocation != null) {
            // Task failures go to the error reporter; the success path is attached separately
            // below.
            lastLocation.addOnFailureListener(new LocationErrorLogger());
         }

         if (lastLocation != null) {
            // A non-null cached location is saved straight away; a null one means nothing is
            // cached, so a fresh fix is requested instead.
            final Function1 callback = new Function1() {
               @Override
               public Object invoke(Object result) {
                  this.handleLocation((Location) result);
                  return Unit.INSTANCE;
               }

               public final void handleLocation(Location location) {
                  if (location != null) {
                     LocationSetting.Coordinates coordinates = new LocationSetting.Coordinates(location.getLatitude(), location.getLongitude());
                     // Saving is asynchronous with an empty completion listener, so nothing waits
                     // for the write.
                     LocationActivity.this.getApp().getPreferences().saveAsync(new LocationSetting(coordinates, LocationActivity.this.getApp().getChallengeGson()), new PreferenceManager.CompletionListener() {
                        @Override
                        public void onComplete() {
                        }
                     });
                  } else {
                     // Asks for exactly one update, at a 10 s interval and no faster than 5 s,
                     // with delivery delayed at most 5 s.
                     LocationRequest locationRequest = new LocationRequest();
                     locationRequest.setPriority(102);
                     locationRequest.setNumUpdates(1);
                     locationRequest.setMaxWaitTime(5000L);
                     locationRequest.setInterval(10000L);
                     locationRequest.setFastestInterval(5000L);
                     FusedLocationProviderClient locationClient = LocationActivity.getLocationClient(LocationActivity.this);
                     if (locationClient != null) {
                        // Updates arrive on the main looper at the shared locationCallback, whose
                        // onLocationResult saves the location.
                        locationClient.requestLocationUpdates(locationRequest, LocationActivity.this.getLocationCallback(), Looper.getMainLooper());
                     }
                  }

               }
            };
            lastLocation.addOnSuccessListener(new OnSuccessListener() {
               @Override
               public final void onSuccess(Object result) {
                  callback.invoke(result);
               }
            });
         }

         // False means permission is held and the lookup has been started; its outcome arrives
         // later through the listeners.
         return false;
      }
   }

   /**
    * Looked up through the base context on each call rather than cached.
    */
   public final App getApp() {
      Context baseContext = this.getBaseContext();
      return AppProvider.get(baseContext);
   }

   public final ViewBinding getBinding() {
      return this.local;
   }

   public final B getViewBinding() {
      return this.viewBinding;
   }

   public final LocationCallback getLocationCallback() {
      return this.locationCallback;
   }

   protected final Handler getHandler() {
      return this.handler;
   }

   public final Unbinder getUnbinder() {
      return this.unbinder;
   }

   /**
    * Returning null makes onCreate skip setContentView, leaving the subclass to set its own
    * content.
    */
   public abstract B createBinding(LayoutInflater inflater);

   protected void setupToolbar() {
      // Looks up the toolbar in the content view that has already been set; a layout with no
      // toolbar leaves the action bar unchanged.
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      if (toolbar != null) {
         this.setSupportActionBar(toolbar);
      }

   }

   /**
    * Only the first result counts, and an empty array counts as denied; for example, {0} gives
    * true and {} gives false.
    */
   protected final boolean isPermissionGranted(int[] grantResults) {
      return grantResults.length != 0 && grantResults[0] == 0;
   }

   public void onResumed() {
   }

   /**
    * Hook for subclasses, called once the content view and the toolbar are set.
    */
   public void setupViews() {
   }

   /**
    * Hook for subclasses, called at the end of onStart.
    */
   public void onStart2() {
   }

   public final void setBinding(ViewBinding binding) {
      this.local = binding;
   }

   public final void setUnbinder(Unbinder unbinder) {
      this.unbinder = unbinder;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Hands the same result to Aftermath after the framework has handled it.
      Aftermath.onActivityResult(this, requestCode, resultCode, data);
   }

   @Override
   public void onConnected(Bundle bundle) {
      // onStart reconnects the client each time, so every start of the activity leads to a new
      // last-location fetch.
      this.requestLastLocation();
   }

   @Override
   public void onConnectionSuspended(int cause) {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Lifecycle hooks are installed first so they cover the rest of creation.
      LifecycleHooks.INSTANCE.install(this, LifecycleOwnerKt.getLifecycleScope(this));
      // Store setup runs only while the application has no alarm worker.
      if (this.getApp().getAlarmWorker() == null) {
         StoreBootstrap.setUp(this.getApp());
      }

      // The stored day/night setting is read fresh and applied before super.onCreate and before
      // inflation, so the binding's views get the chosen theme.
      ThemeUtils.applyTheme(this, this.getApp().getPreferences().refresh(new DayNightThemeSetting()).getValue(), true);
      // Reading Initializer.starter loads Initializer; start itself has no effect.
      Initializer.starter.start();
      ActivityGuard.INSTANCE.onActivityStart(this);
      DirectBootHelper.INSTANCE.initDirectBoot(this);
      // The pre-create and early delegates are applied before super.onCreate; onDestroy detaches
      // the early delegate after the content delegate.
      PreCreateDelegate.Companion.apply(this);
      PreCreateConfigurer.Companion.apply(this);
      EarlyLifecycleDelegate.Companion.attach(this);
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      B binding = this.createBinding(layoutInflater);
      this.viewBinding = binding;
      if (binding != null) {
         this.setContentView(binding.getRoot());
      }

      // Attached only after the content view is set, and detached first in onDestroy.
      ContentLifecycleDelegate.Companion.attach(this);
      this.setupToolbar();
      // Subclass views are prepared after the toolbar, so they can rely on the action bar.
      this.setupViews();
      // Built last; auto-manage ties the client to this activity, one listener reports failures
      // and the forwarder fetches on a success result, and onConnected starts the fetch.
      this.apiClient = (new GoogleApiClient.Builder(this)).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(new ConnectionFailureListener()).enableAutoManage(this, new ConnectionFailureForwarder(this)).build();
   }

   @Override
   protected void onDestroy() {
      // Detaches in the reverse order of attachment in onCreate.
      ContentLifecycleDelegate.Companion.detach(this);
      EarlyLifecycleDelegate.Companion.detach(this);
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The home (up) item behaves like the back button; the item still goes to super, whose
         // result is returned.
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The subclass hook runs only after the framework has resumed the activity.
      this.onResumed();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Set here and cleared in onStop once no started activity of this class remains.
      startedCount++;
      ForegroundState.inForeground = true;
      // Registers a new local receiver for "action.remoteConfigHolder.fetched" on each start and
      // keeps it so onStop can unregister that exact instance.
      RemoteConfigReceiver remoteConfigReceiver = new RemoteConfigReceiver(this);
      LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
      IntentFilter filter = new IntentFilter("action.remoteConfigHolder.fetched");
      manager.registerReceiver(remoteConfigReceiver, filter);
      this.remoteConfigReceiver = remoteConfigReceiver;
      GoogleApiClient client = this.apiClient;
      if (client != null) {
         // Connecting leads to onConnected, which starts the location fetch.
         client.connect();
      }

      this.onStart2();
   }

   @Override
   protected void onStop() {
      // Stops any pending single update so the callback does not fire while the activity is
      // stopped.
      FusedLocationProviderClient client = this.locationClient;
      if (client != null) {
         client.removeLocationUpdates(this.locationCallback);
      }

      GoogleApiClient apiClient = this.apiClient;
      if (apiClient != null) {
         apiClient.disconnect();
      }

      // Clamped at zero so extra stops cannot leave the count negative; for example, two started
      // screens give 2, the first stop leaves 1 and the flag stays true, and the second gives 0
      // and clears it.
      if (--startedCount <= 0) {
         startedCount = 0;
         ForegroundState.inForeground = false;
      }
      LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
      RemoteConfigReceiver receiver = this.remoteConfigReceiver;
      // Removes the receiver that onStart registered.
      manager.unregisterReceiver(receiver);
      super.onStop();
   }

   /**
    * Location callback bound to one activity: a delivered location is saved to preferences, and
    * any availability change triggers a new last-location lookup.
    */
   public static final class LocationUpdateCallback extends LocationCallback {
      final LocationActivity activity;

      LocationUpdateCallback(LocationActivity activity) {
         super();
         this.activity = activity;
      }

      /**
       * Static entry point that SuccessCallback uses to pass a task result to the wrapped
       * function.
       */
      static void invokeSuccess(Function1 callback, Object result) {
         callback.invoke(result);
      }

      /**
       * Static entry point used by LocationExceptionLogger to send task failures to the error
       * reporter.
       */
      static void logFailure(Exception exception) {
         ErrorReporter.report(exception);
      }

      @Override
      public void onLocationResult(LocationResult locationResult) {
         super.onLocationResult(locationResult);
         // Takes the newest location in the result; when it is null, nothing is saved.
         Location location = locationResult.getLastLocation();
         if (location != null) {
            LocationActivity activity = this.activity;
            LocationSetting.Coordinates pos = new LocationSetting.Coordinates(location.getLatitude(), location.getLongitude());
            activity.getApp().getPreferences().saveAsync(new LocationSetting(pos, activity.getApp().getChallengeGson()), new PreferenceManager.CompletionListener() {
               @Override
               public void onComplete() {
               }
            });
         }

      }

      @Override
      public void onLocationAvailability(LocationAvailability locationAvailability) {
         super.onLocationAvailability(locationAvailability);
         // The client comes from the activity and may be null, in which case no lookup is made.
         FusedLocationProviderClient locationClient = LocationActivity.getLocationClient(this.activity);
         Task lastLocation;
         if (locationClient != null) {
            lastLocation = locationClient.getLastLocation();
         } else {
            lastLocation = null;
         }

         if (lastLocation != null) {
            lastLocation.addOnFailureListener(new LocationExceptionLogger());
         }

         if (lastLocation != null) {
            // The function is wrapped in SuccessCallback because the task expects an
            // OnSuccessListener.
            LastLocationCallback callback = new LastLocationCallback(this.activity);
            lastLocation.addOnSuccessListener(new SuccessCallback(callback));
         }

      }

      /**
       * Function of arity 1 whose untyped invoke casts the task result to Location and delegates
       * to the typed invoke.
       */
      static final class LastLocationCallback extends Lambda implements Function1 {
         final LocationActivity activity;

         LastLocationCallback(LocationActivity activity) {
            super(1);
            this.activity = activity;
         }

         @Override
         public Object invoke(Object result) {
            return this.invoke((Location) result);
         }

         public final Unit invoke(Location it) {
            // A non-null location is saved with the same LocationSetting format that
            // onLocationResult uses.
            if (it != null) {
               LocationSetting.Coordinates loc = new LocationSetting.Coordinates(it.getLatitude(), it.getLongitude());
               this.activity.getApp().getPreferences().saveAsync(new LocationSetting(loc, this.activity.getApp().getChallengeGson()), new PreferenceManager.CompletionListener() {
                  @Override
                  public void onComplete() {
                  }
               });
            } else {
               LocationRequest locationRequest = new LocationRequest();
               locationRequest.getMinUpdateDistanceMeters();
               locationRequest.setMaxWaitTime(5000L);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
