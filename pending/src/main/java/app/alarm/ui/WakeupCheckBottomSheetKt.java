package app.alarm.ui;

import A.K_2;
import A.M_2;
import A.Q_2;
import A.T_2;
import A.X_2;

import P.N0_2;
import P.b0_2;
import P.l0_2;
import P.r0_2;

import R.B1_2;
import R.K0_2;
import R.U0_2;
import R.W0_2;
import R.m1_2;
import R.q0_2;

import android.content.Context;

import androidx.compose.ui.platform.g0_2;
import androidx.compose.ui.platform.v0_2;
import androidx.lifecycle.a0_2;

import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.List;

import w0.G_2;

import app.alarm.update.AlarmViewModel;
import app.features.Feature;
import app.features.FeatureRegistry;
import app.theme.AppFonts;
import app.utils.AppProvider;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import analytics.events.SubscriptionEvent.SubscriptionSource;

/**
 * Composables for the bottom sheet that sets an alarm's wake-up check interval, plus their lambda
 * classes.
 */
public abstract class WakeupCheckBottomSheetKt {

	/**
	 * Shows the modal sheet for one alarm. The options are rebuilt on every composition, because
	 * their labels come from string resources read through the composer.
	 */
	public static final void WakeupCheckBottomSheet(final Alarm alarmModel, R.m_2 composer, final int i) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmModel, "alarmModel");
		R.m_2 startRestartGroup = composer.o(-855433560);
		if (R.p_2.G()) {
			R.p_2.S(-855433560, i, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckBottomSheet (WakeupCheckBottomSheet.kt:44)");
		}
		// Options are minutes, and list order is display order. The -1 entry is the one value that
		// select() never routes to the subscription screen.
		final List<WakeupCheckIntervalOption> listOf = P9.s_2.q(new WakeupCheckIntervalOption[]{new WakeupCheckIntervalOption(-1, B0.f_2.a(2132018013, startRestartGroup, 6)), new WakeupCheckIntervalOption(3, B0.f_2.a(2132018010, startRestartGroup, 6)), new WakeupCheckIntervalOption(5, B0.f_2.a(2132018011, startRestartGroup, 6)), new WakeupCheckIntervalOption(7, B0.f_2.a(2132018012, startRestartGroup, 6)), new WakeupCheckIntervalOption(10, B0.f_2.a(2132018006, startRestartGroup, 6)), new WakeupCheckIntervalOption(15, B0.f_2.a(2132018007, startRestartGroup, 6)), new WakeupCheckIntervalOption(20, B0.f_2.a(2132018008, startRestartGroup, 6)), new WakeupCheckIntervalOption(30, B0.f_2.a(2132018009, startRestartGroup, 6))});
		r0_2 rememberModalBottomSheetState = b0_2.n(true, null, startRestartGroup, 6, 2);
		startRestartGroup.e(1729797275);
		// Throws IllegalStateException when no ViewModelStoreOwner is in scope, so this sheet
		// cannot be shown outside such an owner.
		androidx.lifecycle.g0_2 current = D1.a_2.a_5.a(startRestartGroup, 6);
		if (current == null) {
			throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
		}
		C1.a_2 creationExtras = current instanceof androidx.lifecycle.m_2 ? ((androidx.lifecycle.m_2) current).l() : C1.a_2.a_3.b;
		a0_2 viewModel = D1.c_2.b(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), current, null, null, creationExtras, startRestartGroup, 0, 0);
		startRestartGroup.K();
		AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
		// Dismissing the sheet calls clearSelectedDays on the view model; it does not reset the
		// chosen interval.
		DismissLambda onDismiss = new DismissLambda(alarmViewModel);
		b0_2.a(onDismiss, null, rememberModalBottomSheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null, Z.c_2.b(startRestartGroup, -60077397, true, new SheetContentLambda(rememberModalBottomSheetState, listOf, alarmModel)), startRestartGroup, 0, 384, 4090);
		if (R.p_2.G()) {
			R.p_2.R();
		}
		// A null scope means nothing was read that could trigger recomposition, so no restart
		// lambda is registered.
		U0_2 endRestartGroup = startRestartGroup.v();
		if (endRestartGroup != null) {
			endRestartGroup.a(new BottomSheetRestartLambda(alarmModel, i));
		}
	}

	/**
	 * Non-private entry point to IconSelectionGrid, used by the sheet content and the restart
	 * lambda.
	 */
	public static final void drawIconSelectionGrid(r0_2 sheetState, List list, Alarm alarm, R.m_2 composer, int i) {
		IconSelectionGrid(sheetState, list, alarm, composer, i);
	}

	public static final WakeupCheckIntervalOption getSelectedOption(q0_2 selectedState) {
		return selectedOption(selectedState);
	}

	/**
	 * One option row: selection indicator plus label. The whole full-width row is the click target
	 * and passes this option to onSelect.
	 */
	public static final void WakeupCheckIntervalRow(final WakeupCheckIntervalOption option, final boolean selected, final kotlin.jvm.functions.Function1 onSelect, R.m_2 composer, final int i) {
		int dirty;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "option");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelect, "param");
		R.m_2 startRestartGroup = composer.o(669776093);
		// Two change bits per parameter. For option, 4 means changed and 2 means unchanged; bits
		// the caller already set in i are kept.
		if ((i & 14) == 0) {
			dirty = (startRestartGroup.O(option) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 112) == 0) {
			dirty |= startRestartGroup.c(selected) ? 32 : 16;
		}
		if ((i & 896) == 0) {
			dirty |= startRestartGroup.k(onSelect) ? 256 : 128;
		}
		// The body is skipped only when all three parameters are marked unchanged and the composer
		// allows skipping. 146 = 2 + 16 + 128 is the unchanged marker for option, selected and
		// onSelect.
		if ((dirty & 731) != 146 || !startRestartGroup.r()) {
			if (R.p_2.G()) {
				R.p_2.S(669776093, dirty, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckIntervalRow (WakeupCheckBottomSheet.kt:166)");
			}
			androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
			androidx.compose.ui.d_2 fillMaxWidth = androidx.compose.foundation.layout.l_2.f(companion, 0.0F, 1, null);
			startRestartGroup.e(1722227383);
			// The click handler is re-created when the option or the callback changed
			int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
			Object rememberedValue = startRestartGroup.f();
			// A new click handler is stored when the slot is empty or option/onSelect changed.
			// Otherwise the old one is reused, so it would still hold the old option.
			if (invalid != 0 || rememberedValue == R.m_2.a.a()) {
				rememberedValue = new RowClickLambda(onSelect, option);
				startRestartGroup.F(rememberedValue);
			}
			kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
			startRestartGroup.K();
			androidx.compose.ui.d_2 rowModifier = androidx.compose.foundation.layout.i_2.j(androidx.compose.foundation.e_2.e(fillMaxWidth, false, null, null, onClick, 7, null), Q0.i_2.o(32), Q0.i_2.o(16));
			d0.b_2.c_2 verticalAlignment = d0.b_2.a.h();
			startRestartGroup.e(693286680);
			G_2 rowMeasurePolicy = A.H_2.a(A.b_2.a.e(), verticalAlignment, startRestartGroup, 48);
			startRestartGroup.e(-1323940314);
			int compositeKeyHash = R.j_2.a(startRestartGroup, 0);
			R.x_2 localMap = startRestartGroup.C();
			y0.g_2.a_2 nodeFactory = y0.g_2.A;
			kotlin.jvm.functions.Function0 constructor = nodeFactory.a();
			kotlin.jvm.functions.Function3 materializerOf = w0.w_2.a(rowModifier);
			if (!(startRestartGroup.t() instanceof R.f_2)) {
				R.j_2.c();
			}
			startRestartGroup.q();
			if (startRestartGroup.l()) {
				startRestartGroup.N(constructor);
			} else {
				startRestartGroup.E();
			}
			R.m_2 updater = B1_2.a(startRestartGroup);
			B1_2.b(updater, rowMeasurePolicy, nodeFactory.c());
			B1_2.b(updater, localMap, nodeFactory.e());
			kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.b();
			if (updater.l() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
				updater.F(compositeKeyHash);
				updater.Q(compositeKeyHash, setCompositeKeyHash);
			}
			materializerOf.e(W0_2.a(W0_2.b(startRestartGroup)), startRestartGroup, 0);
			startRestartGroup.e(2058660585);
			K_2 rowScope = K_2.a;
			// Shifting right by 3 moves selected's change bits into the first-parameter slot
			// (32/16 become 4/2); 48 marks the second argument as static.
			l0_2.a(selected, null, null, false, null, null, startRestartGroup, (dirty >> 3) & 14 | 48, 60);
			M_2.a(androidx.compose.foundation.layout.l_2.s(companion, Q0.i_2.o(8)), startRestartGroup, 6);
			String label = option.getLabel();
			long fontSize = Q0.y_2.f(14);
			J0.k_2 fontFamily = AppFonts.getFontFamily();
			N0_2.b(label, null, 0L, fontSize, null, J0.B_2.b.g(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 1772544, 0, 130966);
			startRestartGroup.K();
			startRestartGroup.L();
			startRestartGroup.K();
			startRestartGroup.K();
			if (R.p_2.G()) {
				R.p_2.R();
			}
		} else {
			startRestartGroup.z();
		}
		U0_2 endRestartGroup = startRestartGroup.v();
		if (endRestartGroup != null) {
			endRestartGroup.a(new RowRestartLambda(option, selected, onSelect, i));
		}
	}

	public static final void setSelectedOption(q0_2 selectedState, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
		updateSelectedOption(selectedState, wakeupCheckIntervalOption);
	}

	/**
	 * Reads the current value of the remembered selection state; recomposition follows when it
	 * changes.
	 */
	private static final WakeupCheckIntervalOption selectedOption(q0_2 selectedState) {
		return (WakeupCheckIntervalOption) selectedState.getValue_2();
	}

	private static final void updateSelectedOption(q0_2 selectedState, WakeupCheckIntervalOption wakeupCheckIntervalOption) {
		selectedState.setValue(wakeupCheckIntervalOption);
	}

	/**
	 * Lazy list of a header and one row per option. The selection state is seeded from the alarm
	 * the first time only.
	 */
	private static final void IconSelectionGrid(r0_2 sheetState, List<WakeupCheckIntervalOption> list, Alarm alarm, R.m_2 composer, int i) {
		R.m_2 startRestartGroup = composer.o(-274423098);
		if (R.p_2.G()) {
			R.p_2.S(-274423098, i, -1, "com.quanobex.moonworshipper.ui.main.list.IconSelectionGrid (WakeupCheckBottomSheet.kt:80)");
		}
		Context context = (Context) startRestartGroup.y(g0_2.g());
		FeatureRegistry featureRegistry = AppProvider.from(context).getFeatureRegistry();
		startRestartGroup.e(1729797275);
		androidx.lifecycle.g0_2 current = D1.a_2.a_5.a(startRestartGroup, 6);
		if (current != null) {
			C1.a_2 creationExtras = current instanceof androidx.lifecycle.m_2 ? ((androidx.lifecycle.m_2) current).l() : C1.a_2.a_3.b;
			a0_2 viewModel = D1.c_2.b(Reflection.getOrCreateKotlinClass(AlarmViewModel.class), current, null, null, creationExtras, startRestartGroup, 0, 0);
			startRestartGroup.K();
			AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel;
			startRestartGroup.e(-972468870);
			Object rememberedValue = startRestartGroup.f();
			// Runs only while the slot is empty. A later change to the alarm's interval does not
			// re-seed the selection; only setSelectedOption moves it.
			if (rememberedValue == R.m_2.a.a()) {
				// Preselect the option matching the alarm's current interval, else the first one
				Iterator<WakeupCheckIntervalOption> iterator = list.iterator();
				while (true) {
					if (!iterator.hasNext()) {
						rememberedValue = null;
						break;
					}
					rememberedValue = iterator.next();
					WakeupCheckIntervalOption wakeupCheckIntervalOption = (WakeupCheckIntervalOption) rememberedValue;
					// Matching uses minutes only. If the alarm holds a value not in the list, no
					// option matches.
					if (wakeupCheckIntervalOption.getIntervalMinutes() == alarm.getChallengeModel().getIntervalMinutes()) {
						break;
					}
				}
				WakeupCheckIntervalOption initialOption = (WakeupCheckIntervalOption) rememberedValue;
				if (initialOption == null) {
					initialOption = (WakeupCheckIntervalOption) P9.s_2.O(list);
				}
				rememberedValue = m1_2.i(initialOption, null, 2, null);
				startRestartGroup.F(rememberedValue);
			}
			q0_2 selectedState = (q0_2) rememberedValue;
			startRestartGroup.K();
			B.a_2.a(null, null, T_2.c(T_2.b(0, 0, 0, X_2.b(Q_2.a, startRestartGroup, 8).c((Q0.e_2) startRestartGroup.y(v0_2.d())), 7, null), startRestartGroup, 0), false, null, null, null, false, new ListContentLambda(list, selectedState, alarmViewModel, alarm, featureRegistry, context), startRestartGroup, 0, 251);
			if (R.p_2.G()) {
				R.p_2.R();
			}
			U0_2 endRestartGroup = startRestartGroup.v();
			if (endRestartGroup != null) {
				endRestartGroup.a(new GridRestartLambda(sheetState, list, alarm, i));
				return;
			}
			return;
		}
		// Same failure as in WakeupCheckBottomSheet when no ViewModelStoreOwner is present.
		throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
	}

	/**
	 * Called on sheet dismissal; it only clears the selected days on the shared view model.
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
		public Object c() {
			dismiss();
			return kotlin.Unit.INSTANCE;
		}
	}

	private static final class SheetContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
		final List<WakeupCheckIntervalOption> $options;
		final Alarm $alarmModel;
		final r0_2 $sheetState;

		SheetContentLambda(r0_2 sheetState, List<WakeupCheckIntervalOption> list, Alarm alarm) {
			super(3);
			this.$sheetState = sheetState;
			this.$options = list;
			this.$alarmModel = alarm;
		}

		public final void content(A.k_2 columnScope, R.m_2 composer, int i) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
			if ((i & 81) != 16 || !composer.r()) {
				if (R.p_2.G()) {
					R.p_2.S(-60077397, i, -1, "com.quanobex.moonworshipper.ui.main.list.WakeupCheckBottomSheet.<anonymous> (WakeupCheckBottomSheet.kt:66)");
				}
				WakeupCheckBottomSheetKt.drawIconSelectionGrid(this.$sheetState, this.$options, this.$alarmModel, composer, 512);
				if (R.p_2.G()) {
					R.p_2.R();
					return;
				}
				return;
			}
			composer.z();
		}

		@Override
		public Object e(Object p1, Object p2, Object p3) {
			content((A.k_2) p1, (R.m_2) p2, ((Number) p3).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

	private static final class BottomSheetRestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
		final Alarm $alarmModel;
		final int $$changed;

		BottomSheetRestartLambda(Alarm alarm, int i) {
			super(2);
			this.$alarmModel = alarm;
			this.$$changed = i;
		}

		/**
		 * Re-runs the sheet with the captured alarm. The low bit is set on the saved change flags
		 * before they are passed on.
		 */
		public final void restart(R.m_2 composer, int i) {
			WakeupCheckBottomSheetKt.WakeupCheckBottomSheet(this.$alarmModel, composer, K0_2.a(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((R.m_2) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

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
		public Object c() {
			click();
			return kotlin.Unit.INSTANCE;
		}
	}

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

		public final void restart(R.m_2 composer, int i) {
			WakeupCheckBottomSheetKt.WakeupCheckIntervalRow(this.$option, this.$selected, this.$onSelect, composer, K0_2.a(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((R.m_2) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}

	private static final class ListContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		final Alarm $alarm;
		final Context $context;
		final FeatureRegistry $featureRegistry;
		final List<WakeupCheckIntervalOption> $options;
		final AlarmViewModel $viewModel;
		final q0_2 $selectedState;

		ListContentLambda(List<WakeupCheckIntervalOption> list, q0_2 selectedState, AlarmViewModel alarmViewModel, Alarm alarm, FeatureRegistry featureRegistry, Context context) {
			super(1);
			this.$options = list;
			this.$selectedState = selectedState;
			this.$viewModel = alarmViewModel;
			this.$alarm = alarm;
			this.$featureRegistry = featureRegistry;
			this.$context = context;
		}

		/**
		 * The header is emitted before the rows, so row i of the list is option i.
		 */
		public final void content(B.y_2 lazyListScope) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
			kotlin.jvm.functions.Function3 header = WakeupCheckLambdas.INSTANCE.getWakeupCheckLambda();
			int mask = 5 >> 0 & 0;
			B.x_2.a(lazyListScope, null, null, header, 3, null);
			B.x_2.b(lazyListScope, this.$options.size(), null, null, Z.c_2.c(-914088733, true, new ItemContentLambda(this.$options, this.$selectedState, this.$viewModel, this.$alarm, this.$featureRegistry, this.$context)), 6, null);
		}

		@Override
		public Object invoke(Object p1) {
			content((B.y_2) p1);
			return kotlin.Unit.INSTANCE;
		}

		static final class ItemContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
			final Alarm $alarm;
			final Context $context;
			final FeatureRegistry $featureRegistry;
			final List<WakeupCheckIntervalOption> $options;
			final AlarmViewModel $viewModel;
			final q0_2 $selectedState;

			ItemContentLambda(List<WakeupCheckIntervalOption> list, q0_2 selectedState, AlarmViewModel alarmViewModel, Alarm alarm, FeatureRegistry featureRegistry, Context context) {
				super(4);
				this.$options = list;
				this.$selectedState = selectedState;
				this.$viewModel = alarmViewModel;
				this.$alarm = alarm;
				this.$featureRegistry = featureRegistry;
				this.$context = context;
			}

			public final void item(B.c_2 lazyItemScope, int index, R.m_2 composer, int changed) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
				if ((changed & 112) == 0) {
					changed |= composer.h(index) ? 32 : 16;
				}
				if ((changed & 721) == 144 && composer.r()) {
					composer.z();
					return;
				}
				if (R.p_2.G()) {
					R.p_2.S(-914088733, changed, -1, "com.quanobex.moonworshipper.ui.main.list.IconSelectionGrid.<anonymous>.<anonymous> (WakeupCheckBottomSheet.kt:127)");
				}
				WakeupCheckIntervalOption wakeupCheckIntervalOption = this.$options.get(index);
				// Highlighting uses equals, so both minutes and label must match the stored
				// option.
				boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual(WakeupCheckBottomSheetKt.getSelectedOption(this.$selectedState), wakeupCheckIntervalOption);
				// A fresh callback is built for every item composition, capturing the same state
				// and view model.
				OptionSelectedLambda onSelect = new OptionSelectedLambda(this.$featureRegistry, this.$context, this.$viewModel, this.$alarm, this.$selectedState);
				WakeupCheckBottomSheetKt.WakeupCheckIntervalRow(wakeupCheckIntervalOption, areEqual, onSelect, composer, 0);
				if (R.p_2.G()) {
					R.p_2.R();
				}
			}

			@Override
			public Object h(Object p1, Object p2, Object p3, Object p4) {
				item((B.c_2) p1, ((Number) p2).intValue(), (R.m_2) p3, ((Number) p4).intValue());
				return kotlin.Unit.INSTANCE;
			}

			static final class OptionSelectedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
				final Alarm $alarm;
				final Context $context;
				final FeatureRegistry $featureRegistry;
				final AlarmViewModel $viewModel;
				final q0_2 $selectedState;

				OptionSelectedLambda(FeatureRegistry featureRegistry, Context context, AlarmViewModel alarmViewModel, Alarm alarm, q0_2 selectedState) {
					super(1);
					this.$featureRegistry = featureRegistry;
					this.$context = context;
					this.$viewModel = alarmViewModel;
					this.$alarm = alarm;
					this.$selectedState = selectedState;
				}

				/**
				 * When the branch below returns early, neither the on-screen selection nor the
				 * alarm changes. Otherwise local state is updated first, then the alarm via the
				 * view model.
				 */
				public final void select(WakeupCheckIntervalOption selectedOption) {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
					// Any interval other than "never" opens the subscription screen when the feature check applies
					if (this.$featureRegistry.isFeatureEnabled(Feature.WakeupCheck) && selectedOption.getIntervalMinutes() != -1) {
						Context context = this.$context;
						// Launched from the Context captured at composition time.
						context.startActivity(SubscriptionActivity.Companion.start$default(SubscriptionActivity.Companion, context, SubscriptionSource.WakeupCheck, null, 4, null));
						return;
					}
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

	private static final class GridRestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
		final Alarm $alarm;
		final int $$changed;
		final List<WakeupCheckIntervalOption> $options;
		final r0_2 $sheetState;

		GridRestartLambda(r0_2 sheetState, List<WakeupCheckIntervalOption> list, Alarm alarm, int i) {
			super(2);
			this.$sheetState = sheetState;
			this.$options = list;
			this.$alarm = alarm;
			this.$$changed = i;
		}

		/**
		 * Restarts the grid with the captured arguments and the low change bit set.
		 */
		public final void restart(R.m_2 composer, int i) {
			WakeupCheckBottomSheetKt.drawIconSelectionGrid(this.$sheetState, this.$options, this.$alarm, composer, K0_2.a(this.$$changed | 1));
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			restart((R.m_2) p1, ((Number) p2).intValue());
			return kotlin.Unit.INSTANCE;
		}
	}
}
