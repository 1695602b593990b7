/*
 * Singleton that builds one prepared ExoPlayer per app resource id and attaches a
 * PlayerStateListener, so the supplied callback hears that player's state changes.
 */
package sleep.player;

import androidx.media3.common.MediaItem;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFactory {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    private PlayerFactory() {
    }

    public final ExoPlayer createPlayer(Context context, int resId, Function0 onAnyPlayerStateChanged) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAnyPlayerStateChanged, "onAnyPlayerStateChanged");
        // The application context keeps the player from holding on to an Activity or Service.
        ExoPlayer player = new ExoPlayer.Builder(context.getApplicationContext()).build();
        Intrinsics.checkNotNullExpressionValue(player, "build(...)");
        MediaItem item = MediaItem.fromUri("android.resource://" + context.getPackageName() + "/" + resId);
        Intrinsics.checkNotNullExpressionValue(item, "fromUri(...)");
        // The listener is added before prepare, so the state changes that prepare sets off reach
        // the callback.
        player.addListener(new PlayerStateListener(onAnyPlayerStateChanged));
        player.setMediaItem(item);
        player.prepare();
        return player;
    }
}
