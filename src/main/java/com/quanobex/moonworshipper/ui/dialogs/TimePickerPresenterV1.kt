/*
 * The variant that only names its layout, activity_time_picker, and overrides nothing else.
 */
package com.quanobex.moonworshipper.ui.dialogs

import com.quanobex.moonworshipper.R

/**
 * The plain picker: time, weekday toggles and the set button.
 */
class TimePickerPresenterV1(view: TimePickerActivityV2) : TimePickerPresenter(view) {
    override val layoutId: Int = R.layout.activity_time_picker
}
