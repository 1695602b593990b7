package app.settings2;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.v_2;
import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import com.quanobex.moonworshipper.ui.settings.views.DefaultRingtonePreferenceView;
import com.takisoft.preferencex.a_2;

import analytics.events.SubscriptionEvent.SubscriptionSource;
import reporting.ErrorReporter;
import app.experiments.ExperimentFlags;
import app.features.Feature;
import app.features.FeatureRegistry;
import app.login.AuthRepository;
import app.utils.FeedbackEmail;
import app.utils.FlavorUtils;
import app.utils.LogSender;
import app.utils.ReadyCallback;
import app.utils.ThemeUtils;
import app.widget.AlarmWidgetRefresher;

/**
 * Preference fields and listeners here are rebound on every refreshSettings call. Handlers for
 * many clicks live in separate classes that reach back through the static bridges below.
 */
public class SettingsFragment extends a_2 {

    protected ListPreference alarmVolumePreference;
    /**
     * This class never assigns this field, yet bindVolumePreference dereferences it. It must be
     * set before that method runs, or it throws NullPointerException.
     */
    protected CheckBoxPreference alarmEnabledPreference;
    private FeatureRegistry.FeatureListener refreshListener = new FeatureRegistry.FeatureListener() {
        @Override
        public void onFeaturesChanged() {
            refreshSettings();
        }
    };
    private ListPreference weatherSourcePreference;

    /**
     * These static bridges only forward their arguments to private members, so handler classes
     * outside this file can reach them. Renaming a target means updating its bridge.
     */
    public static void bindSignedInState(Preference preference, v_2 currentUser) {
        setEnabledIfSignedIn(preference, currentUser);
    }

    public static boolean onTwitterClicked(SettingsFragment fragment, Preference pref) {
        return fragment.openTwitterLink(pref);
    }

    public static boolean onEntrySummaryChangedStatic(ListPreference pref, Preference p, Object val) {
        return SettingsFragment.updateListSummary(pref, p, val);
    }

    public static boolean onClearDataClicked(SettingsFragment fragment, Preference pref) {
        return fragment.clearLocalData(pref);
    }

    public static boolean onTimePickerClicked(SettingsFragment fragment, Preference pref) {
        return fragment.refreshTimePicker(pref);
    }

    static ListPreference getWeatherSourcePreference(SettingsFragment fragment) {
        return fragment.weatherSourcePreference;
    }

    static void onFadeDurationChanged(SettingsFragment fragment, ListPreference pref, String val) {
        fragment.applyFadeDurationSummary(pref, val);
    }

    static void onWeekStartChanged(SettingsFragment fragment, ListPreference pref, String val) {
        fragment.applyWeekStartSummary(pref, val);
    }

    static void onNumericChanged(SettingsFragment fragment, ListPreference pref, String val) {
        fragment.applyNumericSummary(pref, val);
    }

    static void onTemperatureUnitChanged(SettingsFragment fragment, ListPreference pref, String val) {
        fragment.applyTemperatureUnitSummary(pref, val);
    }

    static void onModeChanged(SettingsFragment fragment, ListPreference pref, String val) {
        fragment.applyModeSummary(pref, val);
    }

    /**
     * Only the wakey flavor passes the subscription state to T0. Every other flavor passes false,
     * whatever the purchase state.
     */
    private void updateAccountCategory() {
        App app = App.getApp(this.x1());
        final Preference accountCategory = this.b("accountCategory");
        if (FlavorUtils.isWakeyFlavor()) {
            final boolean subscribed = app.getPurchaseManager().isSubscribed();
            accountCategory.T0(subscribed);
        } else {
            accountCategory.T0(false);
        }
    }

    private void updateAchievementsPreferences() {
        final App app = App.getApp(this.x1());
        final Preference pref = b("achievementsCategory");
        pref.T0(app.getPurchaseManager().isSubscribed());
        final CheckBoxPreference achievementsEnabledPref = (CheckBoxPreference) b("achievementsEarningEnabled");
        final CheckBoxPreference achievementsLeaderboardsEnabledPreference = (CheckBoxPreference) b("leaderboardSyncEnabled");
        // The change handler holds the leaderboard checkbox so later toggles can update it. The
        // line below only copies the earning checkbox's current value once, at bind time.
        achievementsEnabledPref.K0(new PreferenceChangeHandler(achievementsLeaderboardsEnabledPreference));
        achievementsLeaderboardsEnabledPreference.C0(achievementsEnabledPref.Z0());
    }

    private void bindAnalyticsPreference() {
        final CheckBoxPreference pref = (CheckBoxPreference) b(this.Z(R.string.settingsAnalyticsEnabled));
        pref.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // The same Boolean goes to both FirebaseAnalytics and the app's own tracker, so
                // the two stay in step. A non-Boolean value throws ClassCastException.
                FirebaseAnalytics.getInstance(SettingsFragment.this.x1()).setAnalyticsCollectionEnabled((Boolean) newValue);
                final App app = ((App) SettingsFragment.this.r().getApplication());
                app.getAnalytics().getTracker().setEnabled((Boolean) newValue);
                return true;
            }
        });
    }

    private void bindPrimaryListPreference() {
        final ListPreference listPref = (ListPreference) b(this.Z(R.string.settingsDefaultTone));
        listPref.P0(listPref.h1());
        listPref.K0(new ListChangeHandler(listPref));
    }

    private void bindSecondaryListPreference() {
        final ListPreference listPref = (ListPreference) b(this.Z(R.string.secondaryAlarmSound));
        listPref.P0(listPref.h1());
        listPref.K0(new SecondaryListChangeHandler(listPref));
    }

    private void bindWeekStartPreference() {
        final ListPreference weekStart = (ListPreference) b(this.Z(R.string.settingsWeekStart));
        this.applyWeekStartSummary(weekStart, weekStart.j1());
        weekStart.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onWeekStartChanged(SettingsFragment.this, weekStart, value);
                return true;
            }
        });
    }

    private void bindNumericPreference() {
        final ListPreference pref = (ListPreference) b(this.Z(R.string.settingsNumericStyle));
        this.applyNumericSummary(pref, pref.j1());
        pref.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onNumericChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });
        // The change listener is attached in every flavor. Only the T0 call differs outside the
        // wakey flavor.
        if (!FlavorUtils.isWakeyFlavor()) {
            pref.T0(false);
        }
    }

    private void bindMaterialTimePicker() {
        final CheckBoxPreference pref = (CheckBoxPreference) b("wakeyMaterialTimePicker");
        if (FlavorUtils.isWakeyFlavor()) {
            pref.T0(true);
            pref.L0(new SecondaryClickHandler(this));
        } else {
            pref.T0(false);
        }
        final Preference keyboardModePref = b("materialTimePickerKeyboardMode");
        // C0 receives false only in the wakey flavor with the picker checkbox unchecked. Other
        // flavors always pass true.
        if (FlavorUtils.isWakeyFlavor() && !pref.Z0()) {
            keyboardModePref.C0(false);
        } else {
            keyboardModePref.C0(true);
        }
    }

    private void bindGoPremium() {
        final Preference goPremiumPreference = b("go_premium");
        goPremiumPreference.L0(new OctonaryClickHandler(this));
        goPremiumPreference.T0(App.getApp(this.x1()).productHolder.hasProducts());
    }

    private void bindRedditLink() {
        final App app = App.getApp(this.x1());
        final Preference reddit = b("reddit");
        FlavorUtils.onFlavor(new ReadyCallback() {
            @Override
            public void onReady() {
                reddit.T0(false);
            }
        });
        reddit.L0(new SeptenaryClickHandler(this));
    }

    private void bindSnoozeCounter() {
        if (!FlavorUtils.isWakeyFlavor()) {
            b("snoozeCounter").T0(false);
        }
        // Availability is read once, here. If the feature state changes later, the listener keeps
        // the old value until refreshSettings rebinds it.
        final boolean available = App.getApp(this.w1()).featureHolder.isFeatureAvailable(Feature.SnoozeCounter);
        this.b("snoozeCounter").K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // When the feature is unavailable, this opens the subscription screen and returns
                // false instead of true.
                if (!available) {
                    SettingsFragment.this.N1(SubscriptionActivity.createIntent(SettingsFragment.this.z(), SubscriptionSource.SnoozeCounter));
                    return false;
                }
                return true;
            }
        });
    }

    private void bindVolumePreference() {
        final ListPreference pref = this.alarmVolumePreference = (ListPreference) b(this.Z(R.string.volume_alarm));
        this.alarmVolumePreference.j1();
        this.alarmVolumePreference.P0(this.alarmVolumePreference.h1());
        // The summary is looked up by the entry's index in g1(). The new value must be one of the
        // preference's own values.
        this.alarmVolumePreference.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {

                String valueString = (String) newValue;
                final int valueIndex = SettingsFragment.this.alarmVolumePreference.f1(valueString);

                SettingsFragment.this.alarmVolumePreference.P0(SettingsFragment.this.alarmVolumePreference.g1()[valueIndex]);
                return true;
            }
        });
        this.alarmVolumePreference.T0(alarmEnabledPreference.Z0());
    }

    private void bindSubscriptions() {
        final Preference openSubscriptions = b("subscriptions");
        openSubscriptions.L0(new PreferenceClickHandler(this));
    }

    private void bindSunriseTime() {
        final Preference pref = b("showSunriseTime");
        pref.T0(FlavorUtils.isWakeyFlavor());
    }

    private void bindThemePreferences() {
        final Preference themeCat = (PreferenceCategory) b("themeCat");
        final ListPreference themePref = (ListPreference) b(this.Z(R.string.themeId));
        themePref.P0(themePref.h1());
        // When the theme flag is off, this call attaches no change listener.
        if (!ExperimentFlags.holder.getThemeFlags().isEnabled()) {
            themeCat.T0(false);
            themePref.T0(false);
        } else {
            themeCat.T0(true);
            themePref.T0(true);
            themePref.K0(new Preference.d_2() {
                @Override
                public boolean a(Preference preference, Object newValue) {
                    final String value = (String) newValue;
                    // The theme is applied as soon as the value changes, before true is returned.
                    ThemeUtils.applyTheme(SettingsFragment.this.r(), value, false);
                    return true;
                }
            });
        }
    }

    private void bindModePreference() {
        final ListPreference pref = (ListPreference) b(this.Z(R.string.modeId));
        this.applyModeSummary(pref, pref.j1());
        pref.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onModeChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });
    }

    private void bindTwitterLink() {
        final Preference twitter = b("twitterx");
        FlavorUtils.onFlavor(new ReadyCallback() {
            @Override
            public void onReady() {
                hideTwitter();
            }

            public void hideTwitter() {
                twitter.T0(false);
            }
        });
        twitter.L0(new TertiaryClickHandler(this));
    }

    private void bindWeatherPreferences() {
        final ExperimentFlags.WeatherFlags weatherFlags = ExperimentFlags.holder.getWeatherFlags();

        // T0 is called only when the flag is on. When it is off, the category keeps whatever state
        // it already had.
        if (weatherFlags.isEnabled()) {
            b("weatherCategory").T0(true);
        }

        final App app = App.getApp(this.w1());
        final FeatureRegistry features = app.featureHolder;

        // Permission is checked only at bind time. A grant made after the request below shows up
        // only on the next refreshSettings.
        final boolean hasFine = ContextCompat.checkSelfPermission(this.z(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        final ListPreference weatherTemperatureChoice = (ListPreference) b("weatherTemperature");
        this.applyTemperatureUnitSummary(weatherTemperatureChoice, weatherTemperatureChoice.j1());
        weatherTemperatureChoice.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onTemperatureUnitChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });

        final CheckBoxPreference locationPref = (CheckBoxPreference) b("location_permission");
        // This assigns weatherSourcePreference, which its listener reads back through
        // getWeatherSourcePreference.
        bindWeatherSourcePreference();

        locationPref.T0(!hasFine);
        // a1(false) runs on every bind, so the checkbox starts from false each time settings are
        // refreshed.
        locationPref.a1(false);
        locationPref.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // Runtime permission requests exist only from API 23 (M). Below that nothing is
                // requested, and the change is still accepted.
                if ((Boolean) newValue && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    };
                    // The request code 0x202 (514 decimal) is what identifies this request when
                    // its result arrives.
                    SettingsFragment.this.v1(perms, 0x202);
                }
                return true;
            }
        });
    }

    private void bindWeatherSourcePreference() {
        final ListPreference pref = weatherSourcePreference = (ListPreference) b(this.Z(R.string.weatherSource));
        this.weatherSourcePreference.j1();
        this.weatherSourcePreference.P0(this.weatherSourcePreference.h1());
        this.weatherSourcePreference.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {

                String valueString = (String) newValue;
                final int valueIndex = SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).f1(valueString);

                SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).P0(SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).g1()[valueIndex]);
                return true;
            }
        });
    }

    /**
     * C0 and a1 always receive the same boolean. A non-Boolean value throws ClassCastException.
     */
    private static boolean applyCheckBoxChange(CheckBoxPreference pref, Preference p, Object val) {
        final boolean value = (Boolean) val;
        pref.C0(value);
        if (value) {
            pref.a1(true);
        } else {
            pref.a1(false);
        }
        return true;
    }

    private static boolean updateListSummary(ListPreference pref, Preference preference, Object val) {
        final String value = (String) val;
        // The summary comes from the entry at the index of the new value. Value and entry arrays
        // must line up one to one.
        final int index = pref.f1(value);
        pref.P0(pref.g1()[index]);
        return true;
    }

    private static boolean updateDefaultSummary(ListPreference pref, Preference preference, Object val) {
        final String value = (String) val;
        final int index = pref.f1(value);
        pref.P0(pref.g1()[index]);
        return true;
    }

    private boolean refreshTimePicker(Preference preference) {
        bindMaterialTimePicker();
        return true;
    }

    private boolean openSubscriptionPlans(Preference preference) {
        this.N1(SubscriptionActivity.createIntent(this.z(), SubscriptionSource.Settings));
        return true;
    }

    private boolean openRedditLink(Preference p) {
        try {
            // If no app can open the link, the ActivityNotFoundException is reported, not thrown.
            // The method returns true either way.
            this.N1(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/r/example_community/")));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
        return true;
    }

    private boolean openPlaySubscriptions(Preference preference) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        this.N1(intent);
        return true;
    }

    private boolean openTwitterLink(Preference p) {
        try {
            final Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account/"));
            this.N1(twitterIntent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
        return true;
    }

    private boolean restorePurchases(Preference p) {
        // This goes to the alarm worker's restore, not to any purchase call in this class.
        App.getApp(this.z()).getAlarmWorker().restore();
        return true;
    }

    private void openFeedbackForm(DialogInterface dialog, int which) {
        // Sign-out runs before the form URL is opened.
        AuthRepository.INSTANCE.signOut();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://forms.gle/example-form"));
        this.N1(intent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static boolean onDeleteAccountClicked(SettingsFragment fragment, Preference pref) {
        return fragment.showDeleteAccountDialog(pref);
    }

    private boolean showDeleteAccountDialog(Preference p) {
        androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(z());
        builder.q(R.string.account_deletion_warn);
        builder.e(R.string.account_deletion_title);
        builder.setPositiveButton(R.string.account_deletion_warn, new OwnedDialogClickHandler(this));
        builder.i(R.string.dialog_dismiss, new DialogClickHandler());
        builder.r();
        return true;
    }

    public static boolean onRedditClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openRedditLink(pref);
    }

    private static void setEnabledIfSignedIn(Preference preference, v_2 currentUser) {
        // A null user gives false. Any signed-in user gives true.
        boolean showLegacyActions = (currentUser != null);
        preference.T0(showLegacyActions);
    }

    public static boolean onCheckBoxChanged(CheckBoxPreference pref, Preference p, Object val) {
        return SettingsFragment.applyCheckBoxChange(pref, p, val);
    }

    private static boolean flushLogs(Preference preference) {
        // Despite the name, this only signs the user out through AuthRepository.
        AuthRepository.INSTANCE.signOut();
        return true;
    }

    private boolean clearLocalData(Preference preference) {
        // Despite the name, this only sends logs through LogSender.
        LogSender.sendLogs(this.z());
        return true;
    }

    public static boolean onSubscriptionsClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openSubscriptionPlans(pref);
    }

    private boolean performLogout(Preference p) {
        // Despite the name, this only sends the feedback email.
        FeedbackEmail.sendFeedbackEmail(this.z());
        return true;
    }

    public static boolean onPlaySubscriptionsClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openPlaySubscriptions(pref);
    }

    /**
     * Runs on every Q0, so each binding here must be safe to repeat. The order matters:
     * bindVolumePreference reads alarmEnabledPreference, so it stays after
     * SnoozePreferences.initSnoozeEnabled.
     */
    public void refreshSettings() {
        final App app = App.getApp(this.x1());
        this.bindThemePreferences();
        this.bindGoPremium();
        ((DefaultRingtonePreferenceView) this.b("default_ringtone")).refreshRingtoneAsync();
        this.b("survey").T0(false);
        final CheckBoxPreference increaseVolume = (CheckBoxPreference) b("increaseVolume");
        final ListPreference fadeDuration = (ListPreference) b("volume_fadein_duration");
        // The fade duration list follows the increase-volume checkbox, both now and on every
        // change below.
        fadeDuration.T0(increaseVolume.Z0());
        increaseVolume.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final boolean bool = (boolean) newValue;
                fadeDuration.T0(bool);
                return true;
            }
        });
        this.applyFadeDurationSummary(fadeDuration, fadeDuration.j1());
        fadeDuration.K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onFadeDurationChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });
        this.bindSnoozeCounter();
        this.bindWeatherPreferences();
        this.bindWeekStartPreference();
        this.bindModePreference();
        this.bindPrimaryListPreference();
        this.bindSecondaryListPreference();
        SnoozePreferences.initSnoozeEnabled(this);
        this.bindVolumePreference();
        this.bindAnalyticsPreference();
        this.bindNumericPreference();
        ((CheckBoxPreference) this.b("vacationMode")).K0(new Preference.d_2() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // The feature flag is read when the change happens, not at bind time. A true value
                // with the feature enabled opens the subscription screen and returns false. Every
                // other case refreshes the widget.
                if ((boolean) newValue && app.featureHolder.isFeatureEnabled(Feature.VacationMode)) {
                    SettingsFragment.this.N1(SubscriptionActivity.createIntent(SettingsFragment.this.z(), SubscriptionSource.VacationMode));
                    return false;
                }
                AlarmWidgetRefresher.refresh(SettingsFragment.this.z());
                return true;
            }
        });
        this.b("website").T0(false);
        this.b("website").L0(new Preference.e_2() {
            @Override
            public boolean a(Preference preference) {
                try {
                    final Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account/"));
                    SettingsFragment.this.N1(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.report(e);
                }
                return true;
            }
        });
        this.bindTwitterLink();
        this.bindRedditLink();
        this.updateAchievementsPreferences();
        this.updateAccountCategory();
        this.bindSunriseTime();
        this.b("send_logs").L0(new QuinaryClickHandler(this));
        this.b("feedback").L0(new SenaryClickHandler(this));
        final Preference about = this.b("about");
        // A "[X]" in the about string becomes "V3.3 - Build 30313". If the string has no "[X]", it
        // is used unchanged.
        about.P0(this.Z(R.string.about).replace("[X]", "V" + "3.3" + " - " + "Build " + "30313"));
        if (FlavorUtils.isWakeyFlavor()) {
            about.L0(new Preference.e_2() {
                @Override
                public boolean a(Preference preference) {
                    SettingsFragment.this.N1(AboutDialogActivity.newIntent(SettingsFragment.this.r()));
                    return true;
                }
            });
        }
        this.b("rate").L0(new Preference.e_2() {
            @Override
            public boolean a(Preference preference) {
                // Building the store link from the running package name means each build opens its
                // own store listing.
                SettingsFragment.this.N1(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SettingsFragment.this.r().getPackageName())));
                return true;
            }
        });
    }

    public static boolean onFlushLogsClicked(Preference preference) {
        return SettingsFragment.flushLogs(preference);
    }

    public static boolean onEntrySummaryChanged(ListPreference pref, Preference p, Object val) {
        return SettingsFragment.updateDefaultSummary(pref, p, val);
    }

    public static void onFeedbackClicked(SettingsFragment fragment, DialogInterface dialog, int which) {
        fragment.openFeedbackForm(dialog, which);
    }

    public static void onDismissClicked(DialogInterface dialog, int which) {
        SettingsFragment.dismissDialog(dialog, which);
    }

    public static boolean onLogoutClicked(SettingsFragment fragment, Preference pref) {
        return fragment.performLogout(pref);
    }

    private void applyWeekStartSummary(ListPreference pref, String value) {
        // A null value throws NullPointerException in this switch. Any value other than the three
        // cases leaves the summary untouched.
        switch (value) {
            case "sunday":
                pref.O0(R.string.sunday);
                break;

            case "monday":
                pref.O0(R.string.monday);
                break;

            case "default":
                pref.O0(R.string.defaultKeyword);
                break;
        }
    }

    private void applyNumericSummary(ListPreference pref, String value) {
        // A non-numeric or null value throws NumberFormatException. Numbers other than 0, 1 and 2
        // leave the summary untouched.
        switch (Integer.parseInt(value)) {

            case 0:
                pref.O0(R.string.english);
                break;

            case 1:
                pref.O0(R.string.arabicIndic);
                break;

            case 2:
                pref.O0(R.string.bengali);
                break;
        }

    }

    private void applyTemperatureUnitSummary(ListPreference pref, String value) {
        // Only "c" and "f" change the summary. contentEquals throws NullPointerException on a null
        // value.
        if ("c".contentEquals(value)) {
            pref.O0(R.string.settingsWeatherTemperatureCelsius);
        } else if ("f".contentEquals(value)) {
            pref.O0(R.string.settingsWeatherTemperatureFahrenheit);
        }
    }

    @Override
    public void Q0() {
        super.Q0();
        // The superclass runs first, then every preference is rebound.
        refreshSettings();
    }

    @Override
    public void S0() {
        super.S0();
    }

    @Override
    public void T0() {
        super.T0();
    }

    private void applyModeSummary(ListPreference pref, String value) {
        // Only "0", "1" and "2" set a summary. Other values leave it as is, and null throws
        // NullPointerException.
        switch (value) {
            case "0":
                pref.O0(R.string.defaultKeyword);
                break;

            case "1":
                pref.O0(R.string.followSystem);
                break;

            case "2":
                pref.O0(R.string.followSchedule);
                break;
        }
    }

    @Override
    public void m2(Bundle p0, String p1) {
        this.V1().s();
        this.R1(R.xml.pref_wakey_2_2);
    }

    private void applyFadeDurationSummary(ListPreference pref, String value) {
        // Only "20", "40" and "60" change the summary. Each maps to the resource named here, and
        // other values leave the summary as is.
        if ("20".contentEquals(value)) {
            pref.O0(R.string.thirtySeconds);
        } else if ("40".contentEquals(value)) {
            pref.O0(R.string.seconds40);
        } else if ("60".contentEquals(value)) {
            pref.O0(R.string.seconds60);
        }
    }

    @Override
    public void v0(Bundle savedInstanceState) {
        super.v0(savedInstanceState);
        this.V1().s();
        this.V1().k();
        // This runs once per fragment creation, unlike the bindings in refreshSettings.
        if (!FlavorUtils.isWakeyFlavor()) {
            b("moonVibrateOnTouch").T0(false);
        }
        bindSubscriptions();
        bindMaterialTimePicker();
        this.b("restore_purchases").L0(SettingsFragment.this::restorePurchases);
        b("deleteAccount").L0(new QuaternaryClickHandler(this));
        final Preference logout = b("logout");
        // The logout preference's handler follows user changes while this fragment's lifecycle is
        // active.
        AuthRepository.INSTANCE.getUserLiveData().h(this, new ValueChangeHandler(logout));
        logout.L0(new StaticPreferenceClickHandler());
    }
}
