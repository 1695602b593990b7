/*
 * A tutorial welcome text view that adds nothing to WakeyTextView. @JvmOverloads supplies the
 * constructors that layout inflation calls.
 */
package com.quanobex.moonworshipper.ui.tutorial

import android.content.Context
import android.util.AttributeSet
import com.quanobex.moonworshipper.ui.views.WakeyTextView

class TutorialWelcomeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WakeyTextView(context, attrs, defStyleAttr)
