/*
 * Provides one shared three-argument lambda that checks its scope is non-null, looks up a string
 * by resource id through f_2.a and passes it with the composer to N0_2.b. The typed invoke holds
 * the logic, and e is the generic entry point that casts, unboxes and forwards to it.
 */
package app.permissions;

import A.J_2;

import B0.f_2;

import kotlin.Unit;

import P.N0_2;

import R.m_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ButtonContent extends Lambda implements kotlin.jvm.functions.Function3 {
   public static final ButtonContent INSTANCE = new ButtonContent();

   ButtonContent() {
      super(3);
   }

   public final void invoke(J_2 scope, m_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(scope, "$this$FilledTonalButton");
      // For example, changed = 16 with composer.r() true skips straight to composer.z(). Any other
      // masked value, or r() returning false, runs the body.
      if ((changed & 81) != 16 || !composer.r()) {
         if (R.p_2.G()) {
            R.p_2.S(885009834, changed, -1, "com.quanobex.moonworshipper.ui.permissions.ComposableSingletons$MissingPermissionsActivityKt.lambda-1.<anonymous> (MissingPermissionsActivity.kt:93)");
         }

         String text = f_2.a(2132017974, composer, 6);
         N0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (R.p_2.G()) {
            R.p_2.R();
            return;
         }
      } else {
         composer.z();
      }
   }

   @Override
   public Object e(Object scope, Object composer, Object changed) {
      invoke((J_2)scope, (m_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
