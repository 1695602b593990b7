/*
 * Names the three choices that the barcode sheet's rows pass to the view model.
 */
package app.challenge.setup;

/**
 * What a barcode challenge choice does: set a new code up, scan the one set up, or remove it.
 */
public enum BarcodePuzzleType {
    Setup,
    Scan,
    Remove
}
