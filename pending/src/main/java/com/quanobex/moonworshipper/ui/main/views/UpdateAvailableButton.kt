/*
 * A floating action button that shows itself when the app's update info reports a newer version.
 * On click it logs an analytics event carrying that version code, then opens this package's Google
 * Play listing. showIfUpdateAvailable only ever makes it visible, and hide() is the only way back
 * to GONE.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.getbase.floatingactionbutton.FloatingActionButton
import analytics.events.UpdateAvailableClickEvent
import com.quanobex.moonworshipper.utils.AppAccessor

class UpdateAvailableButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FloatingActionButton(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val app = AppAccessor.asApp(context)
        app.analytics().logEvent(UpdateAvailableClickEvent(app.updateInfo().latestVersionCode()))
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
    }

    fun showIfUpdateAvailable() {
        val checkInfo = AppAccessor.asApp(context).updateInfo()

        // shown only when the reported version code is newer than 10301
        if (checkInfo.isAvailable() && 10301 < Integer.parseInt(checkInfo.latestVersionCode())) {
            // isAvailable is checked first, so the version code is parsed only when an update is
            // reported.
            visibility = View.VISIBLE
        }
    }

    fun hide() {
        visibility = View.GONE
    }
}
