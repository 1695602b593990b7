/*
 * Fetches sunrise and sunset for a location from a JSON API and hands them to a listener as local
 * times. loadSunTimes logs an analytics event and queues a FetchSunTimesTask on the network
 * executor. That task makes the HTTP call, converts the times, stores the parsed values in
 * preferences and posts a NotifyTimesTask to the caller's handler, which finally calls the
 * listener.
 */
package app.sun;

import android.location.Location;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.quanobex.moonworshipper.App;

import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.json.JSONObject;

import preference.PreferenceManager;

import analytics.events.SunriseApiRequestEvent;

import app.suntimes.SunTimeStore;

import reporting.ErrorReporter;

import logging.Log;

import okhttp3.ConnectionSpec;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SunTimesFetcher {
    /** Setting (in the app's shared preferences) naming another sun-times server, e.g. one on this machine. */
    public static final String SERVER_URL_KEY = "sun_times_server_url";

    /** The setting's server when it names one, else the public API. Ends with a slash. */
    public static String serverUrl(App app) {
        String url = app.getSharedPrefs().getString(SERVER_URL_KEY, null);
        if (url == null || url.trim().isEmpty()) {
            return "https://api.sunrise-sunset.org/";
        }
        // Whitespace-only values count as unset; otherwise a missing trailing slash is added, so
        // abc/api becomes abc/api/ and the json path below joins cleanly.
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public static final void requestSunTimes(Location location, App app, Handler handler, SunTimesListener listener) {
        SunTimesFetcher.fetchSunTimes(location, app, handler, listener);
    }

    public static final void deliverTimes(SunTimesListener listener, LocalTime sunrise, LocalTime sunset) {
        SunTimesFetcher.dispatchTimes(listener, sunrise, sunset);
    }

    private static final void fetchSunTimes(Location location, App app, Handler handler, SunTimesListener listener) {
        try {
            // A new client is built per call; the CLEARTEXT spec is what allows a plain http
            // server from the setting, next to the TLS specs. The query sends formatted=0 and each
            // value is parsed with DateTime.parse, so the server must answer with ISO 8601
            // timestamps.
            ResponseBody body = FirebasePerfOkHttpClient.execute(new OkHttpClient().newBuilder().connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT)).build()
                    .newCall(new Request.Builder()
                    .url(serverUrl(app) + "json?lat=" + location.getLatitude() + "&lng=" + location.getLongitude() + "&formatted=0").build())).body();
            String json = body.string();
            JSONObject results = new JSONObject(json).getJSONObject("results");
            DateTimeZone zone = DateTimeZone.getDefault();
            Log.log("Timezone used for parsing Sunrise API: %s", zone);
            DateTime sunrise = DateTime.parse(results.getString("sunrise"));
            DateTime sunset = DateTime.parse(results.getString("sunset"));
            DateTimeZone utc = DateTimeZone.UTC;
            // the API answers in UTC; convert both times to the device time zone
            LocalTime sunriseTime = sunrise.withZoneRetainFields(utc).withZone(zone).toLocalTime();
            LocalTime sunsetTime = sunset.withZoneRetainFields(utc).withZone(zone).toLocalTime();
            PreferenceManager preferences = app.getPreferences();
            String sunriseText = sunrise.toString();
            String sunsetText = sunset.toString();
            // The stored strings are the parsed DateTimes before conversion, not the local times
            // passed to the listener.
            preferences.writeCollection(new SunTimeStore(sunriseText, sunsetText));
            handler.post(new NotifyTimesTask(listener, sunriseTime, sunsetTime));
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    private static final void dispatchTimes(SunTimesListener listener, LocalTime sunrise, LocalTime sunset) {
        listener.onSunTimes(sunrise, sunset);
    }

    public void loadSunTimes(App app, Location location, SunTimesListener listener) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, and the listener later runs on that thread.
        Handler handler = new Handler();
        app.getAnalytics().logEvent(new SunriseApiRequestEvent(Locale.getDefault().getDisplayCountry()));
        app.getEventBus().getNetworkExecutor().execute(new FetchSunTimesTask(location, app, handler, listener));
    }
}
