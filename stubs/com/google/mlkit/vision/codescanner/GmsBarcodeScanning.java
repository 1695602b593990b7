// Stand-in for ML Kit's Google code scanner (com.google.android.gms:play-services-code-scanner),
// which the registry does not serve and which needs a camera. Called members only: the scanner
// reads whatever code StandInBarcodeCamera has in view.
package com.google.mlkit.vision.codescanner;

import android.content.Context;

public final class GmsBarcodeScanning {

    private GmsBarcodeScanning() {
    }

    public static GmsBarcodeScanner getClient(Context context) {
        return new StandInBarcodeScanner();
    }
}
