/*
 * Keeps a sunrise time string under the key "lastSunrise", with an empty-string default and an
 * in-memory cached value that callers read and write through getValue and setValue.
 */
package app.suntimes;

import preference.types.PreferenceEntry;

public final class SunriseTimeEntry implements PreferenceEntry {

    private final String defaultValue;

    private String cachedSunrise;

    private final String key;

    public SunriseTimeEntry() {
        // The no-arg form leaves the cached value null, so getValue returns null rather than the
        // default until a value is set.
        this((String) null);
    }

    public SunriseTimeEntry(String cachedSunrise) {
        this.cachedSunrise = cachedSunrise;

        this.key = "lastSunrise";
        defaultValue="";
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.cachedSunrise;
    }


    public void setCachedSunrise(String cachedSunrise) {
        this.cachedSunrise = cachedSunrise;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValue(Object o) {
        setCachedSunrise((String) o);

    }
}
