/*
 * Keeps a sunset time string under the key "lastSunset", with an empty-string default and an
 * in-memory cached value that callers read and write through getValue and setValue.
 */
package app.suntimes;

import preference.types.PreferenceEntry;

public final class SunsetTimeEntry implements PreferenceEntry {

    private final String defaultValue;

    private String cachedSunset;

    private final String key;

    public SunsetTimeEntry() {
        // The no-arg form leaves the cached value null, so getValue returns null rather than the
        // default until a value is set.
        this((String) null);
    }

    public SunsetTimeEntry(String cachedSunset) {
        this.cachedSunset = cachedSunset;

        this.key = "lastSunset";
        defaultValue="";
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.cachedSunset;
    }


    public void setCachedSunset(String cachedSunset) {
        this.cachedSunset = cachedSunset;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValue(Object o) {
        setCachedSunset((String) o);

    }
}
