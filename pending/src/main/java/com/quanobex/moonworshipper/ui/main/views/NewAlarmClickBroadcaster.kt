package com.quanobex.moonworshipper.ui.main.views

import app.events.AlarmEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts an AlarmEvent on the default EventBus; EventBus ignores the post if nothing is
 * subscribed.
 */
class NewAlarmClickBroadcaster : NewAlarmButton.OnNewAlarmClickListener {

    override fun onNewAlarmClick() {
        EventBus.getDefault().post(AlarmEvent())
    }
}
