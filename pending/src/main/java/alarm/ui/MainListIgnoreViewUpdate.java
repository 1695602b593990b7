package alarm.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adsdk.BannerAdView;

/**
 * AndroidView update callback for the main-list banner. It deliberately changes nothing, so
 * recomposition leaves the loaded view as it is.
 */
final class MainListIgnoreViewUpdate extends Lambda implements Function1 {
    public static final MainListIgnoreViewUpdate INSTANCE = new MainListIgnoreViewUpdate();

    MainListIgnoreViewUpdate() {
        super(1);
    }

    public final void ignoreView(BannerAdView view) {
        // Only rejects a null view. The "it" label appears in the resulting exception message.
        Intrinsics.checkNotNullParameter(view, "it");
    }

    @Override
    public Object invoke(Object obj) {
        ignoreView((BannerAdView)obj);
        return Unit.INSTANCE;
    }
}
