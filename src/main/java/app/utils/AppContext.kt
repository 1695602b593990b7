package app.utils

import android.content.Context
import com.quanobex.moonworshipper.App

/** The running App, reached from any context. */
fun Context.app(): App = AppProvider.get(this)

/** The running App, reached from any context. */
fun Context.getApp(): App = AppProvider.get(this)
