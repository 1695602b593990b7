// Part of the ML Kit code scanner stand-in (see GmsBarcodeScanning).
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

public interface GmsBarcodeScanner {

    /** Opens the scanner: succeeds with the code it reads, or is cancelled when the user backs out. */
    Task<Barcode> startScan();
}
