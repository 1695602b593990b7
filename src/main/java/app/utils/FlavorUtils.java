/*
 * Branches on build flavor and on store. Every is*Flavor check passes the same first argument,
 * "minimal", together with a different flavor name to ka.g_2.C, so each result varies only with
 * that name. ShowFlavor and onFlavor run callbacks directly. selectFlavorOrFallback returns a
 * value and OnFlavor emits composable content. selectFlavorOrFallbackDefaults nulls options by bit
 * mask before delegating.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class FlavorUtils {

    public static final FlavorUtils INSTANCE = new FlavorUtils();

    private FlavorUtils() {}

    public static final boolean isMinimalFlavor() {
        return ka.g_2.C("minimal", "minimal", false, 2, null);
    }

    public static final boolean isAlarmBuddyFlavor() {
        return ka.g_2.C("minimal", "alarmBuddy", false, 2, null);
    }

    public static final boolean isScreamingSunFlavor() {
        return ka.g_2.C("minimal", "screamingSun", false, 2, null);
    }

    public static final boolean isSunnyAlarmFlavor() {
        return ka.g_2.C("minimal", "sunnyAlarm", false, 2, null);
    }

    public static final boolean isWakeyFlavor() {
        return ka.g_2.C("minimal", "wakey", false, 2, null);
    }
    public static final boolean isWakeyPremiumFlavor() {
        return ka.g_2.C("minimal", "wakeyPremium", false, 2, null);
    }

    public static final boolean isSnoozeVaultFlavor() {
        return ka.g_2.C("minimal", "snoozeVault", false, 2, null);
    }

    /**
     * The store this build sells through: "gplay" (Google Play, with Play Billing) or "amazon".
     */
    private static final String STORE = "gplay";

    /**
     * Runs the branch of this build's store: gplayBlock for Google Play, amazonBlock for Amazon.
     */
    public static final void ShowFlavor(@NotNull kotlin.jvm.functions.Function0 gplayBlock, @NotNull kotlin.jvm.functions.Function0 amazonBlock) {
        // STORE is the compile-time constant "gplay", so this comparison always picks gplayBlock,
        // and the block's return value is discarded.
        if ("gplay".equals(STORE)) {
            gplayBlock.invoke();
        } else {
            amazonBlock.invoke();
        }
    }

    /**
     * Always calls onReady, whatever the flavor.
     */
    public static final void onFlavor(@NotNull final ReadyCallback listener) {
        listener.onReady();
    }

    @Nullable
    public static final Object selectFlavorOrFallback(
            @Nullable final kotlin.jvm.functions.Function0 minimal,
            @Nullable final kotlin.jvm.functions.Function0 plus,
            @Nullable final kotlin.jvm.functions.Function0 wakey,
            @Nullable final kotlin.jvm.functions.Function0 wakeyPremium,
            @Nullable final kotlin.jvm.functions.Function0 screamingSun,
            @Nullable final kotlin.jvm.functions.Function0 snoozeVault,
            @NotNull final kotlin.jvm.functions.Function0 fallback
    ) {
        // Only the plus option is consulted before falling back.
        if (plus != null) {
            // A plus option that returns null counts as unhandled, so fallback runs instead, and
            // fallback's result is returned as is, null included.
            Object result = plus.invoke();
            if (result != null) {
                return result;
            }
        }

        return fallback.invoke();
    }

    /**
     * Composable variant of [selectFlavorOrFallback]: shows the plus content when given,
     * otherwise the fallback.
     */
    public final void OnFlavor(
            @Nullable kotlin.jvm.functions.Function2 minimal,
            @Nullable kotlin.jvm.functions.Function2 plus,
            @Nullable kotlin.jvm.functions.Function2 wakey,
            @Nullable kotlin.jvm.functions.Function2 wakeyPremium,
            @Nullable kotlin.jvm.functions.Function2 screamingSun,
            @NotNull final kotlin.jvm.functions.Function2 fallback,
            @NotNull androidx.compose.runtime.Composer composer,
            final int $changed,
            final int $default
    ) {
        // This opens a restart group keyed by the call site. Both the skip path and the full path
        // fall through to endRestartGroup below, which closes it.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1498105191);
        // Each parameter takes three bits of $changed/$dirty; $default marks omitted parameters.
        int $dirty = $changed;
        // Example for minimal: omitted sets 0x6; otherwise, if the caller left bits 0xE empty,
        // restartComposer.changed(minimal) picks 0x4 or 0x2.
        if ((($default & 1) != 0)) $dirty |= 0x6;
        else if ((($changed & 0xE) == 0)) $dirty |= restartComposer.changed(minimal) ? 0x4 : 0x2;

        // Each later parameter repeats the pattern three bits higher: plus uses 0x30/0x20/0x10
        // within mask 0x70, and so on up to fallback within mask 0x70000.
        if ((($default & 2) != 0)) $dirty |= 0x30;
        else if ((($changed & 0x70) == 0)) $dirty |= restartComposer.changed(plus) ? 0x20 : 0x10;

        if ((($default & 4) != 0)) $dirty |= 0x180;
        else if ((($changed & 0x380) == 0)) $dirty |= restartComposer.changed(wakey) ? 0x100 : 0x80;

        if ((($default & 8) != 0)) $dirty |= 0xC00;
        else if ((($changed & 0x1C00) == 0)) $dirty |= restartComposer.changed(wakeyPremium) ? 0x800 : 0x400;

        if ((($default & 0x10) != 0)) $dirty |= 0x6000;
        else if ((($changed & 0xE000) == 0)) $dirty |= restartComposer.changed(screamingSun) ? 0x4000 : 0x2000;

        if ((($default & 0x20) != 0)) $dirty |= 0x30000;
        else if ((($changed & 0x70000) == 0)) $dirty |= restartComposer.changed(fallback) ? 0x20000 : 0x10000;

        // The mask 0x5B6DB keeps bit 0 and, in each slot, the lowest and highest bits. Matching
        // 0x12492 means bit 0 is clear and all six slots hold 0x2 or 0x6 shifted. For example, an
        // omitted minimal (0x6 & 0xA = 0x2) still passes, but a changed one (0x4) fails, so the
        // previous output is reused only when nothing changed and skipping is allowed.
        if ((($dirty & 0x5B6DB) == 0x12492) && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Omitted options are reset to null before use, so only caller-supplied lambdas can
            // run; fallback has no such reset.
            if ((($default & 0x1) != 0)) minimal = null;
            if ((($default & 0x2) != 0)) plus = null;
            if ((($default & 0x4) != 0)) wakey = null;
            if ((($default & 0x8) != 0)) wakeyPremium = null;
            if ((($default & 0x10) != 0)) screamingSun = null;

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1498105191, $dirty, -1, "com.quanobex.moonworshipper.utils.FlavorUtils.OnFlavor (FlavorUtils.kt:95)");
            }

            // These replaceable groups bracket the conditional calls so the slot table stays
            // aligned when a recomposition takes the other branch.
            restartComposer.startReplaceableGroup(-1395287139);
            boolean handled = false;
            restartComposer.startReplaceableGroup(-1395287128);
            if (plus != null) {
                // plus receives 0 as its $changed, so no parameter state is forwarded to it.
                plus.invoke(restartComposer, 0);
                handled = true;
            }
            restartComposer.endReplaceableGroup(); // plus

            if (!handled) {
                // Shifting right by 15 and masking with 0xE moves fallback's slot (bits 16 to 18)
                // down to bits 1 to 3, dropping screamingSun's top bit. For example, an unchanged
                // fallback at 0x10000 passes 0x2.
                fallback.invoke(restartComposer, ($dirty >> 15) & 0xE);
            }
            restartComposer.endReplaceableGroup(); // outer

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // Copied into final locals because the lambda below cannot capture the parameters that
        // were reassigned above.
        final kotlin.jvm.functions.Function2 minimalArg = minimal;
        final kotlin.jvm.functions.Function2 plusArg = plus;
        final kotlin.jvm.functions.Function2 wakeyArg = wakey;
        final kotlin.jvm.functions.Function2 wakeyPremiumArg = wakeyPremium;
        final kotlin.jvm.functions.Function2 screamingSunArg = screamingSun;

        // A null result means no restart scope was registered, so nothing is scheduled.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes with the same arguments.
            endRestartGroup.updateScope((nextComposer, changed) -> {
                OnFlavor(minimalArg, plusArg, wakeyArg, wakeyPremiumArg, screamingSunArg, fallback,
                        (androidx.compose.runtime.Composer) nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Nulls each option whose bit is set in defaults (1 minimal, 2 plus, 4 wakey, 8 wakeyPremium,
     * 16 screamingSun, 32 snoozeVault) and then delegates. For example, defaults = 2 removes plus,
     * so the result is whatever fallback returns.
     */
    public static Object selectFlavorOrFallbackDefaults(
            @Nullable kotlin.jvm.functions.Function0 minimal,
            @Nullable kotlin.jvm.functions.Function0 plus,
            @Nullable kotlin.jvm.functions.Function0 wakey,
            @Nullable kotlin.jvm.functions.Function0 wakeyPremium,
            @Nullable kotlin.jvm.functions.Function0 screamingSun,
            @Nullable kotlin.jvm.functions.Function0 snoozeVault,
            @Nullable kotlin.jvm.functions.Function0 fallback,
            int defaults,
            Object marker) {
        if ((defaults & 1) != 0) {
            minimal = null;
        }

        if ((defaults & 2) != 0) {
            plus = null;
        }

        if ((defaults & 4) != 0) {
            wakey = null;
        }

        if ((defaults & 8) != 0) {
            wakeyPremium = null;
        }

        if ((defaults & 16) != 0) {
            screamingSun = null;
        }

        if ((defaults & 32) != 0) {
            snoozeVault = null;
        }

        return selectFlavorOrFallback(minimal, plus, wakey, wakeyPremium, screamingSun, snoozeVault, fallback);
    }
}
