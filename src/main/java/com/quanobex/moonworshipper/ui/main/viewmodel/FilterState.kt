package com.quanobex.moonworshipper.ui.main.viewmodel

/**
 * What the main screen shows. Only [Premium] shows the alarm list; every other state shows the
 * empty state view instead (MainActivity.updateUiForState).
 */
sealed class FilterState {

    /** The alarms are still loading. */
    object Loading : FilterState()

    /** There are no alarms: the empty state invites the user to add one. */
    object Empty : FilterState()

    /**
     * Vacation mode is on: the alarms stay silent, the empty state says so and the exit vacation
     * button shows.
     */
    object Error : FilterState()

    /**
     * The alarm list shows. [enabled] tells whether the screen's second button (the power nap
     * button) is offered.
     */
    data class Premium(val enabled: Boolean) : FilterState()
}
