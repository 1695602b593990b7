/*
 * Builds the lazy column's contents: one item for each sound section, drawn by a single shared
 * ItemsContentLambda, followed by one trailing item.
 */
package com.quanobex.moonworshipper.ui.caltarex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import caltarex.listeners.CaltarexComposables
import caltarex.listeners.SoundOption
import caltarex.listeners.SoundSection

internal class LazyColumnContentLambda(
  private val sections: List<SoundSection>,
  private val activity: CaltarexActivity,
  private val selectedState: MutableState<SoundOption?>
) : (LazyListScope) -> kotlin.Unit {
  override fun invoke(scope: LazyListScope): Unit {
    // With three sections the list holds four items: indices 0 to 2 map to the sections, and the
    // trailing item comes last.
    val itemsCount: Int = sections.size
    val itemsContent = ItemsContentLambda(sections, activity, selectedState)
    scope.items(itemsCount) { index -> itemsContent.invoke(this, index) }
    // Trailing item placed after all sound sections.
    scope.item { CaltarexComposables.lambda1.invoke(this, currentComposer, 0) }
  }
}
