/*
 * Draws the togo string for the achievements screen through N0_2.b at 20 sp and semi-bold weight,
 * with the theme FontFamily and the D() value, and skips the work when the composer allows.
 */
package app.achievements.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.quanobex.moonworshipper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import P.N0_2;
import P.U_2;

import androidx.compose.ui.unit.TextUnitKt;

import app.theme.XoAlarmTheme;

/* Text content shown by AchievementsActivity. */
final class AchievementsContentLambda extends Lambda implements Function2 {
  public static final AchievementsContentLambda instance = new AchievementsContentLambda();

  AchievementsContentLambda() {
    super(2);
  }

  public final void render(Composer composer, int i) {
    // The draw is skipped only when the masked flags of i equal 2 and the composer is skipping;
    // then skipToGroupEnd keeps the previous output.
    if ((i & 11) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-76003511, i, -1, "com.quanobex.moonworshipper.features.achievements.ui.ComposableSingletons$AchievementsActivityKt.lambda-1.<anonymous> (AchievementsActivity.kt:106)");
      }
      String togo = StringResources_androidKt.stringResource(R.string.togo, composer, 6);
      // getSp(20) gives a TextUnit that is packed into a long, which is why sp is declared as a
      // long.
      long sp = TextUnitKt.getSp(20);
      // Despite its name, getShapes() returns a FontFamily here.
      FontFamily shapes = XoAlarmTheme.getShapes();
      FontWeight FontW = FontWeight.Companion.getSemiBold();
      N0_2.b(togo, null, U_2.a.a(composer, U_2.b).D(), sp, null, FontW, shapes, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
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
