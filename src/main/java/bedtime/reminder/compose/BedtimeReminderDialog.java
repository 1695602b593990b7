/*
 * Composes a bedtime editor for one alarm. It shows a time input seeded from the alarm's saved
 * bedtime, or from a default eight hours before the alarm, plus an optional notification checkbox,
 * an info line with the formatted alarm time, a computed duration line, and a disable button when
 * a bedtime already exists. The picker state and a remembered checkbox flag are created once and
 * shared by the confirm, dismiss and disable handlers, which pass them to an AlarmViewModel taken
 * from the current ViewModelStoreOwner. Confirm either opens SubscriptionActivity, when the
 * subscriptions experiment is on and the BedtimeReminder feature is not enabled, or calls
 * setAlarmUi with the picked hour, minute and flag; dismiss calls clearSelectedAlarm. Every group
 * and layout node opened during composition is closed in reverse order, and a restart scope calls
 * Show again with the same alarm and clock format.
 */
package bedtime.reminder.compose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import analytics.events.SubscriptionEvent.SubscriptionSource;

import android.content.Context;

import w.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import A.OffsetKt;
import A.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import A.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import P.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonColors;
import P.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import P.IconKt;
import P.MaterialTheme;
import P.TextKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import R.SkippableUpdater;
import R.SnapshotStateKt;
import R.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import Q0.Dp;
import window.DialogProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.alarm.bedtime.BedTime;
import app.alarm.ui.AlarmUiModel;
import app.alarm.update.AlarmViewModel;
import app.experiments.ExperimentFlags;
import app.features.Feature;
import app.features.FeatureRegistry;
import app.utils.AppProvider;
import app.utils.TimeUtils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.joda.time.Duration;
import org.joda.time.LocalDateTime;

/**
 * Holds no state of its own: every value Show needs lives in Compose remember slots or in the
 * AlarmViewModel. The static helpers at the end give the anonymous handlers read and write access
 * to the checkbox flag.
 */
public abstract class BedtimeReminderDialog {
    /**
     * Composable entry point. alarm must be non-null, as the first check enforces, and supplies
     * the alarm time, any saved bedtime and the initial checkbox value. is24Hour is passed only to
     * the picker state and to the restart lambda. changed carries the caller's change flags; it is
     * masked into the picker call and replayed on recomposition.
     */
    public static final void Show(final AlarmUiModel alarm, final boolean is24Hour, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(alarm, "alarmModel");
        // Opens the restart group that endRestartGroup closes at the end. The returned composer is
        // used for every child call in this pass.
        Composer startRestartGroup = composer.startRestartGroup(83843297);
        // Tracing runs only while a trace is active, and this traceEventStart is paired with the
        // traceEventEnd just before the restart group closes.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(83843297, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderDialog (BedtimeReminderDialog.kt:51)");
        }
        // The Context comes from the composition local and is captured by the confirm handler,
        // which uses it to start the subscription screen.
        final Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The registry is fetched during composition but queried only when confirm is pressed, so
        // the feature check reflects its state at press time, not at build time.
        final FeatureRegistry featureRegistry = AppProvider.from(context).getFeatureHolder();
        // The default bedtime hour is eight hours before the alarm, wrapped with % 24. An alarm at
        // 7 gives (7 + 16) % 24 = 23, and an alarm at 10 gives 26 % 24 = 2. The default minute is
        // the alarm's own minute.
        int hour = (alarm.getHour() + 16) % 24;
        int minute = alarm.getMinute();
        BedTime bedTime = alarm.getBedTime();
        // A saved bedtime overrides the default. The hour and the minute each fall back to the
        // default separately when getBedTime returns null.
        int hour2 = bedTime != null ? bedTime.getHour() : hour;
        BedTime bedTime2 = alarm.getBedTime();
        // Because the picker state is remembered, these initial values apply only when the state
        // is first created. A later change to alarm in the same composition does not move the
        // picker.
        final TimePickerState timePickerState = TimePickerKt.rememberTimePickerState(hour2, bedTime2 != null ? bedTime2.getMinute() : minute, is24Hour, startRestartGroup, (changed << 3) & 896, 0);
        startRestartGroup.startReplaceableGroup(-488568619);
        // The checkbox flag is built from alarm.getBedTimeEnabled() only while the slot is still
        // empty. A user's toggle therefore survives recomposition, and that toggled value is what
        // confirm saves.
        Object objRememberedValue = startRestartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = SnapshotStateKt.mutableStateOf$default(alarm.getBedTimeEnabled(), null, 2, null);
            startRestartGroup.updateRememberedValue(objRememberedValue);
        }
        final MutableState mutableState = (MutableState) objRememberedValue;
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(1729797275);
        // The ViewModel is scoped to the current ViewModelStoreOwner. Without an owner,
        // composition fails with IllegalStateException instead of building an unscoped instance.
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that provide a default factory also supply their creation extras; any other owner
        // falls back to CreationExtras.Empty.
        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // The store owner caches the instance, so repeated compositions get the same
        // AlarmViewModel, and every button handler below works on it.
        ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), viewModelStoreOwner, null, null, creationExtras, startRestartGroup, 0, 0);
        startRestartGroup.endReplaceableGroup();
        final AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
        // imePadding keeps the content clear of the on-screen keyboard while the time input is
        // being typed into.
        Modifier dialogModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
        DialogProperties dialogProperties = new DialogProperties(true, true, null, false, false, 12, null);
        // Confirm button content. Like each composable lambda here, it skips its body when its
        // change flags report nothing new and the composer is skipping.
        ComposableLambda confirmButton = ComposableLambdaKt.composableLambda(startRestartGroup, 1733668761, true, new Function2() {
            public final void content(Composer composer2, int changed2) {
                if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1733668761, changed2, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderDialog.<anonymous> (BedtimeReminderDialog.kt:87)");
                    }
                    ButtonKt.TextButton(new Function0() {
                        public final void onConfirm() {
                            // With the subscriptions experiment on and BedtimeReminder not
                            // enabled, a press only opens the subscription screen tagged with the
                            // BedtimeReminder source, then returns, so nothing is saved. With the
                            // experiment off, the && short-circuits, the feature registry is never
                            // queried, and the save always runs.
                            if (ExperimentFlags.holder.getSubscriptions().isEnabled() && !featureRegistry.isFeatureEnabled(Feature.BedtimeReminder)) {
                                Context context2 = context;
                                context2.startActivity(SubscriptionActivity.Companion.createIntent(context2, SubscriptionSource.BedtimeReminder));
                                return;
                            }
                            // Saves the picker's current hour and minute together with the
                            // checkbox flag, all read at press time. The alarm passed is the one
                            // given to Show.
                            alarmViewModel.setAlarmUi(alarm, timePickerState.getHour(), timePickerState.getMinute(), BedtimeReminderDialog.isChecked(mutableState));
                        }

                        @Override
                        public Object invoke() {
                            // invoke adapts the Kotlin Function0 interface to the named handler
                            // and returns Unit, as that interface requires.
                            onConfirm();
                            return Unit.INSTANCE;
                        }
                    }, null, false, null, null, null, null, null, null, BedtimeReminderDialogComposables.INSTANCE.getLambda1(), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        });
        // Dismiss button content. Its press clears the selected alarm without saving any picker or
        // checkbox change.
        ComposableLambda dismissButton = ComposableLambdaKt.composableLambda(startRestartGroup, -461560105, true, new Function2() {
            public final void content(Composer composer2, int changed2) {
                if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-461560105, changed2, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderDialog.<anonymous> (BedtimeReminderDialog.kt:115)");
                    }
                    ButtonKt.TextButton(new Function0() {
                        public final void onDismiss() {
                            alarmViewModel.clearSelectedAlarm(alarm);
                        }

                        @Override
                        public Object invoke() {
                            onDismiss();
                            return Unit.INSTANCE;
                        }
                    }, null, false, null, null, null, null, null, null, BedtimeReminderDialogComposables.INSTANCE.getLambda2(), composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        });
        BedtimeReminderDialogComposables bedtimeReminderDialogComposables = BedtimeReminderDialogComposables.INSTANCE;
        AndroidAlertDialog_androidKt.a(new Function0() {
            public final void onDismissRequest() {
                // The dismiss request ends in the same clearSelectedAlarm call as the dismiss
                // button, so both paths leave the view model in the same state.
                alarmViewModel.clearSelectedAlarm(alarm);
            }

            @Override
            public Object invoke() {
                onDismissRequest();
                return Unit.INSTANCE;
            }
        }, confirmButton, dialogModifier, dismissButton, bedtimeReminderDialogComposables.getLambda3(), bedtimeReminderDialogComposables.getLambda4(), ComposableLambdaKt.composableLambda(startRestartGroup, -1606919756, true, new Function2() {
            // Content column. It reads the picker's hour and minute during composition, so the
            // duration line is derived from whatever the picker currently holds.
            public final void content(Composer composer2, int changed2) {
                if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1606919756, changed2, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderDialog.<anonymous> (BedtimeReminderDialog.kt:127)");
                    }
                    Alignment.Companion alignmentCompanion = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally = alignmentCompanion.getCenterHorizontally();
                    final TimePickerState pickerState = timePickerState;
                    final AlarmUiModel alarm2 = alarm;
                    final MutableState mutableState2 = mutableState;
                    final AlarmViewModel alarmViewModel2 = alarmViewModel;
                    composer2.startReplaceableGroup(-483455358);
                    Modifier.Companion companion2 = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The column stacks its children from the top and centers each one
                    // horizontally.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer2, 48);
                    composer2.startReplaceableGroup(-1323940314);
                    // The composite key hash and the current composition locals are read before
                    // the node is emitted, so both can be written onto it.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                    Function0 nodeConstructor = companion3.getConstructor();
                    Function3 materializer = LayoutKt.modifierMaterializerOf(companion2);
                    // Layout nodes need an Applier. Without one, invalidApplier reports the misuse
                    // before any node is created.
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first insertion a new layout node is built from the constructor. On later
                    // passes the existing node is reused and only updated.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = Updater.a(composer2);
                    Updater.b(updater, columnPolicy, companion3.getSetMeasurePolicy());
                    Updater.b(updater, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = companion3.getSetCompositeKeyHash();
                    // The key hash is written to the node only on insertion or when it differs
                    // from the cached value. The new value is then cached, so unchanged passes
                    // skip the write.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(keyHash));
                        updater.apply(Integer.valueOf(keyHash), setKeyHash);
                    }
                    // The materializer applies the column's modifier to the node just set up,
                    // before any of its children are emitted.
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    int pickedHour = pickerState.getHour();
                    int pickedMinute = pickerState.getMinute();
                    int alarmHour = alarm2.getHour();
                    int alarmMinute = alarm2.getMinute();
                    // Both times sit on today's date with seconds and millis zeroed, so the
                    // comparison below depends only on hour and minute. For example, an alarm at
                    // 07:00 with 23:30 picked keeps 23:30 on the same date.
                    LocalDateTime alarmTime = LocalDateTime.now().withHourOfDay(alarmHour).withMinuteOfHour(alarmMinute).withSecondOfMinute(0).withMillisOfSecond(0);
                    // With an alarm at 07:00, picking 06:00 gives a bedtime before the alarm, so
                    // it becomes 06:00 on the next date. Picking exactly 07:00 is not before the
                    // alarm and stays unchanged.
                    LocalDateTime bedtime = alarmTime.withHourOfDay(pickedHour).withMinuteOfHour(pickedMinute).withSecondOfMinute(0).withMillisOfSecond(0);
                    // A bedtime earlier than the alarm time is moved to the next day.
                    LocalDateTime nextBedtime = bedtime.isBefore(alarmTime) ? bedtime.plusHours(24) : bedtime;
                    // A single value of 8 feeds every spacer and every row's top padding in this
                    // content, so changing it resizes all of those gaps together.
                    float spacing = 8;
                    SpacerKt.Spacer(SizeKt.g(companion2, Dp.o(spacing)), composer2, 6);
                    // TimeInput edits the same remembered pickerState that confirm reads, so
                    // whatever is entered here is what gets saved.
                    TimePickerKt.TimeInput(pickerState, null, null, composer2, 0, 6);
                    SpacerKt.Spacer(SizeKt.g(companion2, Dp.o(spacing)), composer2, 6);
                    composer2.startReplaceableGroup(-1772875266);
                    // The checkbox row is composed only when bedtime notifications are available.
                    // When the row is hidden, the flag keeps its initial value from the alarm, and
                    // confirm still passes that value on.
                    if (ExperimentFlags.holder.getBedtimeNotifications().isAvailable()) {
                        Modifier checkboxRowPadding = PaddingKt.m(SizeKt.fillMaxWidth$default(companion2, 0.0f, 1, null), 0.0f, Dp.o(spacing), 0.0f, 0.0f, 13, null);
                        composer2.startReplaceableGroup(-1772874993);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        Composer.Companion companion5 = Composer.Companion;
                        // The row's toggle handler is remembered once. It stays valid because it
                        // captures mutableState2, which is itself remembered and never replaced.
                        if (objRememberedValue2 == companion5.getEmpty()) {
                            objRememberedValue2 = new Function0() {
                                public final void onToggle() {
                                    // Flips the current flag, so pressing anywhere on the row acts
                                    // like pressing the checkbox.
                                    BedtimeReminderDialog.setChecked(mutableState2, !BedtimeReminderDialog.isChecked(mutableState2));
                                }

                                @Override
                                public Object invoke() {
                                    onToggle();
                                    return Unit.INSTANCE;
                                }
                            };
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 toggle = (Function0) objRememberedValue2;
                        composer2.endReplaceableGroup();
                        Modifier checkboxRowModifier = ClickableKt.e(checkboxRowPadding, false, null, null, toggle, 7, null);
                        Alignment.Vertical centerVertically = alignmentCompanion.getCenterVertically();
                        Arrangement.Horizontal start = arrangement.getStart();
                        composer2.startReplaceableGroup(693286680);
                        MeasurePolicy checkboxRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer2, 54);
                        composer2.startReplaceableGroup(-1323940314);
                        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                        Function0 nodeConstructor2 = companion3.getConstructor();
                        Function3 materializer2 = LayoutKt.modifierMaterializerOf(checkboxRowModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor2);
                        } else {
                            composer2.useNode();
                        }
                        Composer updater2 = Updater.a(composer2);
                        Updater.b(updater2, checkboxRowPolicy, companion3.getSetMeasurePolicy());
                        Updater.b(updater2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                        Function2 setKeyHash2 = companion3.getSetCompositeKeyHash();
                        if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(keyHash2))) {
                            updater2.updateRememberedValue(Integer.valueOf(keyHash2));
                            updater2.apply(Integer.valueOf(keyHash2), setKeyHash2);
                        }
                        materializer2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                        Modifier checkboxModifier = OffsetKt.c(companion2, Dp.o(-12), 0.0f, 2, null);
                        // checked is read during composition, so a change to the flag recomposes
                        // this scope and the Checkbox receives the new value.
                        boolean checked = BedtimeReminderDialog.isChecked(mutableState2);
                        composer2.startReplaceableGroup(-1856899855);
                        Object objRememberedValue3 = composer2.rememberedValue();
                        if (objRememberedValue3 == companion5.getEmpty()) {
                            final MutableState mutableState3 = mutableState2;
                            // Unlike the row toggle, this callback stores the value that Checkbox
                            // reports instead of inverting the current one.
                            objRememberedValue3 = new Function1() {
                                public final void onCheckedChange(boolean value) {
                                    BedtimeReminderDialog.setChecked(mutableState3, value);
                                }

                                @Override
                                public Object invoke(Object obj) {
                                    onCheckedChange(((Boolean) obj).booleanValue());
                                    return Unit.INSTANCE;
                                }
                            };
                            composer2.updateRememberedValue(objRememberedValue3);
                        }
                        Function1 onCheckedChange = (Function1) objRememberedValue3;
                        composer2.endReplaceableGroup();
                        CheckboxKt.Checkbox(checked, onCheckedChange, checkboxModifier, false, null, null, composer2, 432, 56);
                        TextKt.b(StringResources_androidKt.stringResource(R.string.bedtime_reminder_bedtime_notification_checkbox_text, composer2, 6), OffsetKt.c(companion2, Dp.o(-16), 0.0f, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131068);
                        // Closes, in reverse order, the row's content group, its node, its layout
                        // group and its outer row group. These must mirror the starts above or the
                        // composer's group structure stops matching.
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                    }
                    // This closes the group opened around the notifications check on both the
                    // shown and the hidden path, so the group count is the same either way.
                    composer2.endReplaceableGroup();
                    Modifier infoRowModifier = PaddingKt.m(SizeKt.fillMaxWidth$default(companion2, 0.0f, 1, null), 0.0f, Dp.o(spacing), 0.0f, 0.0f, 13, null);
                    Alignment.Vertical centerVertically2 = alignmentCompanion.getCenterVertically();
                    composer2.startReplaceableGroup(693286680);
                    MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically2, composer2, 48);
                    composer2.startReplaceableGroup(-1323940314);
                    int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Function0 nodeConstructor3 = companion3.getConstructor();
                    Function3 materializer3 = LayoutKt.modifierMaterializerOf(infoRowModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor3);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater3 = Updater.a(composer2);
                    Updater.b(updater3, infoRowPolicy, companion3.getSetMeasurePolicy());
                    Updater.b(updater3, currentCompositionLocalMap3, companion3.getSetResolvedCompositionLocals());
                    Function2 setKeyHash3 = companion3.getSetCompositeKeyHash();
                    if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(keyHash3))) {
                        updater3.updateRememberedValue(Integer.valueOf(keyHash3));
                        updater3.apply(Integer.valueOf(keyHash3), setKeyHash3);
                    }
                    materializer3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScopeInstance2 = RowScopeInstance.INSTANCE;
                    IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_info_outline, composer2, 6), null, null, 0L, composer2, 56, 12);
                    SpacerKt.Spacer(SizeKt.s(companion2, Dp.o(spacing)), composer2, 6);
                    // The activation text is formatted with the alarm's formatted time as its only
                    // argument.
                    TextKt.b(StringResources_androidKt.stringResource(R.string.bedtime_reminder_description_activation, new Object[]{alarm2.getFormattedAlarmTime()}, composer2, 70), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    // duration stays null when durationBetween throws IllegalArgumentException.
                    // That selects the empty-text branch below instead of the duration row.
                    Duration duration = null;
                    try {
                        TimeUtils timeUtils = TimeUtils.INSTANCE;
                        Intrinsics.checkNotNull(alarmTime);
                        Intrinsics.checkNotNull(nextBedtime);
                        // durationBetween receives the alarm time first and the adjusted bedtime
                        // second.
                        duration = timeUtils.durationBetween(alarmTime, nextBedtime);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (duration != null) {
                        // Each branch opens its own replaceable group under a distinct key.
                        // Switching between the duration row and the empty text therefore replaces
                        // the content instead of reusing slots shaped for the other branch.
                        composer2.startReplaceableGroup(-1772873072);
                        long hours = duration.getStandardHours();
                        // Splits the duration into whole hours and leftover minutes. For example,
                        // 510 standard minutes gives 8 hours, then 510 - 60 * 8 = 30 minutes.
                        long minutes = duration.getStandardMinutes() - 60 * hours;
                        Modifier.Companion companion4 = Modifier.Companion;
                        Modifier durationRowModifier = PaddingKt.m(SizeKt.fillMaxWidth$default(companion4, 0.0f, 1, null), 0.0f, Dp.o(spacing), 0.0f, 0.0f, 13, null);
                        Alignment.Vertical centerVertically3 = Alignment.Companion.getCenterVertically();
                        composer2.startReplaceableGroup(693286680);
                        MeasurePolicy durationRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically3, composer2, 48);
                        composer2.startReplaceableGroup(-1323940314);
                        int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion companion6 = ComposeUiNode.Companion;
                        Function0 nodeConstructor4 = companion6.getConstructor();
                        Function3 materializer4 = LayoutKt.modifierMaterializerOf(durationRowModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor4);
                        } else {
                            composer2.useNode();
                        }
                        Composer updater4 = Updater.a(composer2);
                        Updater.b(updater4, durationRowPolicy, companion6.getSetMeasurePolicy());
                        Updater.b(updater4, currentCompositionLocalMap4, companion6.getSetResolvedCompositionLocals());
                        Function2 setKeyHash4 = companion6.getSetCompositeKeyHash();
                        if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), Integer.valueOf(keyHash4))) {
                            updater4.updateRememberedValue(Integer.valueOf(keyHash4));
                            updater4.apply(Integer.valueOf(keyHash4), setKeyHash4);
                        }
                        materializer4.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScopeInstance3 = RowScopeInstance.INSTANCE;
                        Painter clockPainter = PainterResources_androidKt.painterResource(R.drawable.ic_clock, composer2, 6);
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        IconKt.a(clockPainter, null, null, materialTheme.getColorScheme(composer2, themeStable).M(), composer2, 56, 4);
                        SpacerKt.Spacer(SizeKt.s(companion4, Dp.o(spacing)), composer2, 6);
                        // Hours and minutes fill the total-duration string in that order. The text
                        // and the clock icon take the same value from the theme's color scheme.
                        TextKt.b(StringResources_androidKt.stringResource(R.string.bedtime_reminder_description_total_duration, new Object[]{hours, minutes}, composer2, 70), null, materialTheme.getColorScheme(composer2, themeStable).M(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        // This trailing spacer separates the duration row from what follows, and
                        // it exists only on this branch.
                        SpacerKt.Spacer(SizeKt.g(companion4, Dp.o(spacing)), composer2, 6);
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(-1772871769);
                        // When no duration could be computed, an empty Text stands in place of the
                        // duration row.
                        TextKt.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        composer2.endReplaceableGroup();
                    }
                    composer2.startReplaceableGroup(1110742728);
                    // The disable button appears only for an alarm that already has a saved
                    // bedtime.
                    if (alarm2.getBedTime() != null) {
                        SpacerKt.Spacer(SizeKt.g(Modifier.Companion, Dp.o(spacing)), composer2, 6);
                        ButtonColors buttonColors = ButtonDefaults.INSTANCE.w(0L, MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).r(), 0L, 0L, composer2, ButtonDefaults.$stable << 12, 13);
                        final AlarmViewModel alarmViewModel3 = alarmViewModel2;
                        final AlarmUiModel alarm3 = alarm2;
                        ButtonKt.TextButton(new Function0() {
                            public final void onDisable() {
                                // Calls setAlarmUi with -1 for both hour and minute and true for
                                // the flag, ignoring the picker and the checkbox.
                                alarmViewModel3.setAlarmUi(alarm3, -1, -1, true);
                            }

                            @Override
                            public Object invoke() {
                                onDisable();
                                return Unit.INSTANCE;
                            }
                        }, null, false, null, buttonColors, null, null, null, null, BedtimeReminderDialogComposables.INSTANCE.getLambda5(), composer2, 805306368, 494);
                    }
                    composer2.endReplaceableGroup();
                    // Closes the disable-button group, then the column's content group, its node,
                    // its layout group and its outer group, in reverse of their openings.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }), null, 0L, 0L, 0L, 0L, 0.0f, dialogProperties, startRestartGroup, 1797168, 3072, 8064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        // Otherwise the scope gets a lambda that calls Show again with the same alarm and
        // is24Hour.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                public final void recompose(Composer composer2, int changed2) {
                    // The original changed flags, combined with 1 and passed through
                    // updateChangedFlags, become the flags of the repeated call.
                    BedtimeReminderDialog.Show(alarm, is24Hour, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Unboxes the stored Boolean. The state holds either the value built from getBedTimeEnabled()
     * or the last value written by setChecked.
     */
    private static final boolean readChecked(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Boxes and stores the flag. Writing to snapshot state schedules recomposition of the scopes
     * that read it, such as the Checkbox call.
     */
    private static final void writeChecked(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Public bridge to readChecked. It takes a raw MutableState and is called by the confirm
     * handler, the row toggle and the Checkbox composition.
     */
    public static final boolean isChecked(MutableState mutableState) {
        return readChecked(mutableState);
    }

    /**
     * Public bridge to writeChecked, used by both the row toggle and the Checkbox callback so they
     * update the same flag.
     */
    public static final void setChecked(MutableState mutableState, boolean z) {
        writeChecked(mutableState, z);
    }
}
