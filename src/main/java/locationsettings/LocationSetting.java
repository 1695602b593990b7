/*
 * A preference entry whose value is set at construction to the coordinates, serialized to JSON by
 * the given Gson. The key is fixed, so every instance writes to the same stored slot.
 */
package locationsettings;

import com.google.gson.Gson;

import preference.types.PreferenceEntry;

/**
 * The device's last known position, kept as JSON under "last_location" for the features that need
 * a place (sun times, weather) when no fresh fix can be had.
 */
public final class LocationSetting implements PreferenceEntry {
    private final String key;
    private final String defaultValue;
    private String value;

    public LocationSetting(Coordinates coordinates, Gson gson) {
        this.key = "last_location";
        this.defaultValue = "";
        // Gson writes the two fields by name, so Coordinates(52.5, 13.4) becomes
        // {"latitude":52.5,"longitude":13.4}.
        this.value = gson.toJson(coordinates);
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        // Any value other than a String or null fails here with a ClassCastException.
        this.value = (String) value;
    }

    /** A position in degrees. */
    public static final class Coordinates {
        public final double latitude;
        public final double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
