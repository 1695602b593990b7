package alarm.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.AdView;

/**
 * AndroidView update callback for the main-list banner. It deliberately changes nothing, so
 * recomposition leaves the loaded view as it is.
 */
final class MainListIgnoreViewUpdate extends Lambda implements Function1 {
    public static final MainListIgnoreViewUpdate INSTANCE = new MainListIgnoreViewUpdate();

    MainListIgnoreViewUpdate() {
        super(1);
    }

    public final void ignoreView(AdView view) {
        // Only rejects a null view. The "it" label appears in the resulting exception message.
        Intrinsics.checkNotNullParameter(view, "it");
    }

    @Override
    public Object invoke(Object obj) {
        ignoreView((AdView)obj);
        return Unit.INSTANCE;
    }
}
