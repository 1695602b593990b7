/*
 * Three style values; a WakeyRingtone holds one and returns it from getIconOption.
 */
package models;

/**
 * The style icon a built-in ringtone shows beside its title.
 */
public enum IconOption {
    Cartoon,
    Metal,
    Anime
}
