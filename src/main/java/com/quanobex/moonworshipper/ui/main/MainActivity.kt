/*
 * The main alarm-list screen: it wires a drawer layout, FABs and menus to AlarmViewModel,
 * MainPrefsModel and InstanceModel. onCreate runs setup in a fixed order: permission checker,
 * module init, launch counter, rate prompt, consent, intent handling, listeners, observers, back
 * handling and the buddy-result launcher. setupObservers collects filtered alarms and filter state
 * from the view model and forwards them to analytics and updateUiForState. New-alarm requests from
 * intents, EventBus events and the FABs all converge on startNewAlarm or addAlarm. Each request
 * passes auth, permission, free-limit and flavor gates before a picker opens. onResume reloads the
 * list, replays a pending new-alarm intent through instanceModel.isNewAlarm and starts a cloud
 * achievement sync that a Mutex serializes.
 */
package com.quanobex.moonworshipper.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.graphics.toColorInt
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.alarm.isServiceRunning
import com.quanobex.moonworshipper.features.achievements.ui.LeaderboardActivity
import com.quanobex.moonworshipper.features.achievements.ui.UserAchievementsActivity
import com.quanobex.moonworshipper.features.profile.ProfileActivity
import com.quanobex.moonworshipper.ui.dialogs.AnalyticsDialogActivity
import com.quanobex.moonworshipper.ui.dialogs.NotificationPermissionDialogActivity
import app.alarm.update.AlarmViewModel
import com.quanobex.moonworshipper.ui.main.viewmodel.AlarmsListStateAnalytics
import com.quanobex.moonworshipper.ui.main.viewmodel.FilterState
import com.quanobex.moonworshipper.ui.main.viewmodel.InstanceModel
import com.quanobex.moonworshipper.ui.main.views.EmptyStateView
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity
import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import app.binding.MainDrawerBinding
import app.location.LocationActivity
import app.main.AlarmPermissionHandler
import mainscreen.MainMenuHandler
import app.main.MainPrefsModel
import app.main.di.MainActivityModule
import app.prefs.entries.ActiveAlarmCountEntry
import app.prefs.entries.ActivityEntry
import app.prefs.entries.AlarmCountEntry
import app.prefs.entries.BedtimeAlarmCountEntry
import app.prefs.entries.ObbeliaAlarmCountEntry
import app.prefs.store.LastEditedAlarmIdEntry
import app.settings.TimeFormatSetting
import preference.PreferenceManager
import app.features.FeatureRegistry
import app.config.AlarmActivityProvider
import app.alarm.BuddyPicker
import app.alarm.events.AlarmsChangedEvent
import app.alarm.listeners.AlarmListeners
import app.alarm.ui.AlarmLabelCallbacks
import app.alarm.ui2.TimeSnackbarEvent
import alarm.ui2.TimeSnackbarPresenter
import app.permissions.AlarmPermissionChecker
import alarm.actions.AlarmRingtones
import alarm.actions.TutorialGate
import alarm.actions.AppSettingsOpener
import alarm.actions.RingtonePickerResultHandler
import alarm.actions.VacationModeExiter
import app.widget.AlarmWidgetRefresher
import app.events.AlarmEvent
import app.events.ExitVacationEvent
import app.events.RingtoneChangeEvent
import analytics.events.AlarmsLoadedEvent
import analytics.events.SubscriptionEvent.SubscriptionSource
import analytics.events.UpdateAvailableClickEvent
import app.screens.MainScreen as MainScreenViewEvent
import app.achievements.AchievementProgressSync
import app.achievements.AchievementSyncer
import app.achievements.catalog.AchievementCatalog
import app.sydatia.SydaTiaViewModel
import app.login.AuthRepository
import reporting.ErrorReporter
import app.ringtones.RingtonePickerLauncher
import app.sync.AlarmSyncState
import app.timepicker.BuddyAlarmExtra
import alarm.AlarmScheduler
import alarm.WakeyTimePickerLauncher
import app.utils.CounterHelper
import app.utils.SnoozeResultHandler
import com.google.android.play.core.review.ReviewManagerFactory
import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity
import app.utils.FlavorUtils
import app.utils.NotificationPermission
import app.utils.StoragePermissions
import app.utils.TestLabUtils
import app.utils.onFlavor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.michaelevans.aftermath.OnActivityResult

/**
 * Activity for configuring / creating alarms.
 */
class MainActivity : LocationActivity<MainDrawerBinding>(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * newIntent builds an explicit intent with no action, so handleIntent treats it as a plain
     * open and does not start the new-alarm flow.
     */
    companion object Launcher {
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Not assigned in this class. setupObservers, onResume and the event handlers read it, so it
     * must be set before onCreate reaches them, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefsModel: MainPrefsModel

    /**
     * Carries state across callbacks: the pending new-alarm flag, the alarm id and ringtone
     * uri/title awaiting a permission or picker result, and whether the empty state has been
     * reset.
     */
    lateinit var instanceModel: InstanceModel

    /**
     * Source of filteredAlarms and filterState. Its handler value stores the night mode that
     * onResume compares against.
     */
    lateinit var viewModel: AlarmViewModel

    /**
     * Its challenge and snooze state are cleared on every ringtone-picker result (request code
     * 64), whether the pick succeeded or was cancelled.
     */
    lateinit var challengeSelectionViewModel: SydaTiaViewModel

    /**
     * Handed to the view model at the start of setupObservers, before any collection begins.
     */
    lateinit var alarmListeners: AlarmListeners

    /** Launcher for picking an alarm buddy before a new alarm is created. */
    private lateinit var startNewAlarmBuddySelectionForResult: ActivityResultLauncher<Intent>

    /**
     * Overwritten on every non-null filter-state emission in setupObservers. It keeps its initial
     * true only until the first emission arrives.
     */
    private var isPremiumUser = true

    /**
     * Registered in onStart and removed in onStop, so feature changes rebuild the menu only while
     * the screen is started. invalidateOptionsMenu makes onPrepareOptionsMenu recompute the
     * purchase-dependent items.
     */
    private val optionsMenuListener = object : FeatureRegistry.FeatureListener {
        override fun onFeaturesChanged() {
            invalidateOptionsMenu()
        }
    }

    /**
     * Sets up the drawer for the minimal flavor; otherwise keeps it locked closed.
     */
    private fun applyDrawerLockMode() {
        // Only the minimal flavor gets a toggle and drawer menu. Other flavors lock the drawer
        // closed, so an edge swipe cannot open it.
        if (FlavorUtils.isMinimalFlavor()) {
            setupDrawerToggle()
        } else {
            viewBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /** Initialize drawer actionbar and open/close listeners */
    private fun setupDrawerToggle() {
        val drawerLayout = viewBinding?.drawerLayout
        // The toggle ties the toolbar's navigation icon to the drawer. It must be added as a
        // drawer listener and then synced so the icon matches the current open or closed state.
        val toggle = ActionBarDrawerToggle(
                this,
                drawerLayout,
                viewBinding?.footerSection?.toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        )
        viewBinding?.drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()

        // Drawer item visibility is first set here and set again on every onResumed, because
        // remote config and billing values can change later.
        updateDrawerMenuItems()

        viewBinding?.navigationView?.setNavigationItemSelectedListener(this)
    }

    /**
     * Initialize (sub-)observers for state changes.
     */
    private fun setupObservers() {
        // Listeners are set before the flows are collected, so the first emission already reaches
        // them.
        viewModel.setAlarmListeners(alarmListeners)

        lifecycleScope.launch {
            // The collection lives in lifecycleScope, so it keeps running while the activity is
            // stopped and ends only on destroy. filterNotNull skips the view model's empty
            // starting value.
            viewModel.filteredAlarms.filterNotNull().collect(::reportAlarmCountAnalytics)
        }

        lifecycleScope.launch {
            // Each non-null state updates isPremiumUser and then redraws the screen through
            // updateUiForState.
            viewModel.filterState.filterNotNull().collect { state ->
                isPremiumUser = state is FilterState.Error
                updateUiForState(state)
            }
        }

        // Copies prefs-model values into the view model whenever prefs change. A null isRefreshing
        // becomes false, so the view model never receives null.
        prefsModel.addListener(object : MainPrefsModel.Listener {
            override fun onChanged() {
                viewModel.refreshing.value = prefsModel.isRefreshing.value ?: false
                viewModel.listMode.value = prefsModel.listMode.value
                // A power nap set from its own screen shows in the list once the list reloads.
                prefsModel.obbeliaAlarm.value?.let { viewModel.currentAlarm.value = it }
            }
        })

        // Records the night mode in effect at setup. onResume recreates the activity when the
        // stored value is null or differs from the current default.
        viewModel.handler.value = AppCompatDelegate.getDefaultNightMode()
    }

    /**
     * Initialize views etc.
     */
    private fun setupListeners() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The anonymous listener overrides nothing, so only the interface's default behaviour
        // applies.
        viewBinding?.emptyStateView?.setListener(object : EmptyStateView.EmptyStateListener {})

        // The extended FAB runs the full new-alarm flow. The primary FAB goes through addAlarm,
        // which checks the free limit before permissions and has no notification-permission step.
        viewBinding?.fabContainer?.extendedFab?.setOnClickListener { startNewAlarm() }
        viewBinding?.fabContainer?.primaryFab?.setOnClickListener { addAlarm() }

        // List callbacks collapse the extended FAB to its icon on confirm and expand it again on
        // dismiss.
        viewBinding?.footerSection?.alarmList?.setAlarmListScrollListener(object : AlarmLabelCallbacks {
            override fun onConfirm() {
                viewBinding?.fabContainer?.extendedFab?.shrink()
            }

            override fun onDismiss() {
                viewBinding?.fabContainer?.extendedFab?.extend()
            }
        })

        viewBinding?.fabContainer?.secondaryFab?.setOnClickListener {
            // Logs the advertised build before sending the user to the store listing for this
            // app's own packageName.
            app.analytics.log(UpdateAvailableClickEvent(app.purchaseManager.latestBuild))

            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

        // Stars are only shown in the minimal flavor
        viewBinding?.starsContainer?.visibility = if (!FlavorUtils.isMinimalFlavor()) View.GONE else View.VISIBLE
    }

    /** Updates the views for the current alarm list state. */
    private fun updateUiForState(state: FilterState) {
        // Only the alarmBuddy flavor recolors the window: Premium states get one navigation-bar
        // color and background, all other states get the other pair. Other flavors leave the
        // window as it is.
        onFlavor(
                alarmBuddy = {
                    window.navigationBarColor = if (state is FilterState.Premium) "#0033C1FB".toColorInt() else "#D4DD1F".toColorInt()
                    window.setBackgroundDrawableResource(if (state is FilterState.Premium) R.color.bg_gradient_morning else R.drawable.bg_gradient_morning_reset)
                },
                orElse = {}
        )

        viewBinding?.footerSection?.titleSwitcher?.setTitleForState(state)
        viewBinding?.emptyStateView?.setEmptyState(state)

        // Handle Stars visibility
        if (FlavorUtils.isMinimalFlavor()) {
            // In the minimal flavor the stars show for Empty, Error and Loading, and hide for
            // Premium or any other state.
            val showStars = state == FilterState.Empty || state == FilterState.Error || state == FilterState.Loading
            viewBinding!!.starsContainer.visibility = if (showStars) View.VISIBLE else View.GONE
        }

        // The alarm list itself is visible only in a Premium state. Other states leave room for
        // the empty-state view.
        viewBinding?.footerSection?.alarmList?.visibility = if (state is FilterState.Premium) View.VISIBLE else View.GONE
        viewBinding?.fabContainer?.exitVacationButton?.setState(state)

        // Traces: Loading hides both FABs. Empty extends and shows the extended FAB and shows the
        // primary one. Premium with enabled false shows the extended FAB but hides the primary
        // one. Any other non-Loading state shows both.
        if (state == FilterState.Loading) {
            viewBinding?.fabContainer?.extendedFab?.hide()
            viewBinding?.fabContainer?.primaryFab?.hide()
        } else {
            if (state == FilterState.Empty) {
                viewBinding?.fabContainer?.extendedFab?.extend()
            }
            viewBinding?.fabContainer?.extendedFab?.show()

            if (state is FilterState.Premium) {
                if (state.enabled) {
                    viewBinding?.fabContainer?.primaryFab?.show()
                } else {
                    viewBinding?.fabContainer?.primaryFab?.hide()
                }
            } else {
                viewBinding?.fabContainer?.primaryFab?.show()
            }
        }
    }

    /**
     * Each auth helper returns true when it has shown something, and the flow then stops there.
     * After that, the free limit is checked first, then missing permissions, then the flavor. Only
     * the default flavor asks the view model to add the alarm.
     */
    private fun addAlarm() {
        // First check for auth
        if (com.quanobex.moonworshipper.features.auth.AuthDialogHelper.showPurchaseDialog(this)) return
        if (com.quanobex.moonworshipper.features.auth.AuthDialogHelper.showSubscriptionIfNeeded(this, SubscriptionSource.AddAlarm)) return

        if (isAlarmLimitReached()) {
            startActivity(SubscriptionActivity.createIntent(
                    this,
                    SubscriptionSource.MaximumAlarmCount,
                    getString(R.string.sub_reason_powernaps_free)
            ))

        } else if (AlarmPermissionChecker.hasMissingPermissions(this)) {
            startActivity(MissingPermissionsActivity.createIntent(this))

        } else if (FlavorUtils.isMinimalFlavor() || FlavorUtils.isAlarmBuddyFlavor()) {
            startActivity(Intent(this, ObbeliaSelectorActivity::class.java))

        } else {
            viewModel.requestAlarmAdd()
        }
    }

    /** Handles the new-alarm action of an incoming intent. */
    private fun handleIntent(intent: Intent?) {
        // A null intent or an intent without an action does nothing. For the new-alarm action, the
        // request is dropped while the list is refreshing. Otherwise only a flag is set, and
        // onResume acts on it.
        val action = intent?.action ?: return
        if (action.contentEquals("com.quanobex.moonworshipper.new_alarm")) {
            if (viewModel.refreshing.value) {
                return
            }

            instanceModel.isNewAlarm = true
        }
    }

    /** Reports the alarm counts to analytics. */
    private fun reportAlarmCountAnalytics(analytics: AlarmsListStateAnalytics) {
        // Logs one load event and stores each count as a user property, so later events carry the
        // latest counts.
        app.analytics.log(AlarmsLoadedEvent(analytics.count))
        app.analytics.setProperty(AlarmCountEntry(analytics.count))
        app.analytics.setProperty(ActiveAlarmCountEntry(analytics.active))
        app.analytics.setProperty(BedtimeAlarmCountEntry(analytics.bedtime))
        app.analytics.setProperty(BedtimeAlarmCountEntry(analytics.bedtime))
        app.analytics.setProperty(ObbeliaAlarmCountEntry(analytics.obbelia))
    }

    /**
     * findItem returns null for ids missing from the menu, and the safe calls then skip that item.
     * Profile, achievements and leaderboard all share the achievementsEnabled flag.
     */
    private fun updateDrawerMenuItems() {
        // Max Limit
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_maximum_limit)?.isVisible = app.productHolder.canPurchase()

        // Reddit Link
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_subreddit)?.isVisible = FlavorUtils.isMinimalFlavor() && app.purchaseManager.showRedditLink

        // Twitter Link
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_share_app)?.isVisible = FlavorUtils.isMinimalFlavor()

        // Profile, Achievements & Leaderboard
        val showPaywall = app.purchaseManager.achievementsEnabled
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_profile)?.isVisible = showPaywall
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_achievements)?.isVisible = showPaywall
        viewBinding?.navigationView?.menu?.findItem(R.id.nav_leaderboard)?.isVisible = showPaywall

        viewBinding?.navigationView?.menu?.findItem(R.id.nav_update_widget)?.apply {
            isVisible = FlavorUtils.isMinimalFlavor() && false
        }
    }

    /** Whether a free user has reached the maximum number of alarms. */
    private fun isAlarmLimitReached(): Boolean {
        // Once any product is owned, the limit never applies. Otherwise, with maxFreeAlarms 3, an
        // alarmCount of 3 returns true and 2 returns false.
        if (app.productHolder.hasProducts()) {
            return false
        }

        val maxFreeAlarms = app.purchaseManager.maxFreeAlarms
        return viewModel.alarmCount >= maxFreeAlarms
    }

    /**
     * Opens the system screen for allowing this app to schedule exact alarms.
     */
    private fun requestExactAlarmPermission() {
        // This settings action exists only from Android 12 (API 31). The package uri opens the
        // screen for this app. Any launch failure is printed and swallowed, so the caller is not
        // crashed.
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        intent.data = Uri.fromParts("package", packageName, null)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Overlapping runs of syncAlarmsToCloud would earn and submit the same achievement twice. */
    private val cloudSync = Mutex()

    /**
     * Does nothing outside the minimal flavor. Each call starts a new coroutine, and calls come
     * from onResume, auth changes and the drawer; a run waits for the one before it to finish.
     */
    private fun syncAlarmsToCloud() {
        // The flavor check sits inside the lock, so calls from other flavors also queue briefly.
        // withLock releases the lock on return@launch as well. checkAll and the progress sync run
        // on the IO dispatcher, then syncAllAchievements is called back on the lifecycle scope's
        // dispatcher.
        lifecycleScope.launch { cloudSync.withLock {
            if (!FlavorUtils.isMinimalFlavor()) {
                return@launch
            }

            withContext(Dispatchers.IO) {
                app.achievements.checkAll()
                AchievementProgressSync(app.purchaseManager, app.userRepository, app.statsRepository, app.alarmRepository).run()
            }
            AchievementSyncer(app.purchaseManager, app.userRepository, app.userAchievementRepository, app.remoteUserAchievementRepository).syncAllAchievements()
        } }
    }

    override fun setupViews() {
        super.setupViews()

        // The drawer mode is applied after the base class has built the views, because it reads
        // the binding.
        applyDrawerLockMode()
    }

    override fun onResumed() {
        super.onResumed()

        val appConfig = app.purchaseManager
        try {
            // latestBuild is text. A value that does not parse throws NumberFormatException and
            // lands in the catch, which reports it and hides the button. For example, with
            // showUpdateButton true and latestBuild "30400", the value held in currentBuild is
            // smaller, so the button shows.
            val latestBuild = appConfig.latestBuild.toInt()
            val currentBuild = 30313 // Hardcoded build number
            if (appConfig.showUpdateButton && currentBuild < latestBuild) {
                viewBinding?.fabContainer?.secondaryFab?.show()
            } else {
                viewBinding?.fabContainer?.secondaryFab?.hide()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            viewBinding?.fabContainer?.secondaryFab?.hide()
        }

        // Runs on every resume and when remote config arrives, so config and billing changes reach the drawer.
        updateDrawerMenuItems()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All toolbar menu selections are handled outside this class. Its return value is passed
        // straight back to the framework.
        return MainMenuHandler.INSTANCE.handleMenuItem(this, item)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Achievements and leaderboard return true early, so the drawer stays open for them. Every
        // other item falls through to closeDrawer below.
        when (menuItem.itemId) {
            R.id.nav_profile -> {
                startActivity(ProfileActivity.createIntent(this))
            }

            R.id.nav_achievements -> {
                startActivity(UserAchievementsActivity.newIntent(this))
                return true
            }

            R.id.nav_leaderboard -> {
                startActivity(LeaderboardActivity.createIntent(this))
                return true
            }

            R.id.nav_update_widget -> {
                // syncAlarmsToCloud starts its own coroutine, so this one adds a random catalog
                // achievement and returns without waiting for the sync to finish.
                lifecycleScope.launch {
                    app.addAchievementUseCase.addAchievement(AchievementCatalog.all().random())
                    syncAlarmsToCloud()
                }
            }

            R.id.nav_maximum_limit -> {
                startActivity(SubscriptionActivity.createIntent(
                        this,
                        SubscriptionSource.NavigationDrawer
                ))
            }

            R.id.nav_settings -> {
                SettingsActivity.start(this)
            }

            R.id.nav_subreddit -> {
                // A missing browser only produces an error report instead of a crash.
                try {
                    val redditIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.example/community"))
                    startActivity(redditIntent)
                } catch (e: ActivityNotFoundException) {
                    ErrorReporter.report(e)
                }
            }

            R.id.nav_terms -> {
                // The terms link is picked by flavor. The premium flavor and all others share the
                // same address.
                val termsUrl = onFlavor(
                    minimal = { "https://legal.example/terms-of-use" },
                    premium = { "https://legal.example/clock-terms" },
                    orElse = { "https://legal.example/clock-terms" },
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
            }

            R.id.nav_share_app -> {
                try {
                    val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-account/"))
                    startActivity(twitterIntent)
                } catch (e: ActivityNotFoundException) {
                    ErrorReporter.report(e)
                }
            }
        }

        // Reached for every item except the two that return early.
        viewBinding?.drawerLayout?.closeDrawer(Gravity.START)

        return true
    }

    override fun createBinding(inflater: LayoutInflater): MainDrawerBinding {
        return MainDrawerBinding.inflate(inflater)
    }

    /**
     * Called from onResume, from AlarmsChangedEvent and after vacation mode exits. The prefs are
     * reloaded before the alarms are refreshed.
     */
    fun reloadAlarmList() {
        prefsModel.load(this)
        // The rows (and the missing-permissions card) are built again, not only the settings.
        viewModel.refreshAlarms()
    }

    /**
     * Result of request code 516. On OK, Android 12 and later go on to the exact-alarm settings
     * screen, while earlier versions need nothing further. Any other result is passed to
     * AlarmPermissionHandler.
     */
    @OnActivityResult(516)
    fun onAlarmPermissionResult(result: Int, data: Intent?) {
        if (result == RESULT_OK) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                requestExactAlarmPermission()
            }
        } else {
            AlarmPermissionHandler.handle(this)
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from the main
     * thread. The reload therefore runs after the poster's call returns, not inside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onAlarmsChangedEvent(event: AlarmsChangedEvent) {
        reloadAlarmList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both initializations run before anything below reads the checker or the injected models.
        AlarmPermissionChecker.init(this)
        MainActivityModule.init(this)
        // The counter is incremented before it is read for the rate check. With ratingMinLaunches
        // 5, the launch that brings the counter to 5 can show the prompt. The savedInstanceState
        // check keeps a rotation from showing it again.
        CounterHelper.incrementCounter(this, savedInstanceState)
        // The rate popup, once the earlier launches reach the remote config's count, until answered.
        if (savedInstanceState == null && CounterHelper.getCounter(this) >= app.purchaseManager.ratingMinLaunches && !SnoozeResultHandler.isAnswered(this, "rate")) {
            // With the Play Store's review info the rate button opens its review; without, it records the answer.
            ReviewManagerFactory.create(this).requestReviewFlow().addOnCompleteListener { task ->
                startActivity(RateDialogActivity.createIntent(this, if (task.isSuccessful) task.result else null))
            }
        }

        // Show dialog if analytics aren't set and minimal flavor
        if (!app.userPrefsRepository.isConsentDialogShown() && FlavorUtils.isMinimalFlavor()) {
            // Opens the consent dialog in the minimal flavor until the repository records that it
            // has been shown.
            startActivity(AnalyticsDialogActivity.newIntent(this))
        }
        // The wakey flavor opens the tutorial in place of this screen until it has been done once.
        TutorialGate.showTutorialIfNeeded(this)

        // Runs before the observers exist, but it only sets a flag, which onResume consumes later.
        handleIntent(intent)

        setupListeners()
        setupObservers()

        // Back first closes an open drawer. Otherwise it finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            val drawer = viewBinding?.drawerLayout
            if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
                viewBinding?.drawerLayout?.closeDrawer(Gravity.START)
            } else {
                finish()
            }
        }

        lifecycleScope.launch {
            // Collects for the activity's lifetime. Every non-null user emission, including
            // repeats, queues another sync through the mutex.
            AuthRepository.authStateFlow.collect { user ->
                if (user != null) {
                    syncAlarmsToCloud()
                }
            }
        }

        // Result launchers must be registered before the activity is started, which is why this
        // happens in onCreate. Only an OK result carrying a buddy_id opens the time picker. A
        // cancel or a missing id does nothing.
        startNewAlarmBuddySelectionForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("buddy_id")?.let { buddyId ->
                    WakeyTimePickerLauncher.INSTANCE.showTimePickerDialog(this@MainActivity, lifecycleScope, TimeFormatSetting(prefsModel.timeFormat.value), BuddyAlarmExtra(buddyId))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Static visibility set once per menu creation. The purchase-dependent items are set in
        // onPrepareOptionsMenu instead.
        menuInflater.inflate(R.menu.menu_activity_main, menu)

        menu.findItem(R.id.menu_maximum_free_alarms).isVisible = !TestLabUtils.isFirebaseTestLab(this);
        
        // Show Vacation Mode menu item for minimal flavor
        menu.findItem(R.id.menu_vacation).apply {
            // Vacation mode and rating appear only in the minimal flavor.
            isVisible = FlavorUtils.isMinimalFlavor()
        }

        // Show Rate item for minimal flavor
        menu.findItem(R.id.menu_rate).isVisible = FlavorUtils.isMinimalFlavor()


        // disabling
        menu.findItem(R.id.menu_maximum_free_alarms).isVisible = false
        menu.findItem(R.id.menu_show_stars).isVisible = false

        return true
    }

    override fun onDestroy() {
        // Detaches the list callbacks, which capture the binding, before the views go away.
        viewBinding?.footerSection?.alarmList?.setAlarmListScrollListener(null)

        // The scope is created here and never cancelled, so the sync can continue after the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            AlarmSyncState(app.database).sync()
        }

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitVacationMode(event: ExitVacationEvent) {
        // On a successful exit from vacation mode, both the list and the home-screen widget are
        // refreshed.
        VacationModeExiter.exitVacationMode(app, object : VacationModeExiter.Listener {
            override fun onExited() {
                reloadAlarmList()
                AlarmWidgetRefresher.refresh(this@MainActivity)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewAlarm(event: AlarmEvent) {
        // Goes through the same auth, permission and limit gates as the extended FAB.
        startNewAlarm()
    }

    /**
     * Delivered when a new intent reaches this existing instance. The flag set by handleIntent is
     * then acted on by the onResume that follows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    @OnActivityResult(515)
    fun onNotificationPermissionResult(result: Int, data: Intent?) {
        // Result of the notification dialog started with request code 515. Yes leads to the system
        // permission request. Any other answer goes to AlarmPermissionHandler.
        if (result == RESULT_OK) {
            NotificationPermission.requestNotificationPermission(this)
        } else {
            AlarmPermissionHandler.handle(this)
        }
    }

    /**
     * Runs on every invalidateOptionsMenu, including the ones from feature changes and onResume,
     * so purchase state is re-read each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        val canPurchase = app.productHolder.canPurchase()

        menu.findItem(R.id.menu_remove_ad).isVisible = canPurchase
        menu.findItem(R.id.menu_experimental_challenges).isVisible = canPurchase
        menu.findItem(R.id.menu_coming_soon).isVisible = FlavorUtils.isScreamingSunFlavor()

        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Handles the result of the StoragePermissions request.
            512 -> {
                // An interrupted request delivers no results
                if (grantResults.isEmpty()) {
                    return
                }

                // On a grant, a ringtone kept in instanceModel is applied only when both its uri
                // and its title are set. Both are then cleared so the ringtone is not applied
                // again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.refreshAlarms()
                    
                    val uri = instanceModel.ringtoneUri
                    if (uri != null) {
                        val title = instanceModel.ringtoneTitle
                        if (title != null) {
                            AlarmRingtones.setRingtone(this, instanceModel.alarmId, uri, title)
                            instanceModel.ringtoneUri = null
                            instanceModel.ringtoneTitle = null
                        }
                    }

                } else {
                    // The rationale check returns false once the user has refused for good, so the
                    // only remaining route is the app settings screen.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StoragePermissions.PERMISSION)) {
                        AppSettingsOpener.INSTANCE.openAppSettings(this)
                    }
                }
            }

            // The system's answer to the notification request shares code 515. Every outcome goes
            // to AlarmPermissionHandler.
            515 -> AlarmPermissionHandler.handle(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRequestRingtoneChange(event: RingtoneChangeEvent) {
        // The alarm id is stored first so the picker result (request code 64) can find the alarm.
        // The picker opens only after the id has been saved to preferences.
        instanceModel.alarmId = event.alarm.id

        app.preferences.saveAsync(LastEditedAlarmIdEntry(instanceModel.alarmId), object : PreferenceManager.CompletionListener {
            override fun onComplete() {
                RingtonePickerLauncher.startPickerForAlarm(this@MainActivity, event.alarm, prefsModel.ringtoneCategory.value, prefsModel.ringtoneSort.value)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        val handler = viewModel.handler.value
        // recreate() only schedules the restart, so the rest of onResume still runs on this
        // instance.
        if (handler == null || handler != AppCompatDelegate.getDefaultNightMode()) {
            recreate()
        }

        reloadAlarmList()
        AlarmWidgetRefresher.refresh(applicationContext)

        // The intent is cleared and the flag reset before startNewAlarm runs, so a later resume
        // cannot replay the same new-alarm request.
        if (instanceModel.isNewAlarm) {
            intent = null
            instanceModel.isNewAlarm = false
            startNewAlarm()
        }

        invalidateOptionsMenu()
        syncAlarmsToCloud()

        // Bring back the screen of the ringing alarm while the alarm service is running.
        if (isServiceRunning() && AlarmService.currentAlarmId != -1) {
            val intent = Intent(this, AlarmActivityProvider.activity())
            intent.action = AlarmService.currentAlarmId.toString()
            intent.putExtra("id", AlarmService.currentAlarmId )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    @OnActivityResult(64)
    fun onRingtoneSelected(result: Int, data: Intent?) {
        // Both states are cleared before the result check, so a cancelled pick resets them as
        // well.
        challengeSelectionViewModel.clearChallengeState()
        challengeSelectionViewModel.clearSnoozeState()

        if (result != RESULT_OK) {
            return
        }

        // The handler reads the alarm id that onRequestRingtoneChange stored in instanceModel.
        RingtonePickerResultHandler.INSTANCE.handlePickerResult(this, instanceModel, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onShowUpcomingAlarmSnackbar(event: TimeSnackbarEvent) {
        // Requires a loaded time format and an existing binding, because both are force-unwrapped.
        // The alarms are refreshed after the snackbar shows.
        val prefs = prefsModel.timeFormat.value!!
        TimeSnackbarPresenter().showTimeSnackbar(this, viewBinding!!.coordinatorLayout, event, prefs)
        viewModel.refreshAlarms()
    }

    override fun onStart() {
        super.onStart()

        // Logs a screen view on every start, including returns from other screens.
        app.analytics.log(MainScreenViewEvent(), ActivityEntry(this))

        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().register(this)

        app.featureHolder.addListener(optionsMenuListener)

    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        app.featureHolder.removeListener(optionsMenuListener)

        super.onStop()
    }

    @OnActivityResult(513)
    fun onStoragePermissionResult(result: Int, data: Intent?) {
        // On OK, the dialog's result leads to the system storage permission request, whose answer
        // is handled in onRequestPermissionsResult.
        if (result == RESULT_OK) {
            StoragePermissions.request(this)
        }
    }

    @OnActivityResult(256)
    fun onTimePicked(result: Int, data: Intent?) {
        if (result == RESULT_OK) {
            // Only an OK pick is scheduled, and the picker's returned data is passed on as it is.
            AlarmScheduler.scheduleAlarm(this, lifecycleScope, data)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The empty-state view is reset once per instanceModel lifetime, on the first window
        // focus.
        if(hasFocus == true && !instanceModel.hasShownEmptyState) {
            viewBinding?.emptyStateView?.apply {
                instanceModel.hasShownEmptyState = true
                reset()
            }
        }
    }

    /**
     * Start a "new alarm" flow
     */
    fun startNewAlarm() {
        // First check for auth
        if (com.quanobex.moonworshipper.features.auth.AuthDialogHelper.showPurchaseDialog(this)) return
        // Unlike addAlarm, missing permissions are checked before the free limit, and notification
        // permission is required as an extra gate.
        if (com.quanobex.moonworshipper.features.auth.AuthDialogHelper.showSubscriptionIfNeeded(this, SubscriptionSource.AddAlarm)) return

        if (AlarmPermissionChecker.hasMissingPermissions(this)) {
            startActivity(MissingPermissionsActivity.createIntent(this))
            return;
        }

        if (isAlarmLimitReached()) {
            startActivity(SubscriptionActivity.createIntent(
                    this,
                    SubscriptionSource.MaximumAlarmCount,
                    getString(R.string.sub_reason_alarms_free),
                    
            ))

        } else if (!NotificationPermission.hasNotificationPermission(this)) {
            // Without notifications no alarm is registered (AlarmRegisterService); the dialog's yes
            // asks the system (515).
            startActivityForResult(NotificationPermissionDialogActivity.createIntent(this), 515)

        } else if (FlavorUtils.isAlarmBuddyFlavor()) {
            // The buddy pick comes back through the launcher registered in onCreate, which then
            // opens the time picker.
            startNewAlarmBuddySelectionForResult.launch(BuddyPicker.newIntent(this))

        } else {
            // Without a buddy, the time picker opens directly with a null extra. Its result is
            // scheduled in onTimePicked.
            WakeyTimePickerLauncher.INSTANCE.showTimePickerDialog(this, lifecycleScope, TimeFormatSetting(prefsModel.timeFormat.value), null)
        }
    }
}
