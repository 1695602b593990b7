/*
 * Reports a purchase by wrapping the SKU details string in a PurchaseRequest and calling the
 * notifier API's suspending purchaseMade, following the Kotlin coroutine calling convention from
 * Java. A singleton factory builds instances from the API that ApiProvider supplies.
 */
package app.purchase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.quanobex.moonworshipper.features.purchase_notifier.api.PurchaseNotifierApi;

import app.ui.res.ApiProvider;

import purchase.PurchaseRequest;

public final class PurchaseNotifier {

    private final PurchaseNotifierApi api;


    private PurchaseNotifier(PurchaseNotifierApi api) {
        this.api = api;
    }

    public PurchaseNotifier(PurchaseNotifierApi api, DefaultConstructorMarker marker) {
        this(api);
    }

    public final Object notifyPurchase(String skuDetails, Continuation continuation) {
        Object purchaseMade = this.api.purchaseMade(new PurchaseRequest(skuDetails), continuation);
        // If the API suspended, the COROUTINE_SUSPENDED marker is passed up so the caller suspends
        // too; otherwise the API's own result is dropped and Unit is returned.
        return purchaseMade == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? purchaseMade : Unit.INSTANCE;
    }

    public static final class PurchaseNotifierFactory {
        public static final PurchaseNotifierFactory INSTANCE = new PurchaseNotifierFactory();

        private PurchaseNotifierFactory() {
        }

        public final PurchaseNotifier createNotifier() {
            PurchaseNotifierApi api = ApiProvider.Companion.getPurchaseNotifierApi();
            return new PurchaseNotifier(api, null);
        }
    }
}
