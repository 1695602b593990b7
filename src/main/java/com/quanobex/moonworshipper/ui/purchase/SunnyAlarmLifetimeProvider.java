/*
 * A Kotlin Function0 singleton built with arity zero; invoke returns
 * ProductType.SunnyAlarmLifetime every time, and callers use INSTANCE.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class SunnyAlarmLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final SunnyAlarmLifetimeProvider INSTANCE = new SunnyAlarmLifetimeProvider();

   SunnyAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.SunnyAlarmLifetime;
   }
}
