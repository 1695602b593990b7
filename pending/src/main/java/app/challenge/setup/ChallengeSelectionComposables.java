/*
 * Holds one composable lambda wrapper for a lazy-list item, created at class load under a fixed
 * key and read through getItem.
 */
package app.challenge.setup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class ChallengeSelectionComposables {
    public static final ChallengeSelectionComposables INSTANCE = new ChallengeSelectionComposables();
    public static Function3 item = ComposableLambdaKt.composableLambdaInstance(283526631, false, ChallengeSelectionItem.INSTANCE);

    public final Function3 getItem() {
        return item;
    }
}
