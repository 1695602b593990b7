package sleep.player;

import H1.u_2;

import app.functions.a_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import collections.support.p_2;

public final class PlayerFactory {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    private PlayerFactory() {
    }

    /**
     * The caller owns the returned player and must release it. The application context keeps the
     * player from holding the caller's context.
     */
    public final ExoPlayer createPlayer(Context context, int resId, a_2 onAnyPlayerStateChanged) {
        p_2.g(context, "context");
        p_2.g(onAnyPlayerStateChanged, "onAnyPlayerStateChanged");
        ExoPlayer player = new ExoPlayer.b_2(context.getApplicationContext()).e();
        p_2.f(player, "build(...)");
        u_2 item = u_2.b("android.resource://" + context.getPackageName() + "/" + resId);
        p_2.f(item, "fromUri(...)");
        // The listener is added before the item is set, so no later state change is missed.
        player.m(new PlayerStateListener(onAnyPlayerStateChanged));
        player.w(item);
        player.a();
        return player;
    }
}
