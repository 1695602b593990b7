/*
 * Shows the stored vacation mode state on every resume and writes the user's changes back when the
 * switch is flipped. Each time the code sets the switch itself, it detaches the listener first, so
 * only the user's flips reach onSwitched. Turning it on without the VacationMode feature is undone
 * at once and opens the subscription screen, and the state is read again when the user comes back.
 */
package features

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import analytics.events.SubscriptionEvent.SubscriptionSource
import app.features.Feature
import app.settings.VacationModeSetting
import app.utils.AppProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

/**
 * The vacation mode screen of the main menu: one switch for the "vacationMode" setting. Turning
 * it on is a premium feature; without Feature.VacationMode the switch stays off and the
 * subscription screen opens (source VacationMode). Turning it off is always allowed.
 */
class FeatureScreen : AppCompatActivity() {

    private lateinit var featureSwitch: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feature_screen)
        // requireViewById throws if the id is missing, so a layout without feature_switch fails
        // here rather than at the first use.
        featureSwitch = ActivityCompat.requireViewById(this, R.id.feature_switch)
        ActivityCompat.requireViewById<View>(this, R.id.feature_close).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Read again on each return, e.g. from the subscription screen or from settings.
        showState(AppProvider.get(this).preferences.refresh(VacationModeSetting()).value == true)
    }

    private fun showState(on: Boolean) {
        // Removing the listener before setting isChecked keeps the change made by code from
        // calling onSwitched, which would save the value again or reopen the subscription screen.
        featureSwitch.setOnCheckedChangeListener(null)
        featureSwitch.isChecked = on
        featureSwitch.setOnCheckedChangeListener { _, checked -> onSwitched(checked) }
    }

    private fun onSwitched(on: Boolean) {
        val app = AppProvider.get(this)
        if (on && !app.featureHolder.isFeatureEnabled(Feature.VacationMode)) {
            // Resets the switch without saving, so the stored setting keeps its old value.
            showState(false)
            startActivity(SubscriptionActivity.createIntent(this, SubscriptionSource.VacationMode))
            return
        }
        // The save runs asynchronously and the screen does not wait for it, because the switch
        // already shows the new value.
        app.preferences.saveAsync(VacationModeSetting(on), null)
    }

    class Launcher {
        fun newIntent(context: Context): Intent = Intent(context, FeatureScreen::class.java)
    }

    companion object {
        @JvmField
        val launcher = Launcher()
    }
}
