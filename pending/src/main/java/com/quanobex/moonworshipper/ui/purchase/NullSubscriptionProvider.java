package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import collections.support.q_2;

/**
 * Shared singleton. c() always returns null, so no product type is supplied.
 */
final class NullSubscriptionProvider extends q_2 implements aa.a_2 {

   public static final NullSubscriptionProvider INSTANCE = new NullSubscriptionProvider();

   NullSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType c() {
      return (ProductType)null;
   }
}
