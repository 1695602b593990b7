/*
 * An open base text view on AppCompatTextView with @JvmOverloads constructors. TapCountTextView
 * and TutorialWelcomeTextView extend it.
 */
package com.quanobex.moonworshipper.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class WakeyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr)
