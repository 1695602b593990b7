/*
 * Builds a fixed, read-only list of bundled ringtones once per instance and looks them up by
 * resource name. Callers see the list in this order, with the free entries ahead of the premium
 * ones.
 */
package ringtones;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import models.WakeyRingtone;

/**
 * The ringtones bundled with the app as raw resources. A ringtone's resource name is also the
 * host of its "wakey" URI. The first one is the free default.
 */
public final class BuiltInRingtonesRepository {

    private final List<WakeyRingtone> ringtones;

    public BuiltInRingtonesRepository(Context context) {
        List<WakeyRingtone> list = new ArrayList<>();
        // Free ringtones: (context, resource name, title, free, premium, icon option).
        list.add(new WakeyRingtone(context, "moon_chime", "Moon Chime", true, false, null));
        list.add(new WakeyRingtone(context, "morning_bell", "Morning Bell", true, false, null));
        // Premium ringtones, locked until the ringtones feature is unlocked.
        list.add(new WakeyRingtone(context, "stellar_rise", "Stellar Rise", false, true, null));
        list.add(new WakeyRingtone(context, "night_owl", "Night Owl", false, true, null));
        // Read-only, so callers of getRingtones cannot change the catalogue.
        this.ringtones = Collections.unmodifiableList(list);
    }

    public List<WakeyRingtone> getRingtones() {
        return ringtones;
    }

    /** The built-in ringtone with this resource name, or null when there is none. */
    public WakeyRingtone getRingtone(String resourceName) {
        // Linear scan that returns the first match; with four entries the cost is negligible.
        for (WakeyRingtone ringtone : ringtones) {
            // contentEquals compares characters, so any equal text matches, not only the same
            // String object.
            if (ringtone.getResourceName().contentEquals(resourceName)) {
                return ringtone;
            }
        }
        return null;
    }
}
