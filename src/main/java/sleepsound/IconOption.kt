/*
 * Owns up to two players for one looping raw sound. play creates the first copy and hands it to
 * CrossfadeController, whose callback calls startNextCopy near the end. That starts a silent
 * second copy and crossfades, after which the second copy becomes current. pause and stop cancel
 * the controller first, so no timed callback can create a copy after them; pause keeps one copy at
 * full volume, while stop releases both.
 */
package sleepsound

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import sleep.player.CrossfadeController
import sleep.player.PlayerFactory

/**
 * The sleep-sound player of SleepSoundService. It loops the chosen raw sound: shortly before each
 * pass ends a fresh copy of the sound starts and the two crossfade, so the loop has no gap.
 * onAnyPlayerStateChanged runs whenever a copy's playback state changes.
 */
class IconOption(private val service: SleepSoundService, private val onAnyPlayerStateChanged: () -> Unit) {

    private val crossfade = CrossfadeController()

    /** The raw resource that plays; 0 until setSound. */
    private var soundResId = 0

    /** The copy that plays at full volume, or fades out while a crossfade runs. */
    private var current: ExoPlayer? = null

    /** The copy that fades in while a crossfade runs; null otherwise. */
    private var next: ExoPlayer? = null

    private val onCrossfadeDue = CrossfadeController.Callback { startNextCopy() }

    /** Chooses the sound; a different sound stops the one that plays, the same one is kept. */
    fun setSound(resId: Int) {
        if (resId != soundResId) {
            // Stopping first releases the old sound's players, so the next play builds a copy of
            // the new sound.
            stop()
            soundResId = resId
        }
    }

    /** Starts the sound, or resumes it where it was paused. */
    fun play() {
        val player = current
        if (player == null) {
            val first = createCopy()
            current = first
            crossfade.watch(first, onCrossfadeDue)
            first.play()
        } else {
            player.play()
            // A paused copy was ready before, so the next crossfade is timed from what is left.
            if (player.playbackState == Player.STATE_READY) {
                // pause cancelled the timer, so it is rebuilt here. Example: a 60000 ms sound
                // paused at 45000 ms has 15000 ms left, a 3000 ms fade, and its next copy due in
                // 12000 ms.
                crossfade.schedule(player.duration - player.currentPosition, onCrossfadeDue)
            }
        }
    }

    fun pause() {
        settle()
        current?.pause()
    }

    /** Stops and releases the sound; the next play starts it from the beginning. */
    fun stop() {
        // Cancel comes before release so that a pending callback cannot start a copy from a
        // released player.
        crossfade.cancel()
        next?.release()
        current?.release()
        next = null
        current = null
    }

    /** True while the sound is meant to be heard: started, not paused, and not failed or ended. */
    fun isPlaying(): Boolean {
        val player = current ?: return false
        return player.playWhenReady && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED
    }

    /** A copy also repeats by itself, so the sound goes on should a crossfade come late. */
    private fun createCopy(): ExoPlayer = PlayerFactory.INSTANCE.createPlayer(service, soundResId, onAnyPlayerStateChanged)
        .also { it.repeatMode = Player.REPEAT_MODE_ONE }

    private fun startNextCopy() {
        val fadingOut = current ?: return
        val fadingIn = createCopy()
        // Silent before play so the new copy does not start at full volume.
        fadingIn.volume = 0f
        // Kept in next so settle or stop can release it if the crossfade is cut short.
        next = fadingIn
        crossfade.watch(fadingIn, onCrossfadeDue)
        fadingIn.play()
        crossfade.crossfade(fadingOut, fadingIn) {
            // The old copy is released only after the fade finishes; cancel strips this action,
            // which is why settle promotes the copy by hand.
            fadingOut.release()
            current = fadingIn
            next = null
        }
    }

    /** Ends a running crossfade at once: the copy fading in carries on alone at full volume. */
    private fun settle() {
        crossfade.cancel()
        val fadingIn = next ?: return
        current?.release()
        fadingIn.volume = 1f
        current = fadingIn
        next = null
    }
}
