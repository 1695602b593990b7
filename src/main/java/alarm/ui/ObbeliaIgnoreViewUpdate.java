/*
 * Update callback for the Obbelia banner's AndroidView: a single shared instance whose invoke only
 * checks that the AdView is non-null, then returns Unit without changing the view.
 */
package alarm.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.AdView;

final class ObbeliaIgnoreViewUpdate extends Lambda implements Function1 {
    public static final ObbeliaIgnoreViewUpdate INSTANCE = new ObbeliaIgnoreViewUpdate();

    ObbeliaIgnoreViewUpdate() {
        super(1);
    }

    public final void ignoreView(AdView view) {
        Intrinsics.checkNotNullParameter(view, "it");
    }

    @Override
    public Object invoke(Object obj) {
        ignoreView((AdView)obj);
        return Unit.INSTANCE;
    }
}
