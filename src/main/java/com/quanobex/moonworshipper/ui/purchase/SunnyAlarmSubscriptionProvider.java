/*
 * A stateless zero-arity lambda exposed as INSTANCE, whose invoke always supplies
 * ProductType.SunnyAlarmSubscription and never returns null.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class SunnyAlarmSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final SunnyAlarmSubscriptionProvider INSTANCE = new SunnyAlarmSubscriptionProvider();

   SunnyAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.SunnyAlarmSubscription;
   }
}
