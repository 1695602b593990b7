package sleep.player;

import H1.u_2;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFactory {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    private PlayerFactory() {
    }

    /**
     * The caller owns the returned player and must release it. The application context keeps the
     * player from holding the caller's context.
     */
    public final ExoPlayer createPlayer(Context context, int resId, Function0 onAnyPlayerStateChanged) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAnyPlayerStateChanged, "onAnyPlayerStateChanged");
        ExoPlayer player = new ExoPlayer.b_2(context.getApplicationContext()).e();
        Intrinsics.checkNotNullExpressionValue(player, "build(...)");
        u_2 item = u_2.b("android.resource://" + context.getPackageName() + "/" + resId);
        Intrinsics.checkNotNullExpressionValue(item, "fromUri(...)");
        // The listener is added before the item is set, so no later state change is missed.
        player.m(new PlayerStateListener(onAnyPlayerStateChanged));
        player.w(item);
        player.a();
        return player;
    }
}
