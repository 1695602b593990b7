package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.ui.main.events.NewAlarmEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a NewAlarmEvent on the default EventBus; EventBus ignores the post if nothing is
 * subscribed.
 */
class NewAlarmClickBroadcaster : NewAlarmButton.OnNewAlarmClickListener {

    override fun onNewAlarmClick() {
        EventBus.getDefault().post(NewAlarmEvent())
    }
}
