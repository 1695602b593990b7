/*
 * A stateless Function0 singleton, built with arity zero, whose invoke always returns
 * ProductType.GenericMinimalAlarmSubscription; use INSTANCE, since the constructor is
 * package-private.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class GenericMinimalAlarmSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final GenericMinimalAlarmSubscriptionProvider INSTANCE = new GenericMinimalAlarmSubscriptionProvider();

   GenericMinimalAlarmSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.GenericMinimalAlarmSubscription;
   }
}
