package com.quanobex.moonworshipper.ui.base.mvp

/**
 * The presenter of an [MvpView]: it names the screen's layout and follows the screen's lifecycle.
 */
interface MvpPresenter {
    /** The layout the screen shows. */
    val layoutId: Int

    /** The screen's views exist. */
    fun onViewCreated() {}

    fun onStart() {}

    fun onStop() {}

    fun onDestroy() {}
}
