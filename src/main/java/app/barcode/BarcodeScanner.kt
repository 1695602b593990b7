/*
 * Starts one scan with the Play services code scanner client. The task's outcome is routed to
 * exactly one of three callbacks: the scanned Barcode, the failure's exception, or cancellation.
 */
package app.barcode

import android.content.Context
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning

/**
 * Opens Google's code scanner and reports the one result: the code read, the error, or the user
 * backing out.
 */
class BarcodeScanner {

    fun scan(
        context: Context,
        onSuccess: (Barcode) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: () -> Unit,
    ) {
        GmsBarcodeScanning.getClient(context).startScan()
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure(it) }
            .addOnCanceledListener { onCancel() }
    }
}
