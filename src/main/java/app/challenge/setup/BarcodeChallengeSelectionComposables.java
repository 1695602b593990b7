/*
 * Holds one composable lambda wrapper for the barcode selection list item, created under a fixed
 * key when the class loads and returned by getItem.
 */
package app.challenge.setup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class BarcodeChallengeSelectionComposables {
    public static final BarcodeChallengeSelectionComposables INSTANCE = new BarcodeChallengeSelectionComposables();
    public static Function3 item = ComposableLambdaKt.composableLambdaInstance(-1722690651, false, BarcodeChallengeSelectionItem.INSTANCE);

    public final Function3 getItem() {
        return item;
    }
}
