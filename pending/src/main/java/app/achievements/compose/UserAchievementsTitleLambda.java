/*
 * Draws the heading text of the user achievements screen through K.i_2.a, passing y_2.f(20), the
 * D() value and FontWeight.Companion.g(), and skips the work when the composer allows.
 */
package app.achievements.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import P.U_2;

import Q0.y_2;

import app.theme.XoAlarmTheme;

/* Heading text of UserAchievementsActivity. */
final class UserAchievementsTitleLambda extends Lambda implements Function2 {
  public static final UserAchievementsTitleLambda instance = new UserAchievementsTitleLambda();

  UserAchievementsTitleLambda() {
    super(2);
  }

  public final void render(Composer composer, int i) {
    if ((i & 11) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(418740009, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$UserAchievementsActivityKt.lambda-2.<anonymous> (UserAchievementsActivity.kt:280)");
      }
      // The text is a literal, not a string resource, so it stays the same in every locale. The
      // int after composer, 1772550, differs from the 1772544 passed by the resource-based
      // lambdas.
      K.i_2.a("Your Achievements", null, U_2.a.a(composer, U_2.b).D(), y_2.f(20), null, FontWeight.Companion.g(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130962);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    this.render((Composer) p1, ((Number) p2).intValue());
    return Unit.INSTANCE;
  }
}
