package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.SunnyAlarmLifetime; it keeps no state.
 */
final class SunnyAlarmLifetimeProvider extends q_2 implements aa.a_2 {

   public static final SunnyAlarmLifetimeProvider INSTANCE = new SunnyAlarmLifetimeProvider();

   SunnyAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.SunnyAlarmLifetime;
   }
}
