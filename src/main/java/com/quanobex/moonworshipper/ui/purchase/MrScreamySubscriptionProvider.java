/*
 * A Kotlin Function0 singleton with arity zero whose invoke returns
 * ProductType.MrScreamySubscription on each call, holding no fields beyond the shared INSTANCE.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class MrScreamySubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final MrScreamySubscriptionProvider INSTANCE = new MrScreamySubscriptionProvider();

   MrScreamySubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.MrScreamySubscription;
   }
}
