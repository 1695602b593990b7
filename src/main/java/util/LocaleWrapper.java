/*
 * Gives a context whose resources follow the JVM default locale at the time of the call; a later
 * change of that default needs a new wrap.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleWrapper {

    private LocaleWrapper() {
    }

    /**
     * A context whose resources use the current default locale. The app's other state (files,
     * preferences, services) is the base context's.
     */
    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return base.createConfigurationContext(configuration);
    }
}
