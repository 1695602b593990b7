package alarm.ui;

import core.Unit;

import app.functions.Function1;

import collections.support.Intrinsics;
import collections.support.Lambda;

import adsdk.BannerAdView;

/**
 * AndroidView update callback for the power-nap banner. Apart from a null check it does nothing,
 * so recomposition leaves the view as it is.
 */
final class ObbeliaIgnoreViewUpdate extends Lambda implements Function1 {
    public static final ObbeliaIgnoreViewUpdate INSTANCE = new ObbeliaIgnoreViewUpdate();

    ObbeliaIgnoreViewUpdate() {
        super(1);
    }

    public final void ignoreView(BannerAdView view) {
        Intrinsics.checkNotNullParameter(view, "it");
    }

    @Override
    public Object invoke(Object obj) {
        ignoreView((BannerAdView)obj);
        return Unit.instance;
    }
}
