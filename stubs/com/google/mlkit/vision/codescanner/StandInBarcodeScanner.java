// Part of the ML Kit code scanner stand-in (see GmsBarcodeScanning).
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

/** Reads the code in the camera's view; with none in view the user backs out and the scan is cancelled. */
final class StandInBarcodeScanner implements GmsBarcodeScanner {

    @Override
    public Task<Barcode> startScan() {
        String code = StandInBarcodeCamera.getCodeInView();
        return code == null ? Tasks.forCanceled() : Tasks.forResult(new Barcode(code));
    }
}
