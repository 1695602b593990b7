/*
 * A stateless Kotlin Function0 of arity zero, exposed as INSTANCE, whose invoke always hands back
 * ProductType.MinimalAlarmLifetime without reading any state.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class MinimalAlarmLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final MinimalAlarmLifetimeProvider INSTANCE = new MinimalAlarmLifetimeProvider();

   MinimalAlarmLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.MinimalAlarmLifetime;
   }
}
