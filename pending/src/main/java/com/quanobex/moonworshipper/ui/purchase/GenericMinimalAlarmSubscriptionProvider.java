package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.GenericMinimalAlarmSubscription; it keeps no
 * state at all.
 */
final class GenericMinimalAlarmSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final GenericMinimalAlarmSubscriptionProvider INSTANCE = new GenericMinimalAlarmSubscriptionProvider();

   GenericMinimalAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.GenericMinimalAlarmSubscription;
   }
}
