package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.SnoozeVaultSubscription; it keeps no state at
 * all.
 */
final class SnoozeVaultSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final SnoozeVaultSubscriptionProvider INSTANCE = new SnoozeVaultSubscriptionProvider();

   SnoozeVaultSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.SnoozeVaultSubscription;
   }
}
