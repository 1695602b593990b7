package com.quanobex.moonworshipper

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: Robolectric creates the manifest's application, then the launcher
 * activity is started from the launcher intent, and what came up is printed.
 * Run with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        println("Application: ${app.javaClass.name} (onCreate ran: ${app.appComponent.javaClass.simpleName})")
        val db = app.database.openHelper.readableDatabase
        println("Database '${app.database.openHelper.databaseName}' at version ${db.version}")
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        println("Notification channels: ${channels.joinToString { it.id }}")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        println("Launcher activity: $launcher")
        @Suppress("UNCHECKED_CAST")
        val activityClass = try {
            Class.forName(launcher) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            println("$launcher is not in the build yet")
            return
        }
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        println("Screen of ${activity.javaClass.simpleName}:")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }

    /** Texts of the visible views and Compose nodes, in screen order. */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString())
        return own + node.children.flatMap { composeTexts(it) }
    }
}
