/*
 * A zero-argument Kotlin lambda held as the shared INSTANCE; each call to invoke yields
 * ProductType.BuddyAlarmSubscription and keeps no state between calls.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class BuddyAlarmSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final BuddyAlarmSubscriptionProvider INSTANCE = new BuddyAlarmSubscriptionProvider();

   BuddyAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.BuddyAlarmSubscription;
   }
}
