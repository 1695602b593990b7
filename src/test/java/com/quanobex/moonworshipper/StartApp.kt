/*
 * Starts the app the way the launcher does and prints what came up: the Application, the database
 * version, the notification channels, the launcher activity and the texts on its first screen. The
 * companion holds screen-reading and tapping helpers that other tests import. visibleTexts walks
 * Android views and Compose semantics trees together, and tapText and click trigger a node's click
 * action. storeAlarms writes alarms given in a short text form before the launch.
 */
package com.quanobex.moonworshipper

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: Robolectric creates the manifest's application, then the launcher
 * activity is started from the launcher intent, and what came up is printed.
 * Run with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`; `-Dalarms="06:30 mon,tue;09:15 off"`
 * stores those alarms first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Reading appComponent shows that the Application's onCreate has set it up.
        println("Application: ${app.javaClass.name} (onCreate ran: ${app.appComponent.javaClass.simpleName})")
        val db = app.database.openHelper.readableDatabase
        println("Database '${app.database.openHelper.databaseName}' at version ${db.version}")
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        println("Notification channels: ${channels.joinToString { it.id }}")

        // With the property unset, the spec is empty and no alarm is stored.
        storeAlarms(app, System.getProperty("alarms", ""))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity in the package that answers MAIN and LAUNCHER; first throws if
        // there is none.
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
        // The list loads on Room's threads: wait until what shows stops changing.
        var shown = emptyList<String>()
        // Polls every 100 ms, at most 50 times (about 5 s). It stops once two polls in a row show
        // the same texts, but not before the sixth poll, which gives the first loads at least 600
        // ms.
        for (poll in 1..50) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            val now = visibleTexts(activity.window.decorView)
            if (now == shown && poll > 5) break
            shown = now
        }
        println("Screen of ${activity.javaClass.simpleName}:")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }

    companion object {
        /** Texts of the visible views and Compose nodes, in screen order; a switch shows as on/off. */
        fun visibleTexts(view: View): List<String> = when {
            // A hidden view drops its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            // This case is checked before the ViewGroup case, because a Compose host view is also
            // a ViewGroup whose content lives only in its semantics tree.
            view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            // Blank text is left out.
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Each test has its own Application, but the view models' factory keeps the process's first one. */
        fun forgetViewModelFactory() =
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

        /** The launcher intent, as Android starts the app. */
        fun launcherIntent(context: Context): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)

        /**
         * The system's permission dialog answered Allow: of what [activity] asked last, Android grants
         * only what the manifest declares for the running version, and hands the answer back.
         */
        fun allowAskedPermissions(activity: Activity) {
            val asked = shadowOf(activity).lastRequestedPermission
            // orEmpty covers a package that declares no permissions.
            val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            // Permissions the manifest does not declare are not granted, so checkSelfPermission
            // reports them as denied in the result passed back.
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions.filter { it in declared }.toTypedArray())
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, asked.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray())
        }

        /** The Compose nodes under [view], every Compose root's tree, as accessibility services read them. */
        fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * The parent comes first, then its children depth first, so nodes are listed in tree
         * order.
         */
        private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

        /** Taps the nearest clickable Compose node around the first [text] under [view], as a tap does. */
        fun tapText(view: View, text: String) = click(
            semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                ?: throw AssertionError("no \"$text\" among ${visibleTexts(view)}"))

        /** Clicks [node], or its nearest clickable ancestor, as a tap does. */
        fun click(node: SemanticsNode) {
            var target: SemanticsNode? = node
            // Walks up through the parents until it reaches a node with an OnClick action, so a
            // tapped label reaches the row that handles it.
            while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
            (target ?: throw AssertionError("$node is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        }

        private fun composeTexts(node: SemanticsNode): List<String> {
            // A node contributes its texts, then its content descriptions joined together, then on
            // or off for a toggle; any toggle state other than On, including indeterminate, reads
            // as off.
            val own = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()) +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "on" else "off" })
            return own + node.children.flatMap { composeTexts(it) }
        }

        /** Stores alarms written as `06:30 mon,tue` or `09:15 off` (a one-time alarm switched off). */
        fun storeAlarms(app: App, spec: String) = Thread {
            val days = listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
            // Empty segments, such as the one after a trailing ';', split to a blank first part
            // and are skipped.
            spec.split(';').map { it.trim().split(' ') }.filter { it[0].isNotEmpty() }.forEach { parts ->
                val (hour, minute) = parts[0].split(':').map { it.toInt() }
                val repeat = parts.getOrNull(1)?.split(',').orEmpty()
                // If any day is named, the alarm repeats on those days; for example, "mon,tue"
                // maps mon and tue to true and the other five days to false. "off" names no day,
                // so that alarm is one-time.
                val weekdays = if (repeat.any { it in days }) HashMap(days.associateWith { it in repeat }) else null
                app.alarmRepository.addAlarm(Alarm(hour, minute, weekdays).apply { if ("off" in parts) setActive(false) })
            }
        }.run { start(); join() }
    }
}
