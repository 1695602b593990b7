/*
 * A composable entry point that hands the sound sections to the activity's SoundSelector.
 */
package com.quanobex.moonworshipper.ui.caltarex

import androidx.compose.runtime.Composable
import caltarex.listeners.SoundSection

internal class SoundPickerContentLambda(
  private val activity: CaltarexActivity,
  private val sections: List<SoundSection>
) {
  @Composable
  fun invoke(): Unit {
    activity.SoundSelector(sections)
  }
}
