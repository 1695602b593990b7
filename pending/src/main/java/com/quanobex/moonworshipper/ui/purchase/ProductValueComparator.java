/*
 * Compares two items by casting each to IconOption.ProductValue and passing their sort keys to
 * R9.a_2.d, so other types fail the cast.
 */
package com.quanobex.moonworshipper.ui.purchase;

import java.util.Comparator;

public final class ProductValueComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return R9.a_2.d(((IconOption.ProductValue)a).getSortKey(), ((IconOption.ProductValue)b).getSortKey());
   }
}
