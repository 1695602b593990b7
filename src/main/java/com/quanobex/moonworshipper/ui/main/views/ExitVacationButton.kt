/*
 * An extended floating action button that is visible only in the Error filter state. A click goes
 * through the fixed exit listener, which posts an ExitVacationEvent on the default EventBus for a
 * subscriber to handle.
 */
package com.quanobex.moonworshipper.ui.main.views

import org.greenrobot.eventbus.EventBus
import app.events.ExitVacationEvent
import com.quanobex.moonworshipper.ui.main.viewmodel.FilterState

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class ExitVacationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ExtendedFloatingActionButton(context, attrs, defStyle), View.OnClickListener {

    /**
     * Always the default listener, since nothing here lets a caller replace it.
     */
    private val exitListener: ExitRequestListener = DefaultExitRequestListener()

    private var isVacation = false

    init {
        setOnClickListener(this)
    }

    interface ExitRequestListener {
        fun onExitRequested()
    }

    override fun onClick(v: View) {
        exitListener.onExitRequested()
    }

    /**
     * Error makes the button visible. Every other state hides it with GONE, so it takes no layout
     * space.
     */
    fun setState(state: FilterState) {
        isVacation = state == FilterState.Error

        if (isVacation) {
            isShown()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private class DefaultExitRequestListener: ExitRequestListener {
        override fun onExitRequested() {
            // Posts an ExitVacationEvent through EventBus rather than acting on it here.
            EventBus.getDefault().post(ExitVacationEvent())
        }
    }
}
