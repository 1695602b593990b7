package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() returns ProductType.GenericWakeySubscription, the same type as
 * GenericWakeySubscriptionProvider.
 */
final class GenericWakeyBackupSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final GenericWakeyBackupSubscriptionProvider INSTANCE = new GenericWakeyBackupSubscriptionProvider();

   GenericWakeyBackupSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return ProductType.GenericWakeySubscription;
   }
}
