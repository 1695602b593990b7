/*
 * A zero-argument lambda singleton; invoke always returns ProductType.MrScreamyLifetime, and
 * INSTANCE is the one copy meant for callers to share.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class MrScreamyLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final MrScreamyLifetimeProvider INSTANCE = new MrScreamyLifetimeProvider();

   MrScreamyLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.MrScreamyLifetime;
   }
}
