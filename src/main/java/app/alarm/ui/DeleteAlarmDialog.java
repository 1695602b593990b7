/*
 * Composable that assembles a delete confirmation for one AlarmUiModel. It reads the Context and
 * an AlarmViewModel from the composition, then passes P.j_2.a a dismiss callback, a confirm-button
 * lambda that builds DeleteAlarmConfirmAction, a second button lambda that builds
 * DeleteAlarmDismissAction, three lambdas from DeleteAlarmDialogSingletons, an imePadding modifier
 * and DialogProperties. The local lambda classes capture alarmModel, context and alarmViewModel
 * from the enclosing call. After the body it registers RecomposeLambda, so the composer can run
 * DeleteAlarmDialog again with the same model.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import window.DialogProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alarm.update.AlarmViewModel;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public abstract class DeleteAlarmDialog {
    public static final void DeleteAlarmDialog(final AlarmUiModel alarmModel, Composer $composer, final int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
        // startRestartGroup(289583046) is closed by endRestartGroup() near the end; no statement
        // between them returns early, and the trace key 289583046 equals this group key.
        Composer $composer2 = $composer.startRestartGroup(289583046);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(289583046, $changed, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog (DeleteAlarmDialog.kt:23)");
        }
        // The Context comes from LocalContext at the call site and is used only by
        // DeleteAlarmConfirmAction, to finish an Activity.
        final Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // startReplaceableGroup(1729797275) is closed by the endReplaceableGroup() right after the view model is fetched. Keep the
        // lookup between them.
        $composer2.startReplaceableGroup(1729797275);
        // Without a ViewModelStoreOwner in scope, the call ends with IllegalStateException and no
        // view model is created.
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, 6);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners implementing HasDefaultViewModelProviderFactory supply their own extras; all
        // others get CreationExtras.Empty.INSTANCE.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // viewModel returns the AlarmViewModel already held by this owner or creates it on first
        // request, so this composable shares one instance with other callers using the same owner;
        // creationExtras go to the factory.
        ViewModel viewModel = ViewModelKt.viewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlarmViewModel.class), storeOwner, null, null, creationExtras, $composer2, 0, 0);
        $composer2.endReplaceableGroup();
        final AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
        // imePadding adds padding equal to the input-method insets to the modifier handed to
        // P.j_2.a.
        Modifier dialogModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
        DialogProperties dialogProperties = new DialogProperties(true, true, null, false, false, 12, null);
        final class DismissRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DismissRequestLambda() {
                super(0);
            }

            /**
             * Dismissal through onDismiss calls onDeleteDialogDismissed with the model, while the
             * cancel button's DeleteAlarmDismissAction calls cancelDeleteAlarm with no argument,
             * so the two paths reach different view model methods.
             */
            public final void dismiss() {
                alarmViewModel.onDeleteDialogDismissed(alarmModel);
            }

            @Override
            public Object invoke() {
                dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
        kotlin.jvm.functions.Function0 onDismiss = new DismissRequestLambda();
        final class ConfirmButtonLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ConfirmButtonLambda() {
                super(2);
            }

            public final void render(Composer $composer, int changed2) {
                // Mask 11: changed2 = 6 gives 6 & 11 = 2, so getSkipping() decides whether to
                // skip; changed2 = 3 gives 3, and the button is always rendered.
                if ((changed2 & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(673406478, changed2, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog.<anonymous> (DeleteAlarmDialog.kt:53)");
                }
                // A new DeleteAlarmConfirmAction is created on each render and captures the
                // current context, view model and model; the button content is getLambda1() from
                // DeleteAlarmDialogSingletons.
                ButtonKt.TextButton(new DeleteAlarmConfirmAction(context, alarmViewModel, alarmModel), null, false, null, null, null, null, null, null, DeleteAlarmDialogSingletons.INSTANCE.getLambda1(), $composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object $composer, Object changed2) {
                render((Composer) $composer, ((Number) changed2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        final class DeleteAlarmDialogButtons extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            DeleteAlarmDialogButtons() {
                super(2);
            }

            public final void render(Composer $composer, int changed2) {
                if ((changed2 & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-274645488, changed2, -1, "com.example.alarmclock.ui.main.list.DeleteAlarmDialog.<anonymous> (DeleteAlarmDialog.kt:65)");
                }
                // The cancel action receives only the view model, so the alarm model is not passed
                // on; the button content is getLambda2().
                kotlin.jvm.functions.Function0 onCancel = new DeleteAlarmDismissAction(alarmViewModel);
                ButtonKt.TextButton(onCancel, null, false, null, null, null, null, null, null, DeleteAlarmDialogSingletons.INSTANCE.getLambda2(), $composer, 805306368, 510);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object $composer, Object changed2) {
                render((Composer) $composer, ((Number) changed2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // Keys 673406478 and -274645488 must equal the keys each lambda passes to traceEventStart().
        P.j_2.a(onDismiss, ComposableLambdaKt.composableLambda($composer2, 673406478, true, new ConfirmButtonLambda()), dialogModifier, ComposableLambdaKt.composableLambda($composer2, -274645488, true, new DeleteAlarmDialogButtons()), DeleteAlarmDialogSingletons.INSTANCE.getLambda3(), DeleteAlarmDialogSingletons.INSTANCE.getLambda4(), DeleteAlarmDialogSingletons.INSTANCE.getLambda5(), null, 0L, 0L, 0L, 0L, 0.0f, dialogProperties, $composer2, 1797168, 3072, 8064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup() may return null; the restart lambda is attached only when it does not.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class RecomposeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void render(Composer $composer, int changed2) {
                    // Recomposition replays the whole function with the captured alarmModel;
                    // $changed | 1 sets bit 0 before updateChangedFlags adjusts the flags for the
                    // new pass.
                    DeleteAlarmDialog(alarmModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object $composer, Object changed2) {
                    render((Composer) $composer, ((Number) changed2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // updateScope attaches the lambda to this restart scope, and the composer calls it
            // when the scope is invalidated.
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
