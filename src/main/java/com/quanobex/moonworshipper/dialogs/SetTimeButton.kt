/*
 * Sets its label to the set_time string on construction, for every constructor overload, so
 * layouts need not supply the text.
 */
package com.quanobex.moonworshipper.dialogs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R

class SetTimeButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

  init {
    setText(R.string.set_time)
  }
}
