/*
 * A zero-arity Kotlin lambda singleton whose invoke returns ProductType.GenericWakeySubscription,
 * the same value that GenericWakeySubscriptionProvider returns, so both supply one product type.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class GenericWakeyBackupSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final GenericWakeyBackupSubscriptionProvider INSTANCE = new GenericWakeyBackupSubscriptionProvider();

   GenericWakeyBackupSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return ProductType.GenericWakeySubscription;
   }
}
