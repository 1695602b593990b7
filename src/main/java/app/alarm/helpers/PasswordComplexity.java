/*
 * Three character sets in slider order; reordering the constants changes their ordinals.
 */
package app.alarm.helpers;

/**
 * Which characters a captcha phrase is drawn from (see PasswordGenerator). The order is the one the
 * captcha difficulty slider steps through.
 */
public enum PasswordComplexity {
    NUMERIC,
    ALPHABETIC,
    ALPHANUMERIC
}
