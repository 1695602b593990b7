/*
 * Records under "is_developer" whether the device's developer options were on when the entry was
 * built. The Android secure setting is read once, in the constructor, so a later toggle is not
 * seen by this instance. The PrefStore-facing methods defer to PrefEntry.DefaultImpls.
 */
package app.prefs.entries;

import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import properties.PrefEntry;
import storage.PrefStore;

import java.util.List;
import java.util.Map;

public final class DeveloperEntry implements PrefEntry {
    private final String key;
    private final String value;

    public DeveloperEntry(Context context) {
        // Fails fast on a null context before the content resolver is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        this.key = "is_developer";
        // A missing setting reads as the default 0, so only a stored 1 gives "true". Any other
        // number, such as 2, gives "false".
        String value = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 1 ? "true" : "false";
        this.value = value;
    }

    @Override
    public Map toMap(PrefStore store) {
        return PrefEntry.DefaultImpls.toMap(this, store);
    }

    @Override
    public boolean appliesTo(PrefStore store) {
        return PrefEntry.DefaultImpls.appliesTo(this, store);
    }

    @Override
    public List getIncludedStores() {
        return PrefEntry.DefaultImpls.getIncludedStores(this);
    }

    @Override
    public List getExcludedStores() {
        return PrefEntry.DefaultImpls.getExcludedStores(this);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
