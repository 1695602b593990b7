package app.alarm.ui;

import A.V_2;

import P.R0_2;
import P.d0_2;

import R.B1_2;
import R.K0_2;
import R.U0_2;
import R.W0_2;
import R.m1_2;
import R.q0_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import kotlin.jvm.internal.Reflection;

import app.alarm.update.AlarmViewModel;

import w0.G_2;

/**
 * Builds the label-editing dialog for one alarm. Confirm saves the typed text with
 * updateAlarmLabel. The dismiss button and the dialog's own dismiss request both call
 * clearCurrentAlarm and never save the text.
 */
public abstract class AlarmLabelDialogKt {
    public static final void AlarmLabelDialog(Alarm alarmModel, R.m_2 parentComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
        R.m_2 composer = parentComposer.o(181652008);
        if (R.p_2.G()) {
            R.p_2.S(181652008, changed, -1,
                    "com.example.moonworshipper.ui.main.list.AlarmLabelDialog (AlarmLabelDialog.kt:46)");
        }
        R0_2.D(0, 0, false, composer, 0, 7);
        composer.e(1729797275);
        g0_2 viewModelStoreOwner = D1.a_2.a_5.a(composer, 6);
        // A ViewModelStoreOwner must be present. Without one, composing this throws
        // IllegalStateException instead of building a view model with no owner.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // When the owner is an androidx.lifecycle.m_2, its own extras are used. Any other owner
        // gets the fallback C1.a_2.a_3.b.
        C1.a_2 creationExtras = viewModelStoreOwner instanceof androidx.lifecycle.m_2
                ? ((androidx.lifecycle.m_2) viewModelStoreOwner).l()
                : C1.a_2.a_3.b;
        a0_2 rawViewModel = D1.c_2.b(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), viewModelStoreOwner, null, null, creationExtras,
                composer, 0, 0);
        composer.K();
        AlarmViewModel viewModel = (AlarmViewModel) rawViewModel;
        // Remembered text state, seeded with the alarm's custom label if it has one.
        composer.e(-1517167564);
        Object remembered = composer.f();
        // The seed is built only when nothing is stored yet. Later passes keep what the user typed
        // and don't reset it to the alarm's label.
        if (remembered == R.m_2.a.a()) {
            WakeupLabel label = alarmModel.getLabel();
            // Only a CustomLabel seeds the field. Any other label kind, or a null label text,
            // starts the field as "".
            if (!(label instanceof WakeupLabel.CustomLabel)) {
                label = null;
            }
            String labelText;
            if (label == null || (labelText = label.getLabel()) == null) {
                labelText = "";
            }
            // The state holds a String from the start, which is what the casts in readLabel rely
            // on.
            remembered = m1_2.i(labelText, null, 2, null);
            composer.F(remembered);
        }
        q0_2 labelState = (q0_2) remembered;
        composer.K();
        androidx.compose.ui.d_2 dialogModifier = V_2.a(androidx.compose.ui.d_2.a_5);
        androidx.compose.ui.window.g_2 dialogProperties = new androidx.compose.ui.window.g_2(true, true, null, false,
                false, 12, null);
        // Only clears the current alarm. Text typed before dismissing is dropped.
        final class DismissRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DismissRequest() {
                super(0);
            }

            public final void dismiss() {
                viewModel.clearCurrentAlarm(alarmModel);
            }

            @Override
            public Object c() {
                dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
        DismissRequest onDismissRequest = new DismissRequest();
        final class ConfirmButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ConfirmButton() {
                super(2);
            }

            public final void content(R.m_2 innerComposer, int innerChanged) {
                if ((innerChanged & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.z();
                } else {
                    if (R.p_2.G()) {
                        R.p_2.S(-1793365392, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:78)");
                    }
                    // The action gets the state object, not its current text. It reads the text
                    // when clicked, so confirm saves the latest edit.
                    P.p_2.d(new SaveLabelAction(viewModel, alarmModel, labelState), null, false, null, null, null,
                            null, null, null, AlarmLabelDialogSingletons.INSTANCE.confirmButtonContent(),
                            innerComposer, 805306368, 510);
                    if (R.p_2.G()) {
                        R.p_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((R.m_2) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        Z.a_2 confirmButton = Z.c_2.b(composer, -1793365392, true, new ConfirmButton());
        final class DismissButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            DismissButton() {
                super(2);
            }

            public final void content(R.m_2 innerComposer, int innerChanged) {
                if ((innerChanged & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.z();
                } else {
                    if (R.p_2.G()) {
                        R.p_2.S(2067096306, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:87)");
                    }
                    P.p_2.d(new DismissAlarmAction(viewModel, alarmModel), null, false, null, null, null, null, null,
                            null, AlarmLabelDialogSingletons.INSTANCE.dismissButtonContent(), innerComposer,
                            805306368, 510);
                    if (R.p_2.G()) {
                        R.p_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((R.m_2) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        Z.a_2 dismissButton = Z.c_2.b(composer, 2067096306, true, new DismissButton());
        AlarmLabelDialogSingletons singletons = AlarmLabelDialogSingletons.INSTANCE;
        kotlin.jvm.functions.Function2 icon = singletons.iconContent();
        kotlin.jvm.functions.Function2 title = singletons.titleContent();
        // Dialog body: a column holding the label text field.
        final class LabelField extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            LabelField() {
                super(2);
            }

            public final void content(R.m_2 innerComposer, int innerChanged) {
                if ((innerChanged & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.z();
                } else {
                    if (R.p_2.G()) {
                        R.p_2.S(-732145739, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:96)");
                    }
                    d0.b_2.b_3 horizontalAlignment = d0.b_2.a.f();
                    q0_2 state = labelState;
                    innerComposer.e(-483455358);
                    androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
                    G_2 measurePolicy = A.i_2.a(A.b_2.a.f(), horizontalAlignment, innerComposer, 48);
                    innerComposer.e(-1323940314);
                    int compositeKeyHash = R.j_2.a(innerComposer, 0);
                    R.x_2 localMap = innerComposer.C();
                    y0.g_2.a_2 nodeFactory = y0.g_2.A;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.a();
                    kotlin.jvm.functions.Function3 materializer = w0.w_2.a(modifierCompanion);
                    if (!(innerComposer.t() instanceof R.f_2)) {
                        R.j_2.c();
                    }
                    innerComposer.q();
                    if (innerComposer.l()) {
                        innerComposer.N(nodeConstructor);
                    } else {
                        innerComposer.E();
                    }
                    R.m_2 updater = B1_2.a(innerComposer);
                    B1_2.b(updater, measurePolicy, nodeFactory.c());
                    B1_2.b(updater, localMap, nodeFactory.e());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.b();
                    if (updater.l() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                        updater.F(compositeKeyHash);
                        updater.Q(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.e(W0_2.a(W0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    A.l_2 columnScope = A.l_2.a;
                    // This pass reads the state. Edits come back through the handler below and
                    // show up on the next pass.
                    String currentLabel = AlarmLabelDialogKt.getLabel(state);
                    innerComposer.e(-2110311262);
                    Object rememberedHandler = innerComposer.f();
                    // The handler is stored once, so the same instance is reused on every pass
                    // rather than rebuilt.
                    if (rememberedHandler == R.m_2.a.a()) {
                        rememberedHandler = new LabelChangeHandler(state);
                        innerComposer.F(rememberedHandler);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) rememberedHandler;
                    innerComposer.K();
                    d0_2.a(currentLabel, onValueChange, null, false, false, null,
                            AlarmLabelDialogSingletons.INSTANCE.fieldLabelContent(), null, null, null, null, null,
                            null, false, null, null, null, true, 0, 0, null, null, null, innerComposer, 1572912,
                            12582912, 0, 8257468);
                    innerComposer.K();
                    innerComposer.L();
                    innerComposer.K();
                    innerComposer.K();
                    if (R.p_2.G()) {
                        R.p_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((R.m_2) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        Z.a_2 text = Z.c_2.b(composer, -732145739, true, new LabelField());
        // The confirm and dismiss slots hold the two button bodies built above. The text slot
        // holds the label field.
        P.j_2.a(onDismissRequest, confirmButton, dialogModifier, dismissButton, icon, title, text, null, 0L, 0L, 0L,
                0L, 0.0F, dialogProperties, composer, 1797168, 3072, 8064);
        if (R.p_2.G()) {
            R.p_2.R();
        }
        // No restart is registered when v() returns null.
        U0_2 scope = composer.v();
        if (scope != null) {
            // Re-invokes this composable when its scope restarts.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(R.m_2 innerComposer, int innerChanged) {
                    // Re-enters with the same alarm and the caller's flags with bit 1 set, passed
                    // through K0_2.a.
                    AlarmLabelDialogKt.AlarmLabelDialog(alarmModel, innerComposer, K0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((R.m_2) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * The cast holds only while every write to this state is a String, as at the seed and in
     * setLabel.
     */
    private static final String readLabel(q0_2 state) {
        return (String) state.getValue_2();
    }

    private static final void writeLabel(q0_2 state, String value) {
        state.setValue(value);
    }

    /**
     * Public read access to the label state, used by SaveLabelAction.
     */
    public static final String getLabel(q0_2 state) {
        return readLabel(state);
    }

    /**
     * Public write access to the label state, used by LabelChangeHandler.
     */
    public static final void setLabel(q0_2 state, String value) {
        writeLabel(state, value);
    }
}
