/*
 * A shared, stateless Function0 instance; invoke takes no arguments and always returns
 * ProductType.GenericWakeySubscription, the constant that GenericWakeyBackupSubscriptionProvider
 * also returns.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class GenericWakeySubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final GenericWakeySubscriptionProvider INSTANCE = new GenericWakeySubscriptionProvider();

   GenericWakeySubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.GenericWakeySubscription;
   }
}
