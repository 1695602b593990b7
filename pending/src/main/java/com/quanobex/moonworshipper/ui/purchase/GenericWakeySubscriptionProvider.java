package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.GenericWakeySubscription; it keeps no state at
 * all.
 */
final class GenericWakeySubscriptionProvider extends q_2 implements aa.a_2 {

   public static final GenericWakeySubscriptionProvider INSTANCE = new GenericWakeySubscriptionProvider();

   GenericWakeySubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.GenericWakeySubscription;
   }
}
