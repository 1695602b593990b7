package com.quanobex.moonworshipper.ui.base.mvp

import android.view.View

/**
 * A screen driven by a presenter. The presenter reaches the screen's views through it.
 */
interface MvpView {
    fun findCachedViewById(viewId: Int): View?
}
