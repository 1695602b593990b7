/*
 * Single-field dialog activity. Confirm trims the typed text and either marks the field with an
 * error and stays open, or sets RESULT_OK with the id under EXTRA_BUDDY_ID and closes. Cancel
 * closes without setting any result. Callers start it through newIntent and read the id from the
 * activity result.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.EditTextDialogBinding
import base.BaseBindingActivity
import com.quanobex.moonworshipper.R

/**
 * The buddy flavor's buddy picker: the user enters the id of the buddy a new alarm is made with,
 * and the picker hands it back to its caller as the extra "buddy_id". Cancel or back returns no
 * result.
 */
class BuddyPicker : BaseBindingActivity<EditTextDialogBinding>() {

    companion object {
        const val EXTRA_BUDDY_ID = "buddy_id"

        fun newIntent(context: Context): Intent = Intent(context, BuddyPicker::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): EditTextDialogBinding =
        EditTextDialogBinding.inflate(inflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is read only after super.onCreate, and a null binding throws here.
        val views = binding!!
        views.messageText.setText(R.string.buddy_picker_message)
        views.inputField.setHint(R.string.buddy_picker_hint)
        views.cancelButton.setOnClickListener { finish() }
        views.confirmButton.setOnClickListener {
            val buddyId = views.inputField.text.toString().trim()
            if (buddyId.isEmpty()) {
                views.inputField.error = getString(R.string.buddy_picker_empty)
            } else {
                // setResult comes before finish so the caller receives RESULT_OK; for example, "
                // 42 " is returned as "42".
                setResult(RESULT_OK, Intent().putExtra(EXTRA_BUDDY_ID, buddyId))
                finish()
            }
        }
    }
}
