/*
 * Answers with one static check, for any context, whether ads may show; both conditions come from
 * the App object that AppProvider returns.
 */
package adrules;

import android.content.Context;

import com.quanobex.moonworshipper.App;

import app.utils.AppProvider;

/**
 * Whether ads may show: only while remote config has ads on and the user owns no product.
 */
public final class AdGate {

    private AdGate() {
    }

    public static boolean isAdAllowed(Context context) {
        App app = AppProvider.get(context);
        return app.getPurchaseManager().getAdsEnabled() && app.getProductHolder().canPurchase();
    }
}
