// Part of the ML Kit code scanner stand-in (see GmsBarcodeScanning): the camera, whose view only a
// run sets.
package com.google.mlkit.vision.codescanner;

public final class StandInBarcodeCamera {

    private static volatile String codeInView;

    private StandInBarcodeCamera() {
    }

    /** Puts a code (its value) in front of the camera, or none with null. For tests and runs. */
    public static void setCodeInView(String code) {
        codeInView = code;
    }

    public static String getCodeInView() {
        return codeInView;
    }
}
