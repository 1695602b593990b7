package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.MrScreamySubscription; it keeps no state.
 */
final class MrScreamySubscriptionProvider extends q_2 implements aa.a_2 {

   public static final MrScreamySubscriptionProvider INSTANCE = new MrScreamySubscriptionProvider();

   MrScreamySubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.MrScreamySubscription;
   }
}
