/*
 * Draws the content of a filled button row on the leaderboard screen. It shows the filled Login
 * icon, a gap and the login_google label, and skips the work when the composer allows.
 * LeaderboardComposables wraps the shared instance under -1952165639, the same key traced here.
 */
package app.achievements.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import A.M_2;

import P.U_2;

import Q0.y_2;

import app.theme.XoAlarmTheme;

/* Button content of LeaderboardActivity: an icon, a gap and a label. */
final class LeaderboardButtonLambda extends Lambda implements Function3 {
  public static final LeaderboardButtonLambda instance = new LeaderboardButtonLambda();

  LeaderboardButtonLambda() {
    super(3);
  }

  public final void render(RowScope rowScope, Composer composer, int i) {
    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
    // Work is skipped only when the masked flags in i equal 16 and the composer reports skipping;
    // in that case skipToGroupEnd keeps the earlier output.
    if ((i & 81) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1952165639, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$LeaderboardActivityKt.lambda-2.<anonymous> (LeaderboardActivity.kt:181)");
      }
      // The icon and the label both use login_google and the same z() value, so change them
      // together.
      K.g_2.b(androidx.compose.material.icons.filled.LoginKt.getLogin(L.a_2.a.a()), StringResources_androidKt.stringResource(R.string.login_google, composer, 6), null, U_2.a.a(composer, U_2.b).z(), composer, 0, 4);
      M_2.a(l_2.s(Modifier.Companion, Q0.i_2.o(8)), composer, 6);
      K.i_2.a(StringResources_androidKt.stringResource(R.string.login_google, composer, 6), null, U_2.a.a(composer, U_2.b).z(), y_2.f(16), null, FontWeight.Companion.a(), XoAlarmTheme.getShapes(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // The boxed int is unwrapped through Number, and wrong argument types throw
    // ClassCastException.
    this.render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
    return Unit.INSTANCE;
  }
}
