/*
 * Builds and holds the process-wide objects of the alarm app: repositories, preferences,
 * analytics, achievement checks, image loading and billing hooks. onCreate runs once at process
 * start and fills most lateinit fields in a fixed order. Crash and hang reporting starts first,
 * then the locale-wrapped context is made, then the dependency component runs its inject call.
 * Only after that does the code read fields that this class never assigns itself, such as database
 * and analytics, and build the objects that depend on them. Several values are lazy and read
 * fields set in onCreate, so touching them before onCreate finishes throws. Other code reaches
 * this instance through getApp and reads the public fields directly.
 */
package com.quanobex.moonworshipper

import app.achievements.AcknowledgeAchievements
import app.achievements.AddAchievementUseCase
import app.achievements.CheckAchievementsUseCase
import app.achievements.CuckooClockAchievement
import app.achievements.EarlyBirdAchievement
import app.achievements.SnoozeSlothAchievement
import app.achievements.StellarStreakAchievement
import app.achievements.TimeTravellerAchievement
import app.achievements.WeekendWarriorAchievementChecker
import app.achievements.ZenSleeperAchievementChecker
import tracking.ActionTrackerPrefs
import tracking.WakeyActionRepository
import app.database.ChallengeEntityJsonAdapter
import app.alarm.async.AsyncAlarmRepository
import app.alarm.async.VersionHistory
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.startup.AppInitializer
import clock.ClockProvider
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import com.quanobex.moonworshipper.persistence.database.room.entity.ChallengeEntity
import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository
import app.prefs.entries.PremiumUserEntry
import app.prefs.entries.OldSubscriberEntry
import app.features.FeatureRegistry
import images.DefaultImageLoader
import images.ImageLoader
import injection.AppComponent
import injection.AppModule
import injection.AppStartupListener
import injection.ContextModule
import injection.DaggerAppComponent
import location.GeoLocation
import app.logging.LogFileInitializer
import metrics.Analytics
import net.danlew.android.joda.JodaTimeInitializer
import app.notification.NotificationChannels
import preference.PreferenceManager
import products.ProductHolder
import app.billing.ProductType
import remoteconfig.AppConfig
import remoteconfig.RemoteConfigCallback
import remoteconfig.RemoteConfigLoader
import reporting.ErrorReporter
import repository.AlarmRepository
import ringtones.BuiltInRingtonesRepository
import app.storage.AppPreferences
import app.storage.SettingsStore
import startup.AnalyticsStarter
import startup.InitiatedAnalytics
import store.AlarmWorker
import app.billing.StoreBootstrap
import tracking.AnalyticsSetup
import users.DefaultUserRepository
import users.RemoteUserAchievementRepository
import users.UserAchievementRepository
import users.UserRepository
import app.utils.AppExecutors
import app.utils.AppProvider
import app.utils.DaysSinceTracker
import app.utils.FlavorUtils
import util.LocaleWrapper
import weather.forecast.ForecastStore
import app.ui.res.ApiProvider

class App : Application() {
    /**
     * Reads safeContext on first access, so wakeyAction must not be used before onCreate assigns
     * it; statsRepository returns this same instance.
     */
    private val wakeyActionLazy = lazy { ActionTrackerPrefs(safeContext) }

    val wakeyAction get() = wakeyActionLazy.value
    val statsRepository get() = wakeyAction

    /**
     * Casts on first access, and if alarmRepository holds any type other than RoomAlarmRepository
     * this throws ClassCastException. Only a successful cast is kept for later reads.
     */
    private val roomAlarmRepositoryLazy = lazy { alarmRepository as RoomAlarmRepository }

    val roomAlarmRepository get() = roomAlarmRepositoryLazy.value

    val eventBus = AppExecutors()

    /**
     * Only readable from outside, and this class never reassigns it, so CheckAchievementsUseCase
     * receives this same AppConfig.
     */
    var purchaseManager = AppConfig()
        private set

    lateinit var remoteUserAchievementRepository: RemoteUserAchievementRepository
    lateinit var wakeyActionRepository: WakeyActionRepository
    lateinit var builtInRingtonesRepository: BuiltInRingtonesRepository
    lateinit var userAchievementRepository: UserAchievementRepository
    lateinit var openWeatherLocalRepository: ForecastStore
    lateinit var clockProvider: ClockProvider
    lateinit var userPrefsRepository: SettingsStore

    lateinit var userRepository: UserRepository

    lateinit var wakeyLogger: LogFileInitializer

    private val mainHandler = Handler()
    lateinit var wakeySimplePrefs: AppPreferences

    val syncHelper: VersionHistory = VersionHistory()

    lateinit var safeContext: Context
    lateinit var sharedPrefs: SharedPreferences
    lateinit var alarmRepository: AlarmRepository
    lateinit var alarmRepositoryWrapper: AsyncAlarmRepository
    lateinit var analytics: Analytics
    lateinit var initiatedAnalytics: InitiatedAnalytics
    lateinit var database: AppDatabase

    /**
     * Runs when the database reports closing: any versions recorded in syncHelper are restored
     * into preferences, and nothing happens when none were recorded. preferences is lateinit, so
     * this must not fire before it is set.
     */
    val databaseCallback: AppDatabase.OnCloseListener = AppDatabase.OnCloseListener {
        if (syncHelper.hasVersions()) {
            syncHelper.restore(preferences)
        }
    }
    lateinit var preferences: PreferenceManager
    lateinit var devicePreferences: PreferenceManager
    lateinit var productHolder: ProductHolder
    lateinit var featureHolder: FeatureRegistry
    lateinit var imageLoader: ImageLoader
    var alarmWorker: AlarmWorker? = null
    lateinit var addAchievementUseCase: AddAchievementUseCase
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Started before everything else so that a main-thread hang during the rest of startup is
        // also reported. The listener passes each ANR error to ErrorReporter.
        com.github.anrwatchdog.ANRWatchDog().setReportMainThreadOnly().setANRListener { error -> ErrorReporter.report(error) }.start()
        wakeyLogger = LogFileInitializer(this)
        // Every later object that takes safeContext sees the locale applied here rather than the
        // raw base context, including the ContextModule below.
        safeContext = LocaleWrapper.wrap(baseContext)
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .contextModule(ContextModule(safeContext))
            .listener(AppStartupListener(this))
            .build()
            .also {
                // Must run before the reads of database, analytics and alarmRepository further
                // down, which this class never assigns. If they are still unset at that point, the
                // lateinit access throws UninitializedPropertyAccessException.
                it.inject(this)
            }
        // "<packageName>_preferences" is the file name Android uses for the default shared
        // preferences, so values written through either route land in one file.
        val sharedPref = "${packageName}_preferences"
        sharedPrefs = safeContext.getSharedPreferences(sharedPref, Context.MODE_PRIVATE)
        // Reading challengeGson here builds the Gson instance, with the ChallengeEntity adapter,
        // on first use.
        wakeySimplePrefs = AppPreferences(sharedPrefs, challengeGson)
        userPrefsRepository = SettingsStore(sharedPrefs)
        AnalyticsStarter.create(safeContext, false).start()
        userRepository = DefaultUserRepository()
        remoteUserAchievementRepository = RemoteUserAchievementRepository.create(sharedPrefs)
        openWeatherLocalRepository = ForecastStore(wakeySimplePrefs)
        ApiProvider.preferences = sharedPrefs
        wakeyActionRepository = WakeyActionRepository(database.wakeyActionDao())
        // Goes through AppProvider rather than this to get wakeySimplePrefs, which is assigned a
        // few steps earlier. Moving this above that assignment could hand it an unset field.
        userAchievementRepository = UserAchievementRepository(
            AppProvider.get(this).wakeySimplePrefs,
            database.achievementDao()
        )
        // Needs the injected analytics and the achievement repository just built. The same use
        // case object is then shared with every checker in achievements.
        addAchievementUseCase = AddAchievementUseCase(analytics, userAchievementRepository)
        builtInRingtonesRepository = BuiltInRingtonesRepository(safeContext)
        // Same cast as roomAlarmRepository but done eagerly, so a non-Room repository fails
        // startup here instead of on first lazy access.
        alarmRepositoryWrapper = AsyncAlarmRepository(alarmRepository as RoomAlarmRepository)

        FlavorUtils.isWakeyFlavor()
        /**
         * Day resetter.
         */
        DaysSinceTracker.observeDaysAndReset(this)
        AnalyticsSetup.install(this)

        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer::class.java)

        NotificationChannels.createChannels(this)

        // The callback ignores readiness, so nothing in startup waits for the fetched config.
        RemoteConfigLoader.fetch(this, EmptyListener())

        featureHolder = FeatureRegistry()
        // featureHolder must already exist when this listener is added, because non-empty product
        // lists are forwarded to it.
        productHolder = ProductHolder().apply {
            addListener(object : ProductHolder.Listener {
                override fun onProducts(productList: List<ProductType>) {
                    // An empty list reports both flags as false and leaves featureHolder
                    // unchanged. For example, [GenericWakeySubscription] tracks
                    // PremiumUserEntry(true) and also passes that list to featureHolder.
                    if (productList.isEmpty()) {
                        analytics.track(OldSubscriberEntry(false))
                        analytics.track(PremiumUserEntry(false))
                    } else {
                        // A generic subscription sends only PremiumUserEntry(true). Any other
                        // products send only OldSubscriberEntry(true).
                        if (productList.contains(ProductType.GenericWakeySubscription)) {
                            analytics.track(PremiumUserEntry(true))
                        } else {
                            analytics.track(OldSubscriberEntry(true))
                        }
                        featureHolder.updateProducts(productList)
                    }
                }
            })
        }
        // The store setup is skipped only for the premium flavor.
        if (!FlavorUtils.isWakeyPremiumFlavor()) {
            StoreBootstrap.setUp(this)
        }
        imageLoader = DefaultImageLoader()
    }

    /**
     * A named object rather than a lambda, so the lazy below holds one shared factory. invoke
     * builds a Gson that uses ChallengeEntityJsonAdapter for ChallengeEntity values and default
     * handling for everything else.
     */
    private object DatabaseLazyInitializer : () -> com.google.gson.Gson {

        override fun invoke(): com.google.gson.Gson {
            return com.google.gson.GsonBuilder()
                .registerTypeAdapter(ChallengeEntity::class.java, ChallengeEntityJsonAdapter())
                .create()
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one Gson;
     * the same holds for the other lazies here.
     */
    private val challengeGsonLazy = lazy(DatabaseLazyInitializer)
    private val geoLocationLazy = lazy { GeoLocation(safeContext) }

    /**
     * Built on first read of achievements, and every argument comes from fields filled during
     * onCreate, so an early read throws. All checkers share one userAchievementRepository and
     * addAchievementUseCase, and only WeekendWarriorAchievementChecker also receives the
     * application itself.
     */
    private val achievementsLazy = lazy {
        CheckAchievementsUseCase(
            purchaseManager,
            TimeTravellerAchievement(
                wakeyAction = wakeyAction,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            ZenSleeperAchievementChecker(
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            StellarStreakAchievement(
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            SnoozeSlothAchievement(
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            EarlyBirdAchievement(
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            WeekendWarriorAchievementChecker(
                app = this,
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            CuckooClockAchievement(
                wakeyActionRepository = wakeyActionRepository,
                userAchievementRepository = userAchievementRepository,
                addAchievementUseCase = addAchievementUseCase
            ),
            addAchievementUseCase = addAchievementUseCase,
            acknowledgeAchievements = AcknowledgeAchievements()
        )
    }

    val challengeGson get() = challengeGsonLazy.value

    val geoLocation get() = geoLocationLazy.value

    val achievements get() = achievementsLazy.value

    /**
     * Android calls onTerminate only in emulated processes, not on real devices, so this database
     * reset cannot be relied on for cleanup.
     */
    override fun onTerminate() {
        AppDatabase.resetInstance()
        super.onTerminate()
    }

    /**
     * Passed to the remote config fetch; onConfigReady does nothing.
     */
    class EmptyListener internal constructor() : RemoteConfigCallback {
        override fun onConfigReady() {

        }
    }

    companion object {

        /**
         * Returns whatever AppProvider resolves from the given context, typed as this class.
         */
        @JvmStatic
        fun getApp(context: Context): App {
            return AppProvider.get(context)
        }

    }

}
