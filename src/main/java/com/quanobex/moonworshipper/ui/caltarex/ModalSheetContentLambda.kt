/*
 * Fills a sheet's column with a LazyColumn whose rows come from LazyColumnContentLambda. The
 * sections, activity and selection state are passed through unchanged.
 */
package com.quanobex.moonworshipper.ui.caltarex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import caltarex.listeners.SoundOption
import caltarex.listeners.SoundSection

internal class ModalSheetContentLambda(
  private val sections: List<SoundSection>,
  private val activity: CaltarexActivity,
  private val selectedState: MutableState<SoundOption?>
) {
  @Composable
  fun invoke(scope: ColumnScope): Unit {
    // A new content object is built each time this method composes.
    val lazyContent = LazyColumnContentLambda(sections, activity, selectedState)
    LazyColumn(content = lazyContent)
  }
}
