/*
 * Connects player readiness to CrossfadeController. startCrossfade needs the player's duration, so
 * the start waits until the player first reports state 3, Media3's ready state. The player,
 * controller and callback are captured at construction and passed on unchanged to the static
 * startCrossfade.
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

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * This is a one-shot listener that waits for its player to become ready, then detaches and starts
 * the crossfade. Every other callback only forwards to the Listener default.
 */
public final class ReadyListener implements Player.Listener {
    /**
     * Passed to startCrossfade unchanged, and this class never invokes it.
     */
    final CrossfadeController.Callback callback;
    final CrossfadeController controller;
    /**
     * Serves twice, as the player this listener detaches from and as the one whose duration sets
     * up the crossfade.
     */
    final ExoPlayer player;

    ReadyListener(ExoPlayer player, CrossfadeController controller, CrossfadeController.Callback callback) {
        this.player = player;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // An error neither detaches this listener nor starts anything, so if the player never
        // becomes ready, the listener stays attached and startCrossfade is never called.
        Player.Listener.super.onPlayerError(error);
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
        // Once the player is ready, stop listening and start the crossfade with its duration.
        if (state == 3) {
            // Detaching first means a later return to ready, such as after a seek or a rebuffer,
            // cannot start a second crossfade from this instance.
            this.player.removeListener(this);
            // getDuration gives milliseconds, or C.TIME_UNSET while the length is unknown. That
            // value reaches startCrossfade as is, with no check here.
            CrossfadeController.startCrossfade(this.controller, this.player.getDuration(), this.callback);
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem item, int reason) {
        Player.Listener.super.onMediaItemTransition(item, reason);
    }

    @Override
    public void onTracksChanged(Tracks data) {
        Player.Listener.super.onTracksChanged(data);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
        Player.Listener.super.onDeviceVolumeChanged(value, flag);
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {
        // The older combined callback also reports state 3 but is ignored, so readiness is acted
        // on through onPlaybackStateChanged alone and never handled twice.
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

    @Override
    public void onEvents(Player eventPlayer, Player.Events events) {
        Player.Listener.super.onEvents(eventPlayer, events);
    }

    @Override
    public void onMetadata(Metadata data) {
        Player.Listener.super.onMetadata(data);
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        // Ready is not the same as playing, because state 3 is reported even when play-when-ready
        // is false. startCrossfade is therefore called whether or not playback has begun.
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
