/*
 * Emits one fixed element for an item scope on the user achievements screen. M_2.a receives a
 * modifier built by l_2.g from Q0.i_2.o(96), nothing else is drawn, and the work is skipped when
 * the composer allows.
 */
package app.achievements.compose;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import A.M_2;

/* List item of UserAchievementsActivity that only adds empty space. */
final class UserAchievementsItemLambda extends Lambda implements Function3 {
  public static final UserAchievementsItemLambda instance = new UserAchievementsItemLambda();

  UserAchievementsItemLambda() {
    super(3);
  }

  public final void render(B.c_2 itemScope, Composer composer, int i) {
    // Throws, with a message naming $this$item, if the scope is null; the scope is not used
    // otherwise.
    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
    if ((i & 81) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-43565712, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$UserAchievementsActivityKt.lambda-1.<anonymous> (UserAchievementsActivity.kt:144)");
      }
      // Starts from a fresh Modifier.Companion, so no outer modifier applies here; 96 is the only
      // value to change for more or less space.
      M_2.a(l_2.g(Modifier.Companion, Q0.i_2.o(96)), composer, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    this.render((B.c_2) p1, (Composer) p2, ((Number) p3).intValue());
    return Unit.INSTANCE;
  }
}
