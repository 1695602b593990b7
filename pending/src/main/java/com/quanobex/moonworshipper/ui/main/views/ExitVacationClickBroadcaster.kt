package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.ui.main.events.VacationExitEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a VacationExitEvent on the default EventBus; EventBus ignores the post if nothing is
 * subscribed.
 */
class ExitVacationClickBroadcaster : NewAlarmButton.OnExitVacationClickListener {

    override fun onExitVacationClick() {
        EventBus.getDefault().post(VacationExitEvent())
    }
}
