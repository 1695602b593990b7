/*
 * Shared steps of the ringtone tests. setUp makes alarms schedulable and every sound playable, and
 * records each MediaPlayer created, so playing can report the current preview. settle and
 * settleUntil let the disk executor, the preference executor and the main looper run their queued
 * work in turn. The other steps open screens, tap Compose text and RecyclerView rows, and lay out
 * the picker's pages, and every screen opened is added to screens. tearDown closes those screens
 * and clears the ringtone selection, the preview and StandInPlayStore, which live outside any
 * single activity.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.achievements.model.Alarm
import app.ringtones.RingtoneFactory
import app.ringtones.RingtonePreviewPlayer
import app.utils.ExecutorProvider
import com.android.billingclient.api.StandInPlayStore
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.StartApp.Companion.launcherIntent
import com.quanobex.moonworshipper.StartApp.Companion.visibleTexts
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** Shared steps of the ringtone tests: the app's start, taps on its screens, waiting for its threads. */
object RingtoneTestSupport {
    /**
     * The Robolectric application, cast to the app's class.
     */
    val app: App get() = ApplicationProvider.getApplicationContext()

    /**
     * Shadows of every MediaPlayer the app created, in creation order; the last one is the current
     * preview.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /** The screens a test opened. */
    val screens = mutableListOf<ActivityController<*>>()

    /** The alarm permissions granted, every sound source playable (the host has no decoder), the players kept. */
    fun setUp() {
        // Without exact-alarm and overlay permission the app would ask for them instead of showing
        // its screens.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        players.clear()
        // Every data source reports a 60 000 ms duration and no preparation delay, so the players
        // prepare and start for any uri.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Records each player as it is created, so playing can reach the newest one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Ends the test as the end of the process would: the shared ringtone selection, the preview and
     * the billing store must not carry into the next test.
     */
    fun tearDown() {
        // Closed, and their last work run: Compose work left on the main looper at a test's end
        // stalls Compose's shared UI dispatcher for the later tests of the process.
        screens.filterNot { it.get().isDestroyed }.forEach { runCatching { it.pause() }; runCatching { it.stop() }; it.destroy() }
        // The screens have been closed above, so the list is emptied before the next test.
        screens.clear()
        // Runs whatever the closing screens posted before the shared state is reset.
        settle()
        RingtoneFactory.currentRingtone = null
        RingtonePreviewPlayer.stopPreview(app)
        StandInPlayStore.reset()
    }

    /** The sound now playing, or null. */
    val playing: DataSource? get() = players.lastOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED }?.dataSource

    /**
     * Runs the block on the app's disk executor and waits up to 5 seconds. A timeout throws
     * TimeoutException, and an exception from the block comes back wrapped in ExecutionException.
     */
    fun <T> onDisk(block: () -> T): T = ExecutorProvider.get().submit(block).get(5, TimeUnit.SECONDS)

    /** Stores an alarm at hour:minute and returns its id. */
    fun storeAlarm(hour: Int, minute: Int): Int = onDisk {
        app.alarmRepository.addAlarm(Alarm(hour, minute, null))
        // The new alarm's id is taken from the last row read back, so this relies on getAllAlarms
        // listing the newest alarm last.
        app.alarmRepository.getAllAlarms().last().id
    }

    /** Stores an alarm at hour:minute with its own ringtone and returns its id. */
    fun storeAlarm(hour: Int, minute: Int, ringtoneType: String, ringtoneUri: String): Int = onDisk {
        // The ringtone is set on the alarm before it is added, so it is stored in the same write.
        app.alarmRepository.addAlarm(Alarm(hour, minute, null).apply { setRingtoneType(ringtoneType); setRingtoneUri(ringtoneUri) })
        app.alarmRepository.getAllAlarms().last().id
    }

    /**
     * The !! fails if no alarm has that id.
     */
    fun storedAlarm(id: Int): Alarm = onDisk { app.alarmRepository.getAlarm(id)!! }

    /** Lets the disk and preference threads and the coroutines finish, and the main looper run what they post. */
    fun settle() = repeat(8) {
        // Waiting on an empty task means the work queued ahead of it on that executor has been
        // taken up.
        ExecutorProvider.get().submit {}.get(5, TimeUnit.SECONDS)
        app.preferences.executor.submit {}.get(5, TimeUnit.SECONDS)
        // Gives threads that no executor here tracks, such as coroutines and Room's own threads,
        // time to post their results.
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until the condition holds (Room tells its observers from its own threads), at most 5 s. */
    fun settleUntil(condition: () -> Boolean) {
        // The loop stops when the condition holds or the deadline passes, and on timeout it
        // returns without failing, so the caller's own assertion reports the problem.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) settle()
    }

    fun launchMain(): MainActivity = startMain().get()

    /** The launcher intent's activity, as Android starts the app. */
    fun startMain(): ActivityController<MainActivity> {
        // Settles after setup, so the first disk reads have reached the screen before the test
        // looks at it.
        return Robolectric.buildActivity(MainActivity::class.java, launcherIntent(app)).setup().also { screens += it; settle() }
    }

    /** An activity started for a result, with the request that started it. */
    class Started<A : Activity>(val controller: ActivityController<A>, val request: Intent) {
        val activity: A get() = controller.get()

        /** The activity has finished: the system closes it and hands its result to [to]. */
        fun returnResultTo(to: Activity) {
            // Throws IllegalStateException unless the activity has called finish, so a result is
            // never delivered from a screen that would stay open.
            check(activity.isFinishing)
            controller.pause().stop().destroy()
            // Delivers the result code and data to the caller's onActivityResult, with the
            // original request.
            shadowOf(to).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            settle()
        }
    }

    /** Starts the activity the screen asked to start for a result, as the system would. */
    inline fun <reified A : Activity> startedForResult(from: Activity, requestCode: Int): Started<A> {
        val started = shadowOf(from).nextStartedActivityForResult
        // Fails with the actual intent and request code if the screen started something other than
        // an A for this request.
        check(started.requestCode == requestCode && started.intent.component?.className == A::class.java.name) { "started ${started.intent} (${started.requestCode})" }
        // The controller is recorded in screens, so tearDown closes it.
        return Started(Robolectric.buildActivity(A::class.java, started.intent).setup().also { screens += it }, started.intent).also { settle() }
    }

    /** The main screen's row of the alarm opened (unless open), and its ringtone setting tapped: the picker opens. */
    fun openPickerFromRow(main: MainActivity, rowText: String): Started<RingtonePickerActivity> {
        val setting = main.getString(R.string.alarm_setting_ringtone)
        // Waits for the alarm row, since the alarm list arrives from Room's threads.
        settleUntil { rowText in texts(main) }
        // If the ringtone setting is not shown yet, the row is collapsed, so a tap on it expands
        // it first; an already expanded row is left as it is.
        if (setting !in texts(main)) tapText(main, rowText)
        tapText(main, setting)
        // The request code the picker is started with for a result.
        return startedForResult<RingtonePickerActivity>(main, 64)
    }

    /**
     * The first view of type V in depth-first order, the root included; throws if there is none.
     */
    inline fun <reified V : View> find(view: View): V = findAll(view).filterIsInstance<V>().first()

    /**
     * Lists the view itself, then its children's subtrees in order.
     */
    fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()

    /** The texts the screen shows, in order. */
    fun texts(activity: Activity): List<String> = StartApp.semanticsNodes(activity.window.decorView)
        .flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.map { t -> t.text }.orEmpty() }

    /** Taps the nearest clickable Compose node around [text]. */
    fun tapText(activity: Activity, text: String) {
        // Settles afterwards, so what the tap started has happened before the caller goes on.
        StartApp.tapText(activity.window.decorView, text)
        settle()
    }

    /** The ringtone list of the picker's page (0 built-in, 1 custom, 2 device), laid out. */
    fun pickerPage(picker: RingtonePickerActivity, page: Int): RecyclerView {
        // Settles after the page change, so the pager creates and resumes that page's fragment.
        picker.viewBinding!!.viewPager.currentItem = page
        settle()
        val pager = picker.viewBinding!!.viewPager
        // Fixed bounds of 1080 by 4000 px, so the pager and the list lay out their children; rows
        // beyond 4000 px would not be laid out and would be missing from rows().
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 4000)
        // The pager keeps neighbouring pages alive, so only the fragment that is both visible to
        // the user and resumed is the shown page.
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<ringtones.RingtonePickerFragment>()
            .first { it.userVisibleHint && it.isResumed }
        return fragment.requireView().findViewById<RecyclerView>(R.id.ringtone_list)!!.also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 4000)
        }
    }

    /** The rows of a ringtone list: title to row view. */
    fun rows(list: RecyclerView): Map<String, View> =
        (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.title_textView)!!.text.toString() }

    fun tapRow(list: RecyclerView, title: String) {
        // getValue throws NoSuchElementException if no row has that title.
        rows(list).getValue(title).performClick()
        settle()
    }

    /**
     * A sound file on the device, as the system's document picker hands it out: a content uri whose
     * provider tells its display name.
     */
    fun audioDocument(name: String): Uri {
        // Registers the provider under its authority, so the uri below resolves through it.
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        return Uri.parse("content://${Documents.AUTHORITY}/audio/" + Uri.encode(name))
    }

    /** The device's documents: a name starting with "revoked" is one whose read grant was taken back. */
    class Documents : ContentProvider() {
        /**
         * The authority the uris from audioDocument use.
         */
        companion object { const val AUTHORITY = "test.documents" }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // Reading a revoked document fails as a lost grant would, with SecurityException.
            if (uri.lastPathSegment!!.startsWith("revoked")) throw SecurityException("no grant for $uri")
            // One row holding the display name, which is the decoded last path segment.
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        }
        override fun getType(uri: Uri) = "audio/mpeg"
        /**
         * Read only: inserts, deletes and updates change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The picker's save text. */
    fun save(picker: RingtonePickerActivity) {
        // The pager's title text is the save control.
        picker.findViewById<View>(R.id.pagerTitleText)!!.performClick()
        settle()
    }
}
