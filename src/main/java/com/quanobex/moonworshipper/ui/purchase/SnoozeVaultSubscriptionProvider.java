/*
 * A shared zero-argument Kotlin lambda whose invoke returns ProductType.SnoozeVaultSubscription on
 * every call and keeps no state of its own.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class SnoozeVaultSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final SnoozeVaultSubscriptionProvider INSTANCE = new SnoozeVaultSubscriptionProvider();

   SnoozeVaultSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.SnoozeVaultSubscription;
   }
}
