package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.BuddyAlarmSubscription; it keeps no state.
 */
final class BuddyAlarmSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final BuddyAlarmSubscriptionProvider INSTANCE = new BuddyAlarmSubscriptionProvider();

   BuddyAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.BuddyAlarmSubscription;
   }
}
