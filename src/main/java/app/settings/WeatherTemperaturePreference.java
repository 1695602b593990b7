/*
 * Holds one mutable string setting for PreferenceEntry. The key and the default are fixed at
 * construction, and only the value changes, through either setValue overload.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import preference.types.PreferenceEntry;

/**
 * Preference entry under key "weatherTemperature" with default "c" (Celsius). The value may be null, and the
 * no-argument constructor starts it that way.
 */
public final class WeatherTemperaturePreference implements PreferenceEntry {
    
    public static final Companion Companion = new Companion(null);
    
    public static final int version = 8;
    /**
     * Holds the string that getDefaultValue returns, despite the field's name.
     */
    private final String group;
    private final String key;
    
    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private String value;
    
    public WeatherTemperaturePreference() {
        this(null);
    }
    
    public WeatherTemperaturePreference(String value) {
        super();
        this.value = value;
        this.key = "weatherTemperature";
        this.group = "c";
    }
    
    @Override
    public String getValue() {
        return this.value;
    }
    
    public void setValue(String str) {
        this.value = str;
    }
    
    @Override
    public String getKey() {
        return this.key;
    }
    
    @Override
    public String getDefaultValue() {
        return this.group;
    }

    /**
     * Untyped overload from PreferenceEntry: a non-String argument throws ClassCastException,
     * while null passes through and clears the value.
     */
    @Override
    public void setValue(Object o) {
        setValue((String) o);
    }
}
