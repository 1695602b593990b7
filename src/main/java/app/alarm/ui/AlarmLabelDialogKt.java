/*
 * Builds an editing prompt for one alarm's label. It fetches an AlarmViewModel scoped to the
 * current ViewModelStoreOwner and remembers one MutableState holding the label text. It then hands
 * P.j_2.a a dismiss-request callback, confirm and dismiss buttons, two singleton icon and title
 * lambdas, and a body with a text field. Edits flow from the field through LabelChangeHandler into
 * that state. The confirm button's SaveLabelAction reads the state back and calls
 * updateAlarmLabel, while the dismiss request and the dismiss button both call clearCurrentAlarm.
 * The other classes reach that state only through getLabel and setLabel.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.OutlinedTextFieldKt;

import R.B1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import R.W0_2;
import R.m1_2;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;

import app.alarm.update.AlarmViewModel;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public abstract class AlarmLabelDialogKt {
    /**
     * Each composition runs between startRestartGroup and endRestartGroup with the same key, so
     * the runtime can restart this call. Unlike AlarmSectionRow, this body never tests changed for
     * a skip, so it runs in full whenever it is called.
     */
    public static final void AlarmLabelDialog(AlarmUiModel alarmModel, Composer parentComposer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
        Composer composer = parentComposer.startRestartGroup(181652008);
        // Tracing is paired: this traceEventStart matches the traceEventEnd after the prompt is
        // emitted, and both run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(181652008, changed, -1,
                    "com.example.moonworshipper.ui.main.list.AlarmLabelDialog (AlarmLabelDialog.kt:46)");
        }
        TimePickerKt.rememberTimePickerState(0, 0, false, composer, 0, 7);
        composer.startReplaceableGroup(1729797275);
        // getCurrent gives null when no owner is provided through LocalViewModelStoreOwner, and
        // the code then fails at once with an IllegalStateException instead of building a view
        // model with no store.
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // When the owner is a HasDefaultViewModelProviderFactory, its own extras are used. Any other owner
        // gets the fallback CreationExtras.Empty.INSTANCE.
        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // The lookup is keyed by the AlarmViewModel class with no explicit key, so every
        // composition under the same owner receives the same instance rather than a new one.
        ViewModel rawViewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), viewModelStoreOwner, null, null, creationExtras,
                composer, 0, 0);
        composer.endReplaceableGroup();
        AlarmViewModel viewModel = (AlarmViewModel) rawViewModel;
        // Remembered text state, seeded with the alarm's custom label if it has one.
        composer.startReplaceableGroup(-1517167564);
        // rememberedValue returns Composer.Empty only the first time this slot is reached, so the
        // state is built once and then reused. The slot is not keyed on the alarm, so a later call
        // with a different alarmModel keeps the old text.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            WakeupLabel label = alarmModel.getLabel();
            // Only a CustomLabel seeds the field. Any other WakeupLabel is dropped, so a
            // non-custom label starts the field at the empty string.
            if (!(label instanceof WakeupLabel.CustomLabel)) {
                label = null;
            }
            String labelText;
            // A null label object and a null text both fall back to "", which keeps the state
            // holding a String for the casts in readLabel.
            if (label == null || (labelText = label.getLabel()) == null) {
                labelText = "";
            }
            remembered = m1_2.i(labelText, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        MutableState labelState = (MutableState) remembered;
        composer.endReplaceableGroup();
        // imePadding adds the on-screen keyboard's insets, so the prompt moves up while the
        // keyboard is shown.
        Modifier dialogModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
        androidx.compose.ui.window.g_2 dialogProperties = new androidx.compose.ui.window.g_2(true, true, null, false,
                false, 12, null);
        // Dismiss-request callback: it clears the current alarm without saving, the same effect as
        // DismissAlarmAction on the dismiss button.
        final class DismissRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DismissRequest() {
                super(0);
            }

            public final void dismiss() {
                viewModel.clearCurrentAlarm(alarmModel);
            }

            @Override
            public Object invoke() {
                dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
        DismissRequest onDismissRequest = new DismissRequest();
        final class ConfirmButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ConfirmButton() {
                super(2);
            }

            public final void content(Composer innerComposer, int innerChanged) {
                // When the masked flags equal 2 and the composer is skipping, the button emitted
                // in the previous pass is kept instead of being emitted again.
                if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1793365392, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:78)");
                    }
                    // SaveLabelAction holds labelState itself rather than its text, so a click
                    // saves whatever was typed last, not the text present when this button was
                    // composed.
                    ButtonKt.TextButton(new SaveLabelAction(viewModel, alarmModel, labelState), null, false, null, null, null,
                            null, null, null, AlarmLabelDialogSingletons.INSTANCE.getLambda1(),
                            innerComposer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // composableLambda with a fixed key and tracking switched on lets the runtime keep one
        // lambda instance across recompositions.
        ComposableLambda confirmButton = ComposableLambdaKt.composableLambda(composer, -1793365392, true, new ConfirmButton());
        final class DismissButton extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            DismissButton() {
                super(2);
            }

            public final void content(Composer innerComposer, int innerChanged) {
                if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2067096306, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:87)");
                    }
                    // The dismiss button runs DismissAlarmAction, which clears the alarm and
                    // leaves any typed text unsaved.
                    ButtonKt.TextButton(new DismissAlarmAction(viewModel, alarmModel), null, false, null, null, null, null, null,
                            null, AlarmLabelDialogSingletons.INSTANCE.getLambda2(), innerComposer,
                            805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        ComposableLambda dismissButton = ComposableLambdaKt.composableLambda(composer, 2067096306, true, new DismissButton());
        AlarmLabelDialogSingletons singletons = AlarmLabelDialogSingletons.INSTANCE;
        // Icon and title come from the shared singleton holder, so the same lambda instances are
        // passed on every pass.
        kotlin.jvm.functions.Function2 icon = singletons.getLambda3();
        kotlin.jvm.functions.Function2 title = singletons.getLambda4();
        // Dialog body: a column holding the label text field.
        final class LabelField extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            LabelField() {
                super(2);
            }

            public final void content(Composer innerComposer, int innerChanged) {
                if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-732145739, innerChanged, -1,
                                "com.example.moonworshipper.ui.main.list.AlarmLabelDialog.<anonymous> (AlarmLabelDialog.kt:96)");
                    }
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    MutableState state = labelState;
                    innerComposer.startReplaceableGroup(-483455358);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Children stack from the top and are centred horizontally; the text field is
                    // the only child placed in this column.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, innerComposer, 48);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeFactory.getConstructor();
                    kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is created with nodeConstructor only on first insertion;
                    // later passes reuse the existing node in place.
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(nodeConstructor);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer updater = B1_2.a(innerComposer);
                    B1_2.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                    B1_2.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                    // The composite key hash is pushed to the node only when the node is new or
                    // the hash differs from the remembered one, which avoids setting it again on
                    // every pass.
                    if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(W0_2.a(W0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // Reading the state here, inside the body lambda, ties recomposition of this
                    // body to changes in labelState.
                    String currentLabel = AlarmLabelDialogKt.getLabel(state);
                    innerComposer.startReplaceableGroup(-2110311262);
                    Object rememberedHandler = innerComposer.rememberedValue();
                    // The handler is remembered once and keeps pointing at the same state, so
                    // onValueChange stays one instance across passes.
                    if (rememberedHandler == Composer.Companion.getEmpty()) {
                        rememberedHandler = new LabelChangeHandler(state);
                        innerComposer.updateRememberedValue(rememberedHandler);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) rememberedHandler;
                    innerComposer.endReplaceableGroup();
                    // The field shows currentLabel and sends each edit through the handler into
                    // labelState, which runs this body again with the new text.
                    OutlinedTextFieldKt.OutlinedTextField(currentLabel, onValueChange, null, false, false, null,
                            AlarmLabelDialogSingletons.INSTANCE.getLambda5(), null, null, null, null, null,
                            null, false, null, null, null, true, 0, 0, null, null, null, innerComposer, 1572912,
                            12582912, 0, 8257468);
                    // These ends must mirror the starts in reverse: the group opened before the
                    // column scope, then the node, then the two layout groups. A missing or extra
                    // end would misalign the composer's group structure.
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        ComposableLambda text = ComposableLambdaKt.composableLambda(composer, -732145739, true, new LabelField());
        // The dismiss-request callback, both buttons, icon, title and body built above are all
        // handed over in this one call, together with dialogModifier and dialogProperties.
        P.j_2.a(onDismissRequest, confirmButton, dialogModifier, dismissButton, icon, title, text, null, 0L, 0L, 0L,
                0L, 0.0F, dialogProperties, composer, 1797168, 3072, 8064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // No restart is registered when endRestartGroup() returns null.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable when its scope restarts.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(Composer innerComposer, int innerChanged) {
                    // Re-enters with the same alarm and the caller's flags with bit 1 set, passed
                    // through RecomposeScopeImplKt.updateChangedFlags.
                    AlarmLabelDialogKt.AlarmLabelDialog(alarmModel, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }

    /**
     * Casts the state's value to String. The state is seeded with a String and written only
     * through setLabel, so the cast holds for every value this code stores.
     */
    private static final String readLabel(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeLabel(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Public reader used by the body lambda and by SaveLabelAction to get the current text.
     */
    public static final String getLabel(MutableState state) {
        return readLabel(state);
    }

    /**
     * Public writer used by LabelChangeHandler; each call replaces the whole text with the new
     * value.
     */
    public static final void setLabel(MutableState state, String value) {
        writeLabel(state, value);
    }
}
