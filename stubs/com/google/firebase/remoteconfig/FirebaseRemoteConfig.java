// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config).
// The console is a map a run publishes to (setServerValue); a fetch brings what is published when
// the answer comes (a later turn of the main thread, as a network reply would), at most once per
// minimum fetch interval, and activate makes it the active values. Keys nothing published keep the
// default that the app gave (setDefaultsAsync with its XML resource), unless the run set the key
// itself (setDefaultsAsync with a map, as a test does): what the run set wins. Called members only.
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final Map<FirebaseApp, FirebaseRemoteConfig> instances = new HashMap<>();

    private final FirebaseApp app;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> setByRun = new ConcurrentHashMap<>();

    /** What the console has published: set by a run, handed out by the next fetch. */
    private static final Map<String, String> server = new ConcurrentHashMap<>();

    private Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private long lastFetchMillis = -1;

    /** Publishes a value, as the console does; the app sees it after a fetch and activate. */
    public static void setServerValue(String key, String value) {
        server.put(key, value);
    }

    /** Withdraws everything published. */
    public static void clearServerValues() {
        server.clear();
    }

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (instances) {
            FirebaseRemoteConfig config = instances.get(app);
            if (config == null) {
                config = new FirebaseRemoteConfig(app);
                instances.put(app, config);
            }
            return config;
        }
    }

    /**
     * Ignores the settings, unlike the real client, which takes its minimum fetch interval and
     * fetch timeout from them; here only the argument passed to fetch sets the interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: entry elements holding a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        Resources resources = app.getApplicationContext().getResources();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            parsed.put(key, value != null ? value : "");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(parsed);
        return Tasks.forResult(null);
    }

    /** Values this run sets; they stay over the XML defaults the app sets again later. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Adds to what earlier map calls set and never removes a key, whereas the real client
        // replaces all earlier defaults on each setDefaultsAsync call.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            setByRun.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    private String value(String key) {
        String value = active.get(key);
        if (value == null) value = setByRun.get(key);
        return value != null ? value : defaults.get(key);
    }

    /**
     * Asks the console; within the minimum interval of the last fetch the cached answer is kept.
     */
    public Task<Void> fetch(final long minimumFetchIntervalInSeconds) {
        final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            long now = System.currentTimeMillis();
            if (lastFetchMillis < 0 || now - lastFetchMillis >= minimumFetchIntervalInSeconds * 1000L) {
                fetched = new HashMap<>(server);
                lastFetchMillis = now;
            }
            result.setResult(null);
        });
        return result.getTask();
    }

    /** Makes the fetched values the active ones; true when they changed. */
    public Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_REGEX.matcher(value).matches();
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
