package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns ProductType.MrScreamyLifetime; it keeps no state.
 */
final class MrScreamyLifetimeProvider extends q_2 implements aa.a_2 {

   public static final MrScreamyLifetimeProvider INSTANCE = new MrScreamyLifetimeProvider();

   MrScreamyLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.MrScreamyLifetime;
   }
}
