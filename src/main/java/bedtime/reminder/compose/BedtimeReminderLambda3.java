/*
 * Composable body that shows the R.string.bedtime_reminder_dialog_title string with explicit
 * styling. content builds a 20 sp size, a FontFamily from XoAlarmTheme.getShapes() and the
 * semi-bold FontWeight, reads a value through U_2.a.a(composer, U_2.b).D(), and passes them all to
 * N0_2.b. The usual skip check on the changed flags and the trace bracketing surround that work.
 */
package bedtime.reminder.compose;

import app.theme.XoAlarmTheme;
import com.quanobex.moonworshipper.R;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;

import P.N0_2;
import P.U_2;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class BedtimeReminderLambda3 extends Lambda implements Function2 {
    public static final BedtimeReminderLambda3 INSTANCE = new BedtimeReminderLambda3();

    BedtimeReminderLambda3() {
        super(2);
    }

    public final void content(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1460571866, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-3.<anonymous> (BedtimeReminderActivity.kt:226)");
        }
        String text = StringResources_androidKt.stringResource(R.string.bedtime_reminder_dialog_title, composer, 6);
        // TextUnitKt.getSp packs 20 sp into a long, which is why fontSize is held as a long and
        // not as a pixel count.
        long fontSize = TextUnitKt.getSp(20);
        FontFamily fontFamily = XoAlarmTheme.getShapes();
        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
        // The styled values go in the third, fourth, sixth and seventh positions, and the flag
        // values differ from the 0 and 131070 passed by the unstyled calls.
        N0_2.b(text, null, U_2.a.a(composer, U_2.b).D(), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
