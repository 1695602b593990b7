package com.quanobex.moonworshipper.ui.dialogs

import com.quanobex.moonworshipper.ui.base.mvp.MvpPresenter

/**
 * Presenter of [TimePickerActivityV2]; the layout version picks the variant.
 */
abstract class TimePickerPresenter(protected val view: TimePickerActivityV2) : MvpPresenter
