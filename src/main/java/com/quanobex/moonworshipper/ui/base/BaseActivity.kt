package com.quanobex.moonworshipper.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.base.mvp.MvpPresenter
import com.quanobex.moonworshipper.ui.base.mvp.MvpView

/**
 * The base of the presenter-driven screens: the presenter made by [createPresenter] names the
 * layout, which is shown with its toolbar as the action bar before the subclass's onCreate goes on.
 */
abstract class BaseActivity<P : MvpPresenter> : AppCompatActivity(), MvpView {

    lateinit var presenter: P

    /** Runs the screen's delayed work on the main thread. */
    val handler = Handler(Looper.getMainLooper())

    val app: App get() = App.getApp(this)

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        setContentView(presenter.layoutId)
        // The toolbar is optional; without it no support action bar is set.
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    /**
     * Whether a location permission request was granted. An interrupted request comes back with
     * no results; only the first result is read.
     */
    protected fun checkLocationPermission(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

    /** The up arrow closes the screen. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
