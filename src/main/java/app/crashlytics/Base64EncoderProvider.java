/*
 * Supplies java.util's basic Base64 encoder: standard alphabet, padded, no line breaks.
 */
package app.crashlytics;

import java.util.Base64;

public abstract class Base64EncoderProvider {

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
