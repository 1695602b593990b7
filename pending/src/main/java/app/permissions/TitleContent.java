/*
 * Provides one shared two-argument lambda that looks up a string by resource id and passes it to
 * N0_2.b. Along with it go the composer, a value from U_2.a.a(composer, U_2.b).D(), a size from
 * y_2.f(20), the font family from AppFonts and B_2.b.g() as the weight. The generic invoke casts,
 * unboxes and forwards to the typed one.
 */
package app.permissions;

import B0.f_2;

import J0.B_2;
import J0.k_2;

import kotlin.Unit;

import P.N0_2;
import P.U_2;

import Q0.y_2;

import R.m_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import theme.AppFonts;

final class TitleContent extends Lambda implements Function2 {
   public static final TitleContent INSTANCE = new TitleContent();

   TitleContent() {
      super(2);
   }

   public final void invoke(m_2 composer, int changed) {
      // For example, changed = 2 with composer.r() true runs only composer.z(). Any other masked
      // value, or r() returning false, builds the title.
      if ((changed & 11) != 2 || !composer.r()) {
         if (R.p_2.G()) {
            R.p_2.S(261783916, changed, -1, "com.quanobex.moonworshipper.ui.permissions.ComposableSingletons$MissingPermissionsActivityKt.lambda-2.<anonymous> (MissingPermissionsActivity.kt:129)");
         }

         String text = f_2.a(2132017676, composer, 6);
         long fontSize = y_2.f(20);
         k_2 fontFamily = AppFonts.getFontFamily();
         B_2 fontWeight = B_2.b.g();
         N0_2.b(text, null, U_2.a.a(composer, U_2.b).D(), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
         if (R.p_2.G()) {
            R.p_2.R();
            return;
         }
      } else {
         composer.z();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((m_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
