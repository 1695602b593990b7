package app.challenge.setup

import com.quanobex.moonworshipper.App

/** Whether a barcode of the user's is saved for any alarm (AppPreferences keeps one per alarm). */
fun App.isBarcodeRegistered(): Boolean =
    sharedPrefs.all.keys.any { it.startsWith("barcodePuzzleForAlarm") }
