/*
 * Draws one lazy-list entry for a sound section: its header first, then one item for each of its
 * options in list order. Each item is given the option that is currently selected.
 */
package com.quanobex.moonworshipper.ui.caltarex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import caltarex.listeners.SoundOption
import caltarex.listeners.SoundSection

internal class ItemsContentLambda(
  private val sections: List<SoundSection>,
  private val activity: CaltarexActivity,
  private val selectedState: MutableState<SoundOption?>
) {
  @Composable
  fun invoke(scope: LazyItemScope, index: Int): Unit {
    // The index must lie in 0 until sections.size, or get throws.
    val section: SoundSection = sections.get(index)
    activity.SoundSectionHeader(section)
    val optionIterator: Iterator<SoundOption> = section.soundOptions.iterator()
    while (optionIterator.hasNext()) {
      val option: SoundOption = optionIterator.next()
      // Reading selectedState.value during composition makes a new selection recompose these
      // items.
      activity.SoundOptionItem(option, selectedState.value)
    }
  }
}
