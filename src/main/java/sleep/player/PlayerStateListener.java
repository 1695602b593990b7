/*
 * Turns each playback state change of one ExoPlayer into a call of a no-argument callback, so the
 * code that created the player can react. PlayerFactory attaches one instance to each player it
 * builds, before preparing it. Player errors also go to ErrorReporter once the default handler has
 * run.
 */
package sleep.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import reporting.ErrorReporter;

/**
 * Every callback forwards to the Listener default first. Only two add behaviour: a state change
 * notifies the caller, and onPlayerError also sends the error to ErrorReporter.
 */
public final class PlayerStateListener implements Player.Listener {
    /**
     * The callback takes no arguments, so it learns neither which player changed nor the new
     * state, and whoever supplied it must read the players themselves. PlayerFactory rejects a
     * null callback before constructing this.
     */
    final Function0 onAnyPlayerStateChanged;

    PlayerStateListener(Function0 onAnyPlayerStateChanged) {
        this.onAnyPlayerStateChanged = onAnyPlayerStateChanged;
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Throws on a null error before the default handler or ErrorReporter sees it.
        Intrinsics.checkNotNullParameter(error, "error");
        Player.Listener.super.onPlayerError(error);
        // The error reaches ErrorReporter unchanged, with no filtering by error code.
        ErrorReporter.report(error);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        Player.Listener.super.onLoadingChanged(flag);
    }

    @Override
    public void onPositionDiscontinuity(int value) {
        Player.Listener.super.onPositionDiscontinuity(value);
    }

    @Override
    public void onIsLoadingChanged(boolean flag) {
        Player.Listener.super.onIsLoadingChanged(flag);
    }

    @Override
    public void onVolumeChanged(float value) {
        Player.Listener.super.onVolumeChanged(value);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        // Runs after every change of playback state, not just on reaching ready. A normal prepare
        // goes from idle to buffering to ready, which calls the callback twice, and reaching the
        // end calls it again, so the callback must tolerate repeats.
        this.onAnyPlayerStateChanged.invoke();
    }

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {
        Player.Listener.super.onMediaItemTransition(item, reason);
    }

    @Override
    public void onTracksChanged(Tracks data) {
        Player.Listener.super.onTracksChanged(data);
    }

    /**
     * This error is only forwarded, never reported. Only onPlayerError sends errors to ErrorReporter.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        // Media3 passes null here when an error is cleared, and this override forwards that null
        // as is.
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
        Player.Listener.super.onDeviceVolumeChanged(value, flag);
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {
        // Like onPlayWhenReadyChanged and onIsPlayingChanged, this does not notify the callback.
        // Pausing or resuming a ready player without a playback-state change therefore leaves the
        // caller uninformed.
        Player.Listener.super.onPlayerStateChanged(flag, value);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata data) {
        Player.Listener.super.onMediaMetadataChanged(data);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onVideoSizeChanged(VideoSize data) {
        Player.Listener.super.onVideoSizeChanged(data);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.Listener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(flag, reason);
    }

    @Override
    public void onSurfaceSizeChanged(int first, int second) {
        Player.Listener.super.onSurfaceSizeChanged(first, second);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * Called after the individual callbacks of an event batch and adds nothing here, so
     * onPlaybackStateChanged stays the single point that notifies the caller.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onMetadata(Metadata data) {
        Player.Listener.super.onMetadata(data);
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        Player.Listener.super.onIsPlayingChanged(flag);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters data) {
        Player.Listener.super.onPlaybackParametersChanged(data);
    }

    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onCues(androidx.media3.common.text.CueGroup data) {
        Player.Listener.super.onCues(data);
    }
}
