/*
 * Static facade over one SharedPreferences chosen at startup. Builder.build() stores it in a
 * static field, and every getter and putter goes through getPreferences, which throws until that
 * has happened. So build must run before any read or write, normally once per process, and a later
 * build replaces the file for all callers. Each putter opens an editor and applies it, so getters
 * see the value at once while the disk write happens in the background.
 */
package prefstore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * One process-wide SharedPreferences behind static getters and putters. Builder.build() chooses the
 * file; every get or put before that throws IllegalStateException.
 */
public final class GlobalPrefs {
    private static SharedPreferences prefs;

    private GlobalPrefs() {
    }

    private static SharedPreferences getPreferences() {
        // Guards every call, so a read before build fails loudly instead of returning the default.
        if (prefs == null) {
            throw new IllegalStateException("GlobalPrefs is not built: call new GlobalPrefs.Builder()...build() first");
        }
        return prefs;
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getPreferences().getStringSet(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // Each put is its own editor and apply; several puts in a row are separate writes, not one
        // batch.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private boolean useDefaultPreferences;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * True picks the file Android's default preferences use, "<package>_preferences"; false
         * picks one named after the package.
         */
        public Builder setUseDefaultPreferences(boolean useDefaultPreferences) {
            this.useDefaultPreferences = useDefaultPreferences;
            return this;
        }

        /**
         * Opens the chosen file in private mode and makes it the one every static call uses.
         */
        public void build() {
            // Without a context there is no file to open, so build stops before touching prefs and
            // leaves any earlier file in place.
            if (context == null) {
                throw new IllegalStateException("GlobalPrefs.Builder needs a context");
            }
            String fileName;
            if (useDefaultPreferences) {
                // Example: package x.y gives the file x.y_preferences.
                fileName = context.getPackageName() + "_preferences";
            } else {
                fileName = context.getPackageName();
            }
            // MODE_PRIVATE keeps the file to this app, and replacing prefs here changes the target
            // of every later static call.
            prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }
}
