/*
 * A shared Kotlin lambda with no arguments whose invoke returns a null ProductType on every call;
 * callers receiving it must allow for null.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class NullSubscriptionProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final NullSubscriptionProvider INSTANCE = new NullSubscriptionProvider();

   NullSubscriptionProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return (ProductType)null;
   }
}
