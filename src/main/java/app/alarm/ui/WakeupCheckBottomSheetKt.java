/*
 * Shows a bottom sheet where the user picks how often an alarm's wakeup check runs, from never up
 * to thirty minutes. WakeupCheckBottomSheet builds the option list, gets the AlarmViewModel and
 * hands a content lambda to the sheet. That content draws IconSelectionGrid, which remembers the
 * selected option and lists one WakeupCheckIntervalRow per option. A row click goes through
 * OptionSelectedLambda, which either opens the subscription screen or writes the choice to both
 * the remembered state and the view model. Each composable opens and closes its groups with the
 * composer in matching order, and registers a restart lambda that reruns it with the same
 * arguments.
 */
package app.alarm.ui;

import androidx.compose.foundation.layout.RowScopeInstance;
import com.quanobex.moonworshipper.R;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import A.T_2;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import P.N0_2;
import P.b0_2;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SheetState;

import R.B1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import R.W0_2;
import R.m1_2;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import app.alarm.update.AlarmViewModel;
import app.features.Feature;
import app.features.FeatureRegistry;
import app.theme.XoAlarmTheme;
import app.utils.AppProvider;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import analytics.events.SubscriptionEvent.SubscriptionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.collections.CollectionsKt;

public abstract class WakeupCheckBottomSheetKt {

	/**
	 * Entry composable. alarmModel must be non-null. The flags in i are used here only for tracing
	 * and the restart lambda.
	 */
	public static final void WakeupCheckBottomSheet(final AlarmUiModel alarmModel, Composer composer, final int i) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
		Composer startRestartGroup = composer.startRestartGroup(-855433560);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-855433560, i, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckBottomSheet (WakeupCheckBottomSheet.kt:44)");
		}
		// The list is rebuilt on every composition because the labels are read from string
		// resources through the composer. -1 stands for the never choice and the other values are
		// minutes. Order matters: IconSelectionGrid falls back to the first entry, so never is the
		// default when no interval matches.
		final List<WakeupCheckIntervalOption> listOf = CollectionsKt.listOf(new WakeupCheckIntervalOption[]{new WakeupCheckIntervalOption(-1, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_never, startRestartGroup, 6)), new WakeupCheckIntervalOption(3, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_3_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(5, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_5_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(7, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_7_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(10, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_10_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(15, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_15_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(20, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_20_minutes, startRestartGroup, 6)), new WakeupCheckIntervalOption(30, StringResources_androidKt.stringResource(R.string.wakeup_check_interval_30_minutes, startRestartGroup, 6))});
		// Passing true asks for a sheet state that has no partially expanded stop.
		SheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2);
		startRestartGroup.startReplaceableGroup(1729797275);
		// The view model comes from the nearest ViewModelStoreOwner. If there is no owner, the
		// sheet cannot be built and an IllegalStateException is thrown.
		ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
		if (current == null) {
			throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
		}
		// Owners that supply default creation extras pass them on; otherwise the empty extras are
		// used.
		CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
		// Returns the AlarmViewModel held in the owner's store, so the identical lookup in
		// IconSelectionGrid under the same owner yields the same instance.
		ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), current, null, null, creationExtras, startRestartGroup, 0, 0);
		startRestartGroup.endReplaceableGroup();
		AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
		// Dismissing the sheet clears the view model's selected days through DismissLambda.
		DismissLambda onDismiss = new DismissLambda(alarmViewModel);
		// The dismiss callback, the sheet state and a composable lambda wrapping
		// SheetContentLambda go to b0_2.a. The key -60077397 given to composableLambda is the same
		// key SheetContentLambda uses for its trace event. The option list and alarm are captured
		// here and reach IconSelectionGrid only through that lambda.
		b0_2.a(onDismiss, null, rememberModalBottomSheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null, ComposableLambdaKt.composableLambda(startRestartGroup, -60077397, true, new SheetContentLambda(rememberModalBottomSheetState, listOf, alarmModel)), startRestartGroup, 0, 384, 4090);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		// When the composer returns a restart scope, it is given BottomSheetRestartLambda so a
		// recomposition can rerun this function with the same alarm and flags.
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new BottomSheetRestartLambda(alarmModel, i));
		}
	}

	/**
	 * Public entry to the private IconSelectionGrid, called from SheetContentLambda and
	 * GridRestartLambda. All arguments pass through unchanged.
	 */
	public static final void drawIconSelectionGrid(SheetState sheetState, List list, AlarmUiModel alarm, Composer composer, int i) {
		IconSelectionGrid(sheetState, list, alarm, composer, i);
	}

	/**
	 * Public reader for the selection, used by ItemContentLambda. The state's value is cast to
	 * WakeupCheckIntervalOption.
	 */
	public static final WakeupCheckIntervalOption getSelectedOption(MutableState selectedState) {
		return selectedOption(selectedState);
	}

	/**
	 * Draws one row with a radio button and the option's label. Each parameter owns a 3-bit slot
	 * in the change flags: option uses mask 14, selected uses mask 112 and onSelect uses mask 896.
	 * Any slot the caller left at zero is filled in here by asking the composer whether that
	 * argument changed.
	 */
	public static final void WakeupCheckIntervalRow(final WakeupCheckIntervalOption option, final boolean selected, final kotlin.jvm.functions.Function1 onSelect, Composer composer, final int i) {
		int dirty;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "option");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelect, "param");
		Composer startRestartGroup = composer.startRestartGroup(669776093);
		// Slot values: option is 4 when changed and 2 when unchanged, selected is 32 or 16, and
		// onSelect is 256 or 128. onSelect is compared by instance, not by equals.
		if ((i & 14) == 0) {
			dirty = (startRestartGroup.changed(option) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 112) == 0) {
			dirty |= startRestartGroup.changed(selected) ? 32 : 16;
		}
		if ((i & 896) == 0) {
			dirty |= startRestartGroup.changedInstance(onSelect) ? 256 : 128;
		}
		// The body is skipped only when all three slots read unchanged and the composer allows
		// skipping. Worked: unchanged arguments give 2+16+128 = 146, and 146 & 731 = 146, so the
		// row is skipped. If selected changed, the flags are 2+32+128 = 162, and 162 & 731 = 130,
		// so the row recomposes. The force bit 1 set by RowRestartLambda also survives the mask,
		// giving 147, so it too prevents the skip.
		if ((dirty & 731) != 146 || !startRestartGroup.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(669776093, dirty, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckIntervalRow (WakeupCheckBottomSheet.kt:166)");
			}
			Modifier.Companion companion = Modifier.Companion;
			Modifier fillMaxWidth = androidx.compose.foundation.layout.l_2.f(companion, 0.0F, 1, null);
			startRestartGroup.startReplaceableGroup(1722227383);
			// The click handler is re-created when the option or the callback changed
			int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
			// On first composition the slot holds the empty marker, so a RowClickLambda is created
			// and stored. Later passes reuse it unless the flags computed above report a changed
			// option or callback.
			Object rememberedValue = startRestartGroup.rememberedValue();
			if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new RowClickLambda(onSelect, option);
				startRestartGroup.updateRememberedValue(rememberedValue);
			}
			kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
			startRestartGroup.endReplaceableGroup();
			// The remembered onClick and the width modifier from the previous step are combined
			// into the row's modifier. The radio button below gets a null click handler, so this
			// is the row's only click path.
			Modifier rowModifier = androidx.compose.foundation.layout.i_2.j(androidx.compose.foundation.e_2.e(fillMaxWidth, false, null, null, onClick, 7, null), Q0.i_2.o(32), Q0.i_2.o(16));
			Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
			// The two replaceable groups opened here, the node and the inner group must close in
			// reverse order at the endReplaceableGroup and endNode calls after the label. Emitting
			// a child outside that span would unbalance the composer.
			startRestartGroup.startReplaceableGroup(693286680);
			// Row children are placed from the start edge and centred vertically.
			MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, startRestartGroup, 48);
			startRestartGroup.startReplaceableGroup(-1323940314);
			int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
			CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
			ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
			kotlin.jvm.functions.Function0 constructor = nodeFactory.getConstructor();
			kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(rowModifier);
			// If the current applier is not an Applier instance, invalidApplier is called before
			// any node is emitted.
			if (!(startRestartGroup.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}
			startRestartGroup.startReusableNode();
			// A new layout node is created only while the composer is inserting; on later passes
			// the existing node is reused.
			if (startRestartGroup.getInserting()) {
				startRestartGroup.createNode(constructor);
			} else {
				startRestartGroup.useNode();
			}
			// The measure policy and composition locals are written to the node on every pass. The
			// composite key hash is written only when inserting or when it differs from the
			// remembered copy.
			Composer updater = B1_2.a(startRestartGroup);
			B1_2.b(updater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
			B1_2.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
			kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
			if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
				updater.updateRememberedValue(compositeKeyHash);
				updater.apply(compositeKeyHash, setCompositeKeyHash);
			}
			materializerOf.invoke(W0_2.a(W0_2.b(startRestartGroup)), startRestartGroup, 0);
			startRestartGroup.startReplaceableGroup(2058660585);
			RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
			// Shifting right by 3 moves selected's bits (16 or 32) into RadioButton's first slot
			// (2 or 4), so the radio sees selected as changed or unchanged just as this row did.
			// The null onClick leaves clicks to the row.
			RadioButtonKt.RadioButton(selected, null, null, false, null, null, startRestartGroup, (dirty >> 3) & 14 | 48, 60);
			SpacerKt.Spacer(androidx.compose.foundation.layout.l_2.s(companion, Q0.i_2.o(8)), startRestartGroup, 6);
			// The label comes from the option as built in WakeupCheckBottomSheet and is drawn at
			// 14 sp in semi-bold.
			String label = option.getLabel();
			long fontSize = TextUnitKt.getSp(14);
			FontFamily fontFamily = XoAlarmTheme.getShapes();
			N0_2.b(label, null, 0L, fontSize, null, FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 1772544, 0, 130966);
			startRestartGroup.endReplaceableGroup();
			startRestartGroup.endNode();
			startRestartGroup.endReplaceableGroup();
			startRestartGroup.endReplaceableGroup();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// When skipped, the composer jumps past the row's group and keeps the nodes from the
			// last pass.
			startRestartGroup.skipToGroupEnd();
		}
		// The restart lambda keeps the same option, selected flag and callback, so a scoped
		// recomposition can redraw just this row.
		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new RowRestartLambda(option, selected, onSelect, i));
		}
	}

	/**
	 * Public writer for the selection, used by OptionSelectedLambda once its feature check passes.
	 */
	public static final void setSelectedOption(MutableState selectedState, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
		updateSelectedOption(selectedState, wakeupCheckIntervalOption);
	}

	/**
	 * Reading the state's value inside composition registers the caller as a reader, so items that
	 * call this recompose when the selection changes.
	 */
	private static final WakeupCheckIntervalOption selectedOption(MutableState selectedState) {
		return (WakeupCheckIntervalOption) selectedState.getValue();
	}

	/**
	 * Setting the value invalidates readers such as ItemContentLambda, which then redraw their
	 * radio buttons.
	 */
	private static final void updateSelectedOption(MutableState selectedState, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
		selectedState.setValue(wakeupCheckIntervalOption);
	}

	/**
	 * Lists the options under a header, preselects the alarm's current interval, and routes clicks
	 * to OptionSelectedLambda. sheetState is not read here; it only travels into
	 * GridRestartLambda. Throws IllegalStateException when no ViewModelStoreOwner is provided.
	 */
	private static final void IconSelectionGrid(SheetState sheetState, List<WakeupCheckIntervalOption> list, AlarmUiModel alarm, Composer composer, int i) {
		Composer startRestartGroup = composer.startRestartGroup(-274423098);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-274423098, i, -1, "com.quanobex.moonworshipper.ui.main.list.IconSelectionGrid (WakeupCheckBottomSheet.kt:80)");
		}
		// The context comes from the composition. It is used both to reach the feature registry
		// and, later, to start the subscription activity.
		Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
		FeatureRegistry featureRegistry = AppProvider.from(context).getFeatureHolder();
		startRestartGroup.startReplaceableGroup(1729797275);
		ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
		if (current != null) {
			CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), current, null, null, creationExtras, startRestartGroup, 0, 0);
			startRestartGroup.endReplaceableGroup();
			AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
			// The selection is remembered without keys, so it is computed once for this group's
			// place in the composition. A later change to the alarm's interval does not reset it;
			// only a choice made in the sheet changes it.
			startRestartGroup.startReplaceableGroup(-972468870);
			Object rememberedValue = startRestartGroup.rememberedValue();
			if (rememberedValue == Composer.Companion.getEmpty()) {
				// Preselect the option matching the alarm's current interval, else the first one
				Iterator<WakeupCheckIntervalOption> iterator = list.iterator();
				// The loop reuses rememberedValue as its cursor. It holds the matching option on
				// break and is set to null when the iterator runs out.
				while (true) {
					if (!iterator.hasNext()) {
						rememberedValue = null;
						break;
					}
					rememberedValue = iterator.next();
					WakeupCheckIntervalOption wakeupCheckIntervalOption = (WakeupCheckIntervalOption) rememberedValue;
					// Only the minutes are compared, not the label.
					if (wakeupCheckIntervalOption.getIntervalMinutes() == alarm.getWakeupCheck().getInterval()) {
						break;
					}
				}
				WakeupCheckIntervalOption initialOption = (WakeupCheckIntervalOption) rememberedValue;
				// Worked: an interval of 10 stops the loop at the 10-minute option. An interval of
				// 12 matches nothing, so the loop ends with null and the first entry, the never
				// option with -1, is used. An empty list would make first throw
				// NoSuchElementException.
				if (initialOption == null) {
					initialOption = (WakeupCheckIntervalOption) CollectionsKt.first(list);
				}
				// The chosen option is wrapped by m1_2.i and stored in the composer slot, where
				// later passes read it back as the MutableState.
				rememberedValue = m1_2.i(initialOption, null, 2, null);
				startRestartGroup.updateRememberedValue(rememberedValue);
			}
			MutableState selectedState = (MutableState) rememberedValue;
			startRestartGroup.endReplaceableGroup();
			// LazyColumn receives padding derived from the navigation bars' bottom inset, which is
			// measured with the local density and passed as the fourth value to T_2.b. It also
			// receives a content lambda carrying the options, selection state, view model, alarm,
			// feature registry and context down to each item.
			LazyDslKt.LazyColumn(null, null, WindowInsetsKt.asPaddingValues(T_2.b(0, 0, 0, WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, startRestartGroup, 8).getBottom((Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity())), 7, null), startRestartGroup, 0), false, null, null, null, false, new ListContentLambda(list, selectedState, alarmViewModel, alarm, featureRegistry, context), startRestartGroup, 0, 251);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			// The restart lambda reruns the grid through drawIconSelectionGrid with the same sheet
			// state, options and alarm.
			ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
			if (endRestartGroup != null) {
				endRestartGroup.updateScope(new GridRestartLambda(sheetState, list, alarm, i));
				return;
			}
			return;
		}
		// Reached only when no owner is present.
		throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
	}

	/**
	 * Zero-argument callback run when the sheet is dismissed. It clears the selected days in the
	 * captured view model and returns Unit, as Kotlin function types require.
	 */
	private static final class DismissLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
		final AlarmViewModel $viewModel;

		DismissLambda(AlarmViewModel alarmViewModel) {
			super(0);
			this.$viewModel = alarmViewModel;
		}

		public final void dismiss() {
			this.$viewModel.clearSelectedDays();
		}

		@Override
		public Object invoke() {
			dismiss();
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Sheet body handed over as a composable lambda. It carries the sheet state, options and alarm
	 * into drawIconSelectionGrid.
	 */
	private static final class SheetContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
		final List<WakeupCheckIntervalOption> $options;
		final AlarmUiModel $alarmModel;
		final SheetState $sheetState;

		SheetContentLambda(SheetState sheetState, List<WakeupCheckIntervalOption> list, AlarmUiModel alarm) {
			super(3);
			this.$sheetState = sheetState;
			this.$options = list;
			this.$alarmModel = alarm;
		}

		public final void content(ColumnScope columnScope, Composer composer, int i) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
			// The body runs unless the flags under mask 81 equal 16 and the composer is skipping;
			// in that case the whole group is skipped.
			if ((i & 81) != 16 || !composer.getSkipping()) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-60077397, i, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckBottomSheet.<anonymous> (WakeupCheckBottomSheet.kt:66)");
				}
				// The grid forwards the flags passed here only to tracing and to its restart
				// lambda.
				WakeupCheckBottomSheetKt.drawIconSelectionGrid(this.$sheetState, this.$options, this.$alarmModel, composer, 512);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
					return;
				}
				return;
			}
			composer.skipToGroupEnd();
		}

		@Override
		public Object invoke(Object p1, Object p2, Object p3) {
			content((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Reruns WakeupCheckBottomSheet when its scope is invalidated.
	 */
	private static final class BottomSheetRestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
		final AlarmUiModel $alarmModel;
		final int $$changed;

		BottomSheetRestartLambda(AlarmUiModel alarm, int i) {
			super(2);
			this.$alarmModel = alarm;
			this.$$changed = i;
		}

		public final void restart(Composer composer, int i) {
			// OR-ing 1 sets the force bit so the rerun does not skip. updateChangedFlags then
			// adjusts the stored flags before they are passed back in.
			WakeupCheckBottomSheetKt.WakeupCheckBottomSheet(this.$alarmModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((Composer) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Click handler for one row. Invoking it passes that row's option to onSelect, which in this
	 * sheet is an OptionSelectedLambda.
	 */
	private static final class RowClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
		final WakeupCheckIntervalOption $option;
		final kotlin.jvm.functions.Function1 $onSelect;

		RowClickLambda(kotlin.jvm.functions.Function1 onSelect, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
			super(0);
			this.$onSelect = onSelect;
			this.$option = wakeupCheckIntervalOption;
		}

		public final void click() {
			this.$onSelect.invoke(this.$option);
		}

		@Override
		public Object invoke() {
			click();
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Stores one row's arguments so the row can be recomposed on its own.
	 */
	private static final class RowRestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
		final kotlin.jvm.functions.Function1 $onSelect;
		final boolean $selected;
		final WakeupCheckIntervalOption $option;
		final int $$changed;

		RowRestartLambda(WakeupCheckIntervalOption wakeupCheckIntervalOption, boolean selected, kotlin.jvm.functions.Function1 onSelect, int i) {
			super(2);
			this.$option = wakeupCheckIntervalOption;
			this.$selected = selected;
			this.$onSelect = onSelect;
			this.$$changed = i;
		}

		public final void restart(Composer composer, int i) {
			// Uses the same force bit and updateChangedFlags handling as the sheet's restart
			// lambda.
			WakeupCheckBottomSheetKt.WakeupCheckIntervalRow(this.$option, this.$selected, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((Composer) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Fills the lazy list with a header from WakeupCheckLambdas, then one item per option. It
	 * holds every value the items need, because item lambdas run later, when the list composes its
	 * items.
	 */
	private static final class ListContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		final AlarmUiModel $alarm;
		final Context $context;
		final FeatureRegistry $featureRegistry;
		final List<WakeupCheckIntervalOption> $options;
		final AlarmViewModel $viewModel;
		final MutableState $selectedState;

		ListContentLambda(List<WakeupCheckIntervalOption> list, MutableState selectedState, AlarmViewModel alarmViewModel, AlarmUiModel alarm, FeatureRegistry featureRegistry, Context context) {
			super(1);
			this.$options = list;
			this.$selectedState = selectedState;
			this.$viewModel = alarmViewModel;
			this.$alarm = alarm;
			this.$featureRegistry = featureRegistry;
			this.$context = context;
		}

		public final void content(LazyListScope lazyListScope) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
			kotlin.jvm.functions.Function3 header = WakeupCheckLambdas.INSTANCE.getWakeupCheckLambda1();
			int mask = 5 >> 0 & 0;
			// The header lambda goes to B.x_2.a. The option count and an item lambda keyed
			// -914088733 go to B.x_2.b. ItemContentLambda reads options.get(index), so the count
			// passed here must be the size of that same list.
			B.x_2.a(lazyListScope, null, null, header, 3, null);
			B.x_2.b(lazyListScope, this.$options.size(), null, null, ComposableLambdaKt.composableLambdaInstance(-914088733, true, new ItemContentLambda(this.$options, this.$selectedState, this.$viewModel, this.$alarm, this.$featureRegistry, this.$context)), 6, null);
		}

		@Override
		public Object invoke(Object p1) {
			content((LazyListScope) p1);
			return kotlin.Unit.INSTANCE;
		}

		/**
		 * Draws the row for one index. It compares the row's option with the remembered selection
		 * using equals, so both the minutes and the label must match for the radio to show as
		 * selected.
		 */
		static final class ItemContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
			final AlarmUiModel $alarm;
			final Context $context;
			final FeatureRegistry $featureRegistry;
			final List<WakeupCheckIntervalOption> $options;
			final AlarmViewModel $viewModel;
			final MutableState $selectedState;

			ItemContentLambda(List<WakeupCheckIntervalOption> list, MutableState selectedState, AlarmViewModel alarmViewModel, AlarmUiModel alarm, FeatureRegistry featureRegistry, Context context) {
				super(4);
				this.$options = list;
				this.$selectedState = selectedState;
				this.$viewModel = alarmViewModel;
				this.$alarm = alarm;
				this.$featureRegistry = featureRegistry;
				this.$context = context;
			}

			public final void item(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
				// Only index has its own slot here: 32 when changed, 16 when unchanged. Under mask
				// 721 the item is skipped when the flags equal 144 and the composer allows
				// skipping.
				if ((changed & 112) == 0) {
					changed |= composer.changed(index) ? 32 : 16;
				}
				if ((changed & 721) == 144 && composer.getSkipping()) {
					composer.skipToGroupEnd();
					return;
				}
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-914088733, changed, -1, "com.quanobex.moonworshipper.ui.main.list.IconSelectionGrid.<anonymous>.<anonymous> (WakeupCheckBottomSheet.kt:127)");
				}
				WakeupCheckIntervalOption wakeupCheckIntervalOption = this.$options.get(index);
				boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual(WakeupCheckBottomSheetKt.getSelectedOption(this.$selectedState), wakeupCheckIntervalOption);
				// A fresh OptionSelectedLambda is built each time this item composes.
				// WakeupCheckIntervalRow's changedInstance check therefore reports the callback as
				// changed, and its click handler is remembered anew.
				OptionSelectedLambda onSelect = new OptionSelectedLambda(this.$featureRegistry, this.$context, this.$viewModel, this.$alarm, this.$selectedState);
				// Passing 0 as the flags makes the row work out every slot itself.
				WakeupCheckBottomSheetKt.WakeupCheckIntervalRow(wakeupCheckIntervalOption, areEqual, onSelect, composer, 0);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
			}

			@Override
			public Object invoke(Object p1, Object p2, Object p3, Object p4) {
				item((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
				return kotlin.Unit.INSTANCE;
			}

			/**
			 * Handles a row click. It checks the feature before storing the choice.
			 */
			static final class OptionSelectedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
				final AlarmUiModel $alarm;
				final Context $context;
				final FeatureRegistry $featureRegistry;
				final AlarmViewModel $viewModel;
				final MutableState $selectedState;

				OptionSelectedLambda(FeatureRegistry featureRegistry, Context context, AlarmViewModel alarmViewModel, AlarmUiModel alarm, MutableState selectedState) {
					super(1);
					this.$featureRegistry = featureRegistry;
					this.$context = context;
					this.$viewModel = alarmViewModel;
					this.$alarm = alarm;
					this.$selectedState = selectedState;
				}

				public final void select(WakeupCheckIntervalOption selectedOption) {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
					// Any interval other than "never" opens the subscription screen when the feature check applies
					if (!this.$featureRegistry.isFeatureEnabled(Feature.WakeupCheck) && selectedOption.getIntervalMinutes() != -1) {
						// The activity is started from the composition's context with the wakeup
						// check source. The early return leaves both the selection and the view
						// model as they were.
						Context context = this.$context;
						context.startActivity(SubscriptionActivity.Companion.createIntent(context, SubscriptionSource.WakeupCheck));
						return;
					}
					// Worked: with the feature disabled, choosing 5 minutes opens the subscription
					// screen and the radio stays on the previous option, while choosing -1 reaches
					// this point and is applied. With the feature enabled, every option reaches
					// here and updates the state first, then the view model with the captured
					// alarm.
					WakeupCheckBottomSheetKt.setSelectedOption(this.$selectedState, selectedOption);
					this.$viewModel.setAlarmOption(this.$alarm, selectedOption);
				}

				@Override
				public Object invoke(Object p1) {
					select((WakeupCheckIntervalOption) p1);
					return kotlin.Unit.INSTANCE;
				}
			}
		}
	}

	/**
	 * Reruns the grid through its public entry, with the force bit set the same way as the other
	 * restart lambdas.
	 */
	private static final class GridRestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
		final AlarmUiModel $alarm;
		final int $$changed;
		final List<WakeupCheckIntervalOption> $options;
		final SheetState $sheetState;

		GridRestartLambda(SheetState sheetState, List<WakeupCheckIntervalOption> list, AlarmUiModel alarm, int i) {
			super(2);
			this.$sheetState = sheetState;
			this.$options = list;
			this.$alarm = alarm;
			this.$$changed = i;
		}

		public final void restart(Composer composer, int i) {
			WakeupCheckBottomSheetKt.drawIconSelectionGrid(this.$sheetState, this.$options, this.$alarm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((Composer) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}
}
