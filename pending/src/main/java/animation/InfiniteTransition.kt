/*
 * Drives a set of animation states from one frame loop launched inside a composable. `run` starts
 * a `LaunchedEffect` while the transition is pending or running. On each frame it measures play
 * time from a recorded start frame, divides it by the duration scale read from the coroutine
 * context, and passes the result to `updateAnimations`. `updateAnimations` advances every
 * unfinished state and clears `pendingState` once all have finished. Each `AnimationState` keeps
 * its own start offset, recorded on the first frame after `resetStart` or `restart`.
 * `runningState` is set by `addAnimation` and `restart` and cleared by each state's `onFrame`.
 */
package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

class InfiniteTransition constructor(private val name: String) {

    /**
     * Every state in this vector is reset, snapped or advanced together on each frame of the loop
     * in `run`.
     */
    private val states: MutableVector<AnimationState> = mutableVectorOf()
    /**
     * This is snapshot state, so when it turns true `run` recomposes and can launch the frame loop
     * again.
     */
    private val runningState = mutableStateOf(false)
    private val isRunning: Boolean
        get() = runningState.value
    // Long.MIN_VALUE means no start frame has been recorded yet.
    private var startTime = Long.MIN_VALUE

    /**
     * Starts true so `run` launches the loop before any frame has run; `updateAnimations` sets it
     * false only once every state reports finished.
     */
    private val pendingState = mutableStateOf(true)
    private val isPending: Boolean
        get() = pendingState.value

    fun addAnimation(animation: AnimationState) {
        states.add(animation)
        runningState.value = true
    }

    fun removeAnimation(animation: AnimationState) {
        states.remove(animation)
    }

    @Composable
    fun run() {
        // Kept across recompositions; when it holds a `State`, that state's value is used as play
        // time instead of the frame time.
        val latestPlayTimeFrame = remember { mutableStateOf<State<Long>?>(null) }
        // If neither flag is set, the effect leaves composition and its frame loop is cancelled.
        if (isPending || isRunning) {
            LaunchedEffect(this) {
                // Starts at 1 but is replaced on the first frame, because `startTime` is still
                // `Long.MIN_VALUE` then.
                var durationScale = 1f
                val onFrame = { frameTime: Long ->
                    val playTime = latestPlayTimeFrame.value?.value ?: frameTime
                    if (startTime == Long.MIN_VALUE ||
                        durationScale != coroutineContext.durationScaleNanos
                    ) {
                        // First frame, or the duration scale changed: restart from this frame.
                        startTime = frameTime
                        states.forEach { it.resetStart() }
                        durationScale = coroutineContext.durationScaleNanos
                    }

                    if (durationScale == 0f) {
                        // Animations are finished immediately when scaling is set to 0.
                        states.forEach { it.snapToEnd() }
                    } else {
                        // Float division: a play time of 3_000_000 with `startTime` 1_000_000 and
                        // a scale of 2 passes 1_000_000 to the states.
                        updateAnimations(((playTime - startTime) / durationScale).toLong())
                    }
                }
                // The first frame runs before the loop so that `startTime` and `durationScale` are
                // set before the loop tests for a zero scale.
                withFrameNanos { onFrame(it) }
                while (true) {
                    // At scale 0, the loop suspends until the scale turns positive instead of
                    // ticking frames.
                    if (durationScale == 0f) {
                        // Wait until the duration scale is positive again before
                        // going back to regular frames.
                        snapshotFlow { coroutineContext.durationScaleNanos }.first { it > 0f }
                    }
                    withFrameNanos { onFrame(it) }
                }
            }
        }
    }

    /**
     * With an empty `states` list, `isAllFinished` stays true and pending is cleared.
     */
    private fun updateAnimations(playTime: Long) {
        var isAllFinished = true
        states.forEach {
            // Finished states are not advanced, but they are still checked below, so they count as
            // finished.
            if (!it.isFinished)
                it.onFrame(playTime)

            if (!it.isFinished) isAllFinished = false
        }
        pendingState.value = !isAllFinished
    }

    /**
     * Animates one value between `initialValue` and `targetValue` using a `VectorAnimation`, and
     * exposes the current value as snapshot state.
     */
    inner class AnimationState constructor(
        initialValue: Any?,
        targetValue: Any?,
        private val animationSpec: AnimationSpec<Any?>,
        private var host: AnimationHost,
        private val label: String
    ) : State<Any?> {
        var initialValue: Any? = initialValue
            private set
        var targetValue: Any? = targetValue
            private set
        private var animation = VectorAnimation(
            host,
            animationSpec,
            initialValue,
            targetValue
        )
        private val valueState = mutableStateOf(initialValue)
        private var playTime = 0L
        /**
         * When true, the next `onFrame` takes its time as this state's start, so its elapsed time
         * begins at 0.
         */
        private var startPending = false
        var isFinished: Boolean = false
            internal set

        override val value
            get() = valueState.value

        internal fun resetStart() {
            startPending = true
        }

        /**
         * Example: after `resetStart`, `onFrame(5_000)` stores 5_000 and evaluates at 0; a later
         * `onFrame(8_000)` evaluates at 3_000. The local `playTime` shadows the field.
         */
        internal fun onFrame(date: Long) {
            runningState.value = false
            if (startPending) {
                startPending = false
                playTime = date
            }
            val playTime = date - playTime
            setValue(animation.valueFromNanos(playTime))
            isFinished = animation.isFinishedFromNanos(playTime)
        }

        internal fun setValue(value: Any?) {
            valueState.value = value
        }

        /**
         * Does not set `isFinished`; `startPending` makes the next regular frame start this state
         * over from that frame.
         */
        internal fun snapToEnd() {
            setValue(animation.endValue)
            startPending = true
        }

        /**
         * Rebuilds the animation with the new endpoints and host, and marks it running and
         * unfinished; its start is recorded on the next frame.
         */
        fun restart(initial: Any?, target: Any?, Host: AnimationHost) {
            initialValue = initial
            targetValue = target
            host = Host
            animation = VectorAnimation(
                host = host,
                animationSpec = animationSpec,
                initialValue = initial,
                targetValue = target
            )
            runningState.value = true
            isFinished = false
            startPending = true
        }
    }
}
