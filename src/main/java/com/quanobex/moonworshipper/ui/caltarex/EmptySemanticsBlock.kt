package com.quanobex.moonworshipper.ui.caltarex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that adds no properties.
internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> kotlin.Unit {
  /**
   * A single shared instance, so callers reuse one block instead of allocating a new lambda.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
  }
}
