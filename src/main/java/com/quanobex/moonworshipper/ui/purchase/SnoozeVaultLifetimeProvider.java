/*
 * A stateless Function0 singleton of arity zero; invoke ignores all context and always returns
 * ProductType.SnoozeVaultLifetime to whoever holds INSTANCE.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class SnoozeVaultLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final SnoozeVaultLifetimeProvider INSTANCE = new SnoozeVaultLifetimeProvider();

   SnoozeVaultLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.SnoozeVaultLifetime;
   }
}
