package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.SnoozeVaultLifetime; it keeps no state.
 */
final class SnoozeVaultLifetimeProvider extends q_2 implements aa.a_2 {

   public static final SnoozeVaultLifetimeProvider INSTANCE = new SnoozeVaultLifetimeProvider();

   SnoozeVaultLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.SnoozeVaultLifetime;
   }
}
