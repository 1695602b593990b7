/*
 * A main-screen button that either starts a new alarm or leaves vacation mode, depending on the
 * last state passed to setState. setState stores that state in vacationModeActive and swaps the
 * icon and label to match. onClick reads the flag and calls one of two listeners, each a fixed
 * broadcaster that posts an event on the default EventBus, so screens react by subscribing rather
 * than by setting listeners on the button.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cookiebits.minimal.alarm.R
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.ui.main.state.AlarmState
import com.quanobex.moonworshipper.utils.ThemeChecks
import com.quanobex.moonworshipper.utils.ThemeColors

class NewAlarmButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialButton(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Both listeners are vals created with the button, so callers cannot replace them.
     */
    val onNewAlarmClickListener: OnNewAlarmClickListener = NewAlarmClickBroadcaster()

    val onExitVacationClickListener: OnExitVacationClickListener = ExitVacationClickBroadcaster()
    var vacationModeActive = false

    interface OnNewAlarmClickListener {
        fun onNewAlarmClick()
    }

    interface OnExitVacationClickListener {
        fun onExitVacationClick()
    }

    init {
        setCornerRadiusResource(R.dimen.button_radius)
        setTextColor(ThemeColors.getColor(context, R.color.accentContrast))
        setIconTintResource(R.color.accentContrast)
        setIconResource(if (ThemeChecks.isStarryTheme()) {
            R.drawable.ic_alarm_add_contrast_24dp
        } else {
            R.drawable.ic_add_white_24dp
        })
        setText(R.string.mainScreen_newAlarmButton)
        setOnClickListener(this)
        // customFont is a getter with no backing field, so reading it here in init works even
        // though it is declared below; it loads the font again on each read and throws if the
        // lookup returns null.
        typeface = customFont
    }

    val customFont: Typeface
        get() = ResourcesCompat.getFont(context, R.font.dosis_bold)!!

    override fun onClick(v: View?) {
        if (vacationModeActive) {
            onExitVacationClickListener.onExitVacationClick()
        } else {
            onNewAlarmClickListener.onNewAlarmClick()
        }
    }

    /**
     * After this call the button shows the exit label and icon in the Vacation state; every other
     * state restores the new-alarm label and icon. The button stays visible in both.
     */
    fun setState(state: AlarmState) {
        this.vacationModeActive = (state == AlarmState.Vacation)

        if (vacationModeActive) {
            setIconResource(R.drawable.ic_close_accent_24dp)
            setText(R.string.setting_vacationMode_title)
            visibility = View.VISIBLE
        } else {
            // Same theme-dependent icon choice as in init, so leaving vacation mode restores the
            // button's initial look.
            setIconResource(if (ThemeChecks.isStarryTheme()) {
                R.drawable.ic_alarm_add_contrast_24dp
            } else {
                R.drawable.ic_add_white_24dp
            })
            setText(R.string.mainScreen_newAlarmButton)
            visibility = View.VISIBLE
        }
    }
}
