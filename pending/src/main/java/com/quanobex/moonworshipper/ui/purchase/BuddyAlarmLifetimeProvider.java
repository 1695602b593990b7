package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.BuddyAlarmLifetime; it keeps no state.
 */
final class BuddyAlarmLifetimeProvider extends q_2 implements aa.a_2 {

   public static final BuddyAlarmLifetimeProvider INSTANCE = new BuddyAlarmLifetimeProvider();

   BuddyAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.BuddyAlarmLifetime;
   }
}
