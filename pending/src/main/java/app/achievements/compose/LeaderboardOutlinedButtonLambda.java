/*
 * Draws the nav_home string as the content of an outlined button row on the leaderboard screen. It
 * passes y_2.f(16), the J() value and FontWeight.Companion.a(), and skips the work when allowed.
 */
package app.achievements.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import P.N0_2;
import P.U_2;

import Q0.y_2;

import app.theme.XoAlarmTheme;

/* Outlined button label of LeaderboardActivity. */
final class LeaderboardOutlinedButtonLambda extends Lambda implements Function3 {
  public static final LeaderboardOutlinedButtonLambda instance = new LeaderboardOutlinedButtonLambda();

  LeaderboardOutlinedButtonLambda() {
    super(3);
  }

  public final void render(RowScope rowScope, Composer composer, int i) {
    // Fails fast, with a message naming $this$OutlinedButton, if the row scope is null; the scope
    // is not used after this check.
    Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
    // This uses the same skip rule as the filled button: masked flags equal to 16 plus a skipping
    // composer jump straight to the group end.
    if ((i & 81) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1368426615, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$LeaderboardActivityKt.lambda-3.<anonymous> (LeaderboardActivity.kt:246)");
      }
      N0_2.b(StringResources_androidKt.stringResource(R.string.nav_home, composer, 6), null, U_2.a.a(composer, U_2.b).J(), y_2.f(16), null, FontWeight.Companion.a(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // Unboxes the third argument and returns Unit.INSTANCE, because Function3.invoke must return
    // an object.
    this.render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
    return Unit.INSTANCE;
  }
}
