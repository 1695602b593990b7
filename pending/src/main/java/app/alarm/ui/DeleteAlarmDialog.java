package app.alarm.ui;

import A.V_2;

import R.K0_2;
import R.U0_2;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alarm.update.AlarmViewModel;

public abstract class DeleteAlarmDialog {
    /**
     * Confirmation dialog for deleting alarmModel, wired to the AlarmViewModel from the nearest
     * ViewModelStoreOwner. Confirm finishes an Activity context and deletes; cancel and dismiss go
     * to two different view-model calls.
     */
    public static final void DeleteAlarmDialog(final Alarm alarmModel, R.m_2 $composer, final int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
        R.m_2 $composer2 = $composer.o(289583046);
        if (R.p_2.G()) {
            R.p_2.S(289583046, $changed, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog (DeleteAlarmDialog.kt:23)");
        }
        final Context context = (Context) $composer2.y(AndroidCompositionLocals_androidKt.g());
        // e(1729797275) is closed by the K() right after the view model is fetched. Keep the
        // lookup between them.
        $composer2.e(1729797275);
        ViewModelStoreOwner storeOwner = D1.a_2.a_5.a($composer2, 6);
        // With no owner present, the dialog cannot be built and throws IllegalStateException.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners implementing HasDefaultViewModelProviderFactory supply their own extras; all
        // others get C1.a_2.a_3.b.
        C1.a_2 creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).l() : C1.a_2.a_3.b;
        ViewModel viewModel = D1.c_2.b(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlarmViewModel.class), storeOwner, null, null, creationExtras, $composer2, 0, 0);
        $composer2.K();
        final AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
        Modifier dialogModifier = V_2.a(Modifier.a_5);
        // The first two flags enable dismissal by back press and by outside tap, and both reach
        // onDismiss.
        DialogProperties dialogProperties = new DialogProperties(true, true, null, false, false, 12, null);
        final class DismissRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DismissRequestLambda() {
                super(0);
            }

            public final void invoke() {
                // Dismissal passes alarmModel to onDeleteDialogDismissed, while the cancel button
                // calls cancelDeleteAlarm without the alarm. The two paths differ.
                alarmViewModel.onDeleteDialogDismissed(alarmModel);
            }

            @Override
            public Object c() {
                invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
        kotlin.jvm.functions.Function0 onDismiss = new DismissRequestLambda();
        final class ConfirmButtonLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ConfirmButtonLambda() {
                super(2);
            }

            public final void render(R.m_2 $composer, int changed2) {
                if ((changed2 & 11) == 2 && $composer.r()) {
                    $composer.z();
                    return;
                }
                if (R.p_2.G()) {
                    R.p_2.S(673406478, changed2, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog.<anonymous> (DeleteAlarmDialog.kt:53)");
                }
                P.p_2.d(new DeleteAlarmConfirmAction(context, alarmViewModel, alarmModel), null, false, null, null, null, null, null, null, DeleteAlarmDialogSingletons.instance.getLambda1(), $composer, 805306368, 510);
                if (R.p_2.G()) {
                    R.p_2.R();
                }
            }

            @Override
            public Object invoke(Object $composer, Object changed2) {
                render((R.m_2) $composer, ((Number) changed2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        final class DeleteAlarmDialogButtons extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            DeleteAlarmDialogButtons() {
                super(2);
            }

            public final void render(R.m_2 $composer, int changed2) {
                if ((changed2 & 11) == 2 && $composer.r()) {
                    $composer.z();
                    return;
                }
                if (R.p_2.G()) {
                    R.p_2.S(-274645488, changed2, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog.<anonymous> (DeleteAlarmDialog.kt:65)");
                }
                kotlin.jvm.functions.Function0 onCancel = new DeleteAlarmDismissAction(alarmViewModel);
                P.p_2.d(onCancel, null, false, null, null, null, null, null, null, DeleteAlarmDialogSingletons.instance.getLambda2(), $composer, 805306368, 510);
                if (R.p_2.G()) {
                    R.p_2.R();
                }
            }

            @Override
            public Object invoke(Object $composer, Object changed2) {
                render((R.m_2) $composer, ((Number) changed2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // Keys 673406478 and -274645488 must equal the keys each lambda passes to S().
        P.j_2.a(onDismiss, Z.c_2.b($composer2, 673406478, true, new ConfirmButtonLambda()), dialogModifier, Z.c_2.b($composer2, -274645488, true, new DeleteAlarmDialogButtons()), DeleteAlarmDialogSingletons.instance.getLambda3(), DeleteAlarmDialogSingletons.instance.getLambda4(), DeleteAlarmDialogSingletons.instance.getLambda5(), null, 0L, 0L, 0L, 0L, 0.0f, dialogProperties, $composer2, 1797168, 3072, 8064);
        if (R.p_2.G()) {
            R.p_2.R();
        }
        // v() may return null; the restart lambda is attached only when it does not.
        U0_2 endRestartGroup = $composer2.v();
        if (endRestartGroup != null) {
            final class RecomposeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void render(R.m_2 $composer, int changed2) {
                    // Re-runs with $changed | 1, so the lowest bit is always set: 0 becomes 1, and
                    // 6 becomes 7.
                    DeleteAlarmDialog(alarmModel, $composer, K0_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object $composer, Object changed2) {
                    render((R.m_2) $composer, ((Number) changed2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RecomposeLambda());
        }
    }
}
