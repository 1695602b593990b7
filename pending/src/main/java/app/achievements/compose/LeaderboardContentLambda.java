/*
 * Draws the rank_label string for the leaderboard screen through N0_2.b, passing y_2.f(20), the
 * D() value and FontWeight.Companion.g(), and skips itself when nothing changed.
 */
package app.achievements.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import P.N0_2;
import P.U_2;

import Q0.y_2;

import app.theme.XoAlarmTheme;

/* Text content shown by LeaderboardActivity. */
final class LeaderboardContentLambda extends Lambda implements Function2 {
  public static final LeaderboardContentLambda instance = new LeaderboardContentLambda();

  LeaderboardContentLambda() {
    super(2);
  }

  public final void render(Composer composer, int i) {
    // Renders unless the masked flags of i equal 2 while the composer is skipping; in that case
    // skipToGroupEnd reuses the prior result.
    if ((i & 11) != 2 || !composer.getSkipping()) {
      // Trace start and end run only while tracing is active, and each start is matched by the
      // traceEventEnd below.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(618657146, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$LeaderboardActivityKt.lambda-1.<anonymous> (LeaderboardActivity.kt:119)");
      }
      N0_2.b(StringResources_androidKt.stringResource(R.string.rank_label, composer, 6), null, U_2.a.a(composer, U_2.b).D(), y_2.f(20), null, FontWeight.Companion.g(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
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
