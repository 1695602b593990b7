/*
 * A zero-arity Function0 singleton whose invoke always yields null instead of a ProductType, so
 * any caller must handle a null result.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.billing.ProductType;

import kotlin.jvm.internal.Lambda;

final class NullLifetimeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

   public static final NullLifetimeProvider INSTANCE = new NullLifetimeProvider();

   NullLifetimeProvider() {
      super(0);
   }

   @Override
   public final ProductType invoke() {
      return (ProductType)null;
   }
}
