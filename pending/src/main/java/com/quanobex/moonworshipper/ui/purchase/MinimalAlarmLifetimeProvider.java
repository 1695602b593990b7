package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.MinimalAlarmLifetime; it keeps no state.
 */
final class MinimalAlarmLifetimeProvider extends q_2 implements aa.a_2 {

   public static final MinimalAlarmLifetimeProvider INSTANCE = new MinimalAlarmLifetimeProvider();

   MinimalAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.MinimalAlarmLifetime;
   }
}
