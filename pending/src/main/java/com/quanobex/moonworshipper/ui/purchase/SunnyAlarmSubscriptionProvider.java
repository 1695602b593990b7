package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.SunnyAlarmSubscription; it keeps no state.
 */
final class SunnyAlarmSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final SunnyAlarmSubscriptionProvider INSTANCE = new SunnyAlarmSubscriptionProvider();

   SunnyAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.SunnyAlarmSubscription;
   }
}
