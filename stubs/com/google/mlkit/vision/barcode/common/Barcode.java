// Part of the ML Kit code scanner stand-in (see com.google.mlkit.vision.codescanner.GmsBarcodeScanning):
// a code that was read. Called members only.
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String value;

    public Barcode(String value) {
        this.value = value;
    }

    /** The code's value as it reads. */
    public String getDisplayValue() {
        return value;
    }
}
