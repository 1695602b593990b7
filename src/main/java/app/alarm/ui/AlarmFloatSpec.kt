/*
 * Animation spec for Float values in a Boolean Compose transition: every segment, in either
 * direction, uses a 300 ms tween.
 */
package app.alarm.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal val AlarmFloatSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
    tween(durationMillis = 300)
}
