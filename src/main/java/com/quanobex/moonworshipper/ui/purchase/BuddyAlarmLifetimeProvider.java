/*
 * A stateless Kotlin Function0 singleton of arity zero whose invoke always returns
 * ProductType.BuddyAlarmLifetime; callers share INSTANCE rather than building new ones.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class BuddyAlarmLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final BuddyAlarmLifetimeProvider INSTANCE = new BuddyAlarmLifetimeProvider();

   BuddyAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.BuddyAlarmLifetime;
   }
}
