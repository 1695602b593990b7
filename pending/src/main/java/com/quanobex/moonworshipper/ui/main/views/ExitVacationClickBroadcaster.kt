package com.quanobex.moonworshipper.ui.main.views

import app.events.ExitVacationEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts an ExitVacationEvent on the default EventBus; EventBus ignores the post if nothing is
 * subscribed.
 */
class ExitVacationClickBroadcaster : NewAlarmButton.OnExitVacationClickListener {

    override fun onExitVacationClick() {
        EventBus.getDefault().post(ExitVacationEvent())
    }
}
