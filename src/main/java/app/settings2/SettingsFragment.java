/*
 * Builds the settings screen from the pref_wakey_2_2 XML resource and wires each preference to
 * summary text, visibility rules and click or change actions. onCreate binds a few preferences
 * once, while onResume calls refreshSettings, which rebinds the rest every time the fragment
 * returns to the foreground. Visibility comes from the build flavor, remote experiment flags, the
 * purchase manager and feature availability. ListPreference summaries are computed from the stored
 * value at bind time and again inside each change listener. Public and package-level static on...
 * methods take the fragment as an argument and forward to private instance methods. Two fields
 * hold preferences whose listeners read them back later.
 */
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
import com.google.firebase.auth.FirebaseUser;
import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import com.quanobex.moonworshipper.ui.settings.views.DefaultRingtonePreferenceView;
import com.takisoft.preferencex.PreferenceFragmentCompat;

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

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Assigned in bindVolumePreference on each refresh. Its change listener reads this field
     * rather than a captured local, so it always updates the object from the latest bind.
     */
    protected ListPreference alarmVolumePreference;
    /**
     * This class never assigns it, yet bindVolumePreference dereferences it, so it must be
     * non-null before refreshSettings reaches that call.
     */
    protected CheckBoxPreference alarmEnabledPreference;
    /**
     * Rebinds the whole screen through refreshSettings on each notification. It holds no state of
     * its own, so repeated notifications just redo the same bindings.
     */
    private FeatureRegistry.FeatureListener refreshListener = new FeatureRegistry.FeatureListener() {
        @Override
        public void onFeaturesChanged() {
            refreshSettings();
        }
    };
    /**
     * Set in bindWeatherSourcePreference and read back through getWeatherSourcePreference by that
     * preference's change listener.
     */
    private ListPreference weatherSourcePreference;

    /**
     * Changes visibility, not the enabled flag. A null user hides the preference and any signed-in
     * user shows it.
     */
    public static void bindSignedInState(Preference preference, FirebaseUser currentUser) {
        setEnabledIfSignedIn(preference, currentUser);
    }

    /**
     * Like the other static on... methods here, takes the fragment explicitly and returns the
     * private method's result as the click result.
     */
    public static boolean onTwitterClicked(SettingsFragment fragment, Preference pref) {
        return fragment.openTwitterLink(pref);
    }

    /**
     * Sets the summary to the entry matching val. val must be a String found among pref's values;
     * otherwise findIndexOfValue returns -1 and the array lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean onEntrySummaryChangedStatic(ListPreference pref, Preference p, Object val) {
        return SettingsFragment.updateListSummary(pref, p, val);
    }

    /**
     * clearLocalData sends logs through LogSender and reports the click as handled.
     */
    public static boolean onClearDataClicked(SettingsFragment fragment, Preference pref) {
        return fragment.clearLocalData(pref);
    }

    /**
     * Re-runs bindMaterialTimePicker after a click, so the keyboard-mode preference's enabled
     * state follows the picker checkbox.
     */
    public static boolean onTimePickerClicked(SettingsFragment fragment, Preference pref) {
        return fragment.refreshTimePicker(pref);
    }

    /**
     * Returns null until bindWeatherSourcePreference has run at least once.
     */
    static ListPreference getWeatherSourcePreference(SettingsFragment fragment) {
        return fragment.weatherSourcePreference;
    }

    /**
     * Each of these static wrappers calls the matching private apply...Summary method on the given
     * fragment. The anonymous change listeners in this class go through them.
     */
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
     * Only the wakey flavor passes the remote achievements flag (accounts come with achievements) to
     * setVisible. Every other flavor passes false, whatever the flag.
     */
    private void updateAccountCategory() {
        App app = App.getApp(this.requireContext());
        // findPreference returns null when the key is absent from the inflated XML, so both
        // setVisible calls below rely on accountCategory being declared there.
        final Preference accountCategory = this.findPreference("accountCategory");
        if (FlavorUtils.isWakeyFlavor()) {
            final boolean subscribed = app.getPurchaseManager().getAchievementsEnabled();
            accountCategory.setVisible(subscribed);
        } else {
            accountCategory.setVisible(false);
        }
    }

    /**
     * Shows the achievements category when the purchase manager enables achievements, then links
     * the leaderboard sync checkbox to the earning checkbox.
     */
    private void updateAchievementsPreferences() {
        final App app = App.getApp(this.requireContext());
        final Preference pref = findPreference("achievementsCategory");
        pref.setVisible(app.getPurchaseManager().getAchievementsEnabled());
        final CheckBoxPreference achievementsEnabledPref = (CheckBoxPreference) findPreference("achievementsEarningEnabled");
        final CheckBoxPreference achievementsLeaderboardsEnabledPreference = (CheckBoxPreference) findPreference("leaderboardSyncEnabled");
        // The handler is given the leaderboard checkbox. The next line only sets its initial
        // enabled state, from the earning checkbox as currently stored.
        achievementsEnabledPref.setOnPreferenceChangeListener(new PreferenceChangeHandler(achievementsLeaderboardsEnabledPreference));
        achievementsLeaderboardsEnabledPreference.setEnabled(achievementsEnabledPref.isChecked());
    }

    /**
     * Keeps two collectors in step with the checkbox: Firebase Analytics collection and the app's
     * own tracker both receive the new value. Returning true lets the preference store it.
     */
    private void bindAnalyticsPreference() {
        final CheckBoxPreference pref = (CheckBoxPreference) findPreference(this.getString(R.string.settingsAnalyticsEnabled));
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                FirebaseAnalytics.getInstance(SettingsFragment.this.requireContext()).setAnalyticsCollectionEnabled((Boolean) newValue);
                // getActivity() must be non-null here, which holds while the fragment is attached.
                // Its Application is cast to App.
                final App app = ((App) SettingsFragment.this.getActivity().getApplication());
                app.getAnalytics().getTracker().setEnabled((Boolean) newValue);
                return true;
            }
        });
    }

    /**
     * Shows the stored entry as the summary before any change, then hands later changes to
     * ListChangeHandler, which receives the same ListPreference.
     */
    private void bindPrimaryListPreference() {
        final ListPreference listPref = (ListPreference) findPreference(this.getString(R.string.settingsDefaultTone));
        listPref.setSummary(listPref.getEntry());
        listPref.setOnPreferenceChangeListener(new ListChangeHandler(listPref));
    }

    /**
     * Same pattern as bindPrimaryListPreference, applied to the secondary alarm sound with
     * SecondaryListChangeHandler.
     */
    private void bindSecondaryListPreference() {
        final ListPreference listPref = (ListPreference) findPreference(this.getString(R.string.secondaryAlarmSound));
        listPref.setSummary(listPref.getEntry());
        listPref.setOnPreferenceChangeListener(new SecondaryListChangeHandler(listPref));
    }

    /**
     * The summary is set from the stored value before the listener is attached, so the current
     * choice shows even if the user never changes it.
     */
    private void bindWeekStartPreference() {
        final ListPreference weekStart = (ListPreference) findPreference(this.getString(R.string.settingsWeekStart));
        this.applyWeekStartSummary(weekStart, weekStart.getValue());
        weekStart.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final String value = (String) newValue;
                // Passes the captured weekStart instead of the preference argument. Both are the
                // same object, because this listener is attached only to weekStart.
                SettingsFragment.onWeekStartChanged(SettingsFragment.this, weekStart, value);
                return true;
            }
        });
    }

    /**
     * applyNumericSummary parses the value with Integer.parseInt, so a null or non-numeric stored
     * value throws NumberFormatException here at bind time.
     */
    private void bindNumericPreference() {
        final ListPreference pref = (ListPreference) findPreference(this.getString(R.string.settingsNumericStyle));
        this.applyNumericSummary(pref, pref.getValue());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onNumericChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });
        // The change listener is attached in every flavor. Only the setVisible call differs outside the
        // wakey flavor.
        if (!FlavorUtils.isWakeyFlavor()) {
            pref.setVisible(false);
        }
    }

    /**
     * The checkbox appears only in the wakey flavor, and only there do its clicks go to
     * SecondaryClickHandler. In other flavors no click listener is attached in this call.
     */
    private void bindMaterialTimePicker() {
        final CheckBoxPreference pref = (CheckBoxPreference) findPreference("wakeyMaterialTimePicker");
        if (FlavorUtils.isWakeyFlavor()) {
            pref.setVisible(true);
            pref.setOnPreferenceClickListener(new SecondaryClickHandler(this));
        } else {
            pref.setVisible(false);
        }
        final Preference keyboardModePref = findPreference("materialTimePickerKeyboardMode");
        // setEnabled receives false only in the wakey flavor with the picker checkbox unchecked. Other
        // flavors always pass true.
        if (FlavorUtils.isWakeyFlavor() && !pref.isChecked()) {
            keyboardModePref.setEnabled(false);
        } else {
            keyboardModePref.setEnabled(true);
        }
    }

    /**
     * Clicks go to OctonaryClickHandler. The entry is visible only while the product holder
     * reports that a purchase is possible, re-checked on each refresh.
     */
    private void bindGoPremium() {
        final Preference goPremiumPreference = findPreference("go_premium");
        goPremiumPreference.setOnPreferenceClickListener(new OctonaryClickHandler(this));
        goPremiumPreference.setVisible(App.getApp(this.requireContext()).productHolder.canPurchase());
    }

    private void bindRedditLink() {
        final App app = App.getApp(this.requireContext());
        final Preference reddit = findPreference("reddit");
        // FlavorUtils decides when, or whether, the hiding callback runs. The click listener below
        // is attached regardless.
        FlavorUtils.onFlavor(new ReadyCallback() {
            @Override
            public void onReady() {
                reddit.setVisible(false);
            }
        });
        reddit.setOnPreferenceClickListener(new SeptenaryClickHandler(this));
    }

    /**
     * Hides the snooze counter outside the wakey flavor and gates turning it on behind feature
     * availability.
     */
    private void bindSnoozeCounter() {
        if (!FlavorUtils.isWakeyFlavor()) {
            findPreference("snoozeCounter").setVisible(false);
        }
        // Availability is sampled once per bind and captured by the listener. A purchase made
        // while the screen is open takes effect only after the next refreshSettings.
        final boolean available = App.getApp(this.requireActivity()).featureHolder.isFeatureAvailable(Feature.SnoozeCounter);
        this.findPreference("snoozeCounter").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!available) {
                    // Returning false rejects the change, so the stored value stays as it was
                    // while the subscription screen opens.
                    SettingsFragment.this.startActivity(SubscriptionActivity.createIntent(SettingsFragment.this.getContext(), SubscriptionSource.SnoozeCounter));
                    return false;
                }
                return true;
            }
        });
    }

    private void bindVolumePreference() {
        // pref and the field refer to the same ListPreference. The listener reads the field, which
        // points at the object from the most recent bind.
        final ListPreference pref = this.alarmVolumePreference = (ListPreference) findPreference(this.getString(R.string.volume_alarm));
        this.alarmVolumePreference.getValue();
        this.alarmVolumePreference.setSummary(this.alarmVolumePreference.getEntry());
        // The summary is looked up by the entry's index in getEntries(). The new value must be one of the
        // preference's own values.
        this.alarmVolumePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                String valueString = (String) newValue;
                // Example: with values "1","2","3" and newValue "2", valueIndex is 1 and the
                // summary becomes the second entry.
                final int valueIndex = SettingsFragment.this.alarmVolumePreference.findIndexOfValue(valueString);

                SettingsFragment.this.alarmVolumePreference.setSummary(SettingsFragment.this.alarmVolumePreference.getEntries()[valueIndex]);
                return true;
            }
        });
        // Visibility follows the alarm-enabled checkbox as it stands at bind time. This method
        // adds no listener that changes it afterwards.
        this.alarmVolumePreference.setVisible(alarmEnabledPreference.isChecked());
    }

    private void bindSubscriptions() {
        // Bound once from onCreate rather than on each refresh. Clicks go to
        // PreferenceClickHandler with this fragment.
        final Preference openSubscriptions = findPreference("subscriptions");
        openSubscriptions.setOnPreferenceClickListener(new PreferenceClickHandler(this));
    }

    private void bindSunriseTime() {
        final Preference pref = findPreference("showSunriseTime");
        // Visible only in the wakey flavor. No listener is attached.
        pref.setVisible(FlavorUtils.isWakeyFlavor());
    }

    private void bindThemePreferences() {
        final Preference themeCat = (PreferenceCategory) findPreference("themeCat");
        final ListPreference themePref = (ListPreference) findPreference(this.getString(R.string.themeId));
        // The theme summary is set before the flag check, so it is current even while the category
        // is hidden.
        themePref.setSummary(themePref.getEntry());
        // When the flag is off, no listener is attached in this call. A listener set by an earlier
        // refresh while the flag was on stays on the preference.
        if (!ExperimentFlags.holder.getThemeFlag().isEnabled()) {
            themeCat.setVisible(false);
            themePref.setVisible(false);
        } else {
            themeCat.setVisible(true);
            themePref.setVisible(true);
            themePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    final String value = (String) newValue;
                    // The theme is applied before returning true, so it takes effect before the
                    // preference persists the new value.
                    ThemeUtils.applyTheme(SettingsFragment.this.getActivity(), value, false);
                    return true;
                }
            });
        }
    }

    /**
     * Same bind-then-listen pattern as the week start preference: the summary comes from the
     * stored value, then updates on each change through onModeChanged.
     */
    private void bindModePreference() {
        final ListPreference pref = (ListPreference) findPreference(this.getString(R.string.modeId));
        this.applyModeSummary(pref, pref.getValue());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onModeChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });
    }

    private void bindTwitterLink() {
        final Preference twitter = findPreference("twitterx");
        // FlavorUtils decides when the callback runs. The callback's own hideTwitter helper hides
        // the link. Clicks go to TertiaryClickHandler either way.
        FlavorUtils.onFlavor(new ReadyCallback() {
            @Override
            public void onReady() {
                hideTwitter();
            }

            public void hideTwitter() {
                twitter.setVisible(false);
            }
        });
        twitter.setOnPreferenceClickListener(new TertiaryClickHandler(this));
    }

    private void bindWeatherPreferences() {
        // The flag is read once per bind. It controls only whether the weather category is made
        // visible.
        final ExperimentFlags.Flag weatherFlags = ExperimentFlags.holder.getWeatherFlags();

        // setVisible is called only when the flag is on. When it is off, the category keeps whatever state
        // it already had.
        if (weatherFlags.isEnabled()) {
            findPreference("weatherCategory").setVisible(true);
        }

        final App app = App.getApp(this.requireActivity());
        final FeatureRegistry features = app.featureHolder;

        // hasFine holds whether ACCESS_COARSE_LOCATION is granted, the same permission the
        // checkbox requests below. It is read once per bind.
        final boolean hasFine = ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        final ListPreference weatherTemperatureChoice = (ListPreference) findPreference("weatherTemperature");
        // Example: a stored "c" shows the Celsius label and "f" the Fahrenheit label. Any other
        // value leaves the summary as it was.
        this.applyTemperatureUnitSummary(weatherTemperatureChoice, weatherTemperatureChoice.getValue());
        weatherTemperatureChoice.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final String value = (String) newValue;
                SettingsFragment.onTemperatureUnitChanged(SettingsFragment.this, (ListPreference) preference, value);
                return true;
            }
        });

        final CheckBoxPreference locationPref = (CheckBoxPreference) findPreference("location_permission");
        // Assigns weatherSourcePreference and attaches its listener before the location checkbox
        // is configured.
        bindWeatherSourcePreference();

        // The checkbox shows only while the permission is missing, so after a grant it disappears
        // on the next refresh.
        locationPref.setVisible(!hasFine);
        // setChecked(false) runs on every bind, so the checkbox starts from false each time settings are
        // refreshed.
        locationPref.setChecked(false);
        locationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Runtime permission requests exist from API 23 (M). Below that nothing is
                // requested and the change is still accepted. Unchecking requests nothing.
                if ((Boolean) newValue && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    };
                    // The fragment's requestPermissions delivers the outcome to this fragment's
                    // permission result callback, tagged with the request code given here.
                    SettingsFragment.this.requestPermissions(perms, 0x202);
                }
                // Returning true stores the checked value. The next refresh sets it back to false.
                return true;
            }
        });
    }

    private void bindWeatherSourcePreference() {
        // Assigns the field and a local pref to the same object. The listener reads the field
        // through getWeatherSourcePreference, so it follows the latest bind.
        final ListPreference pref = weatherSourcePreference = (ListPreference) findPreference(this.getString(R.string.weatherSource));
        this.weatherSourcePreference.getValue();
        this.weatherSourcePreference.setSummary(this.weatherSourcePreference.getEntry());
        this.weatherSourcePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                String valueString = (String) newValue;
                // Same index lookup as the volume list. A value not among the preference's values
                // yields -1, and the array access then throws.
                final int valueIndex = SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).findIndexOfValue(valueString);

                SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).setSummary(SettingsFragment.getWeatherSourcePreference(SettingsFragment.this).getEntries()[valueIndex]);
                return true;
            }
        });
    }

    /**
     * setEnabled and setChecked always receive the same boolean. A non-Boolean value throws ClassCastException.
     */
    private static boolean applyCheckBoxChange(CheckBoxPreference pref, Preference p, Object val) {
        final boolean value = (Boolean) val;
        pref.setEnabled(value);
        if (value) {
            pref.setChecked(true);
        } else {
            pref.setChecked(false);
        }
        return true;
    }

    /**
     * The summary becomes the entry at val's index, and returning true lets the change be saved.
     */
    private static boolean updateListSummary(ListPreference pref, Preference preference, Object val) {
        final String value = (String) val;
        final int index = pref.findIndexOfValue(value);
        pref.setSummary(pref.getEntries()[index]);
        return true;
    }

    /**
     * Same logic as updateListSummary, reached through onEntrySummaryChanged instead of
     * onEntrySummaryChangedStatic.
     */
    private static boolean updateDefaultSummary(ListPreference pref, Preference preference, Object val) {
        final String value = (String) val;
        final int index = pref.findIndexOfValue(value);
        pref.setSummary(pref.getEntries()[index]);
        return true;
    }

    /**
     * Ignores the clicked preference and rebinds the time picker. Returns true so the click counts
     * as handled.
     */
    private boolean refreshTimePicker(Preference preference) {
        bindMaterialTimePicker();
        return true;
    }

    private boolean openSubscriptionPlans(Preference preference) {
        // The subscription screen is tagged with the Settings source.
        this.startActivity(SubscriptionActivity.createIntent(this.getContext(), SubscriptionSource.Settings));
        return true;
    }

    /**
     * When no app can handle the view intent, ActivityNotFoundException is passed to ErrorReporter
     * instead of propagating. The click is still reported as handled.
     */
    private boolean openRedditLink(Preference p) {
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.reddit.com/r/example_community/")));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
        return true;
    }

    private boolean openPlaySubscriptions(Preference preference) {
        // Opens the store's subscription management page with a plain view intent.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        this.startActivity(intent);
        return true;
    }

    /**
     * Same try/catch pattern as openRedditLink.
     */
    private boolean openTwitterLink(Preference p) {
        try {
            final Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account/"));
            this.startActivity(twitterIntent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(e);
        }
        return true;
    }

    /**
     * Bound as a method reference in onCreate. Delegates to the alarm worker's restore and always
     * returns true.
     */
    private boolean restorePurchases(Preference p) {
        App.getApp(this.getContext()).getAlarmWorker().restore();
        return true;
    }

    /**
     * Runs from a dialog button. Signs the user out through AuthRepository first, then opens the
     * form with a view intent.
     */
    private void openFeedbackForm(DialogInterface dialog, int which) {
        AuthRepository.INSTANCE.signOut();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://forms.gle/example-form"));
        this.startActivity(intent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static boolean onDeleteAccountClicked(SettingsFragment fragment, Preference pref) {
        return fragment.showDeleteAccountDialog(pref);
    }

    /**
     * The positive button goes to OwnedDialogClickHandler with this fragment and the negative one
     * to DialogClickHandler. The dialog is shown before the click is reported as handled.
     */
    private boolean showDeleteAccountDialog(Preference p) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.account_deletion_warn);
        builder.setMessage(R.string.account_deletion_title);
        builder.setPositiveButton(R.string.account_deletion_warn, new OwnedDialogClickHandler(this));
        builder.setNegativeButton(R.string.dialog_dismiss, new DialogClickHandler());
        builder.show();
        return true;
    }

    public static boolean onRedditClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openRedditLink(pref);
    }

    private static void setEnabledIfSignedIn(Preference preference, FirebaseUser currentUser) {
        boolean showLegacyActions = (currentUser != null);
        preference.setVisible(showLegacyActions);
    }

    public static boolean onCheckBoxChanged(CheckBoxPreference pref, Preference p, Object val) {
        return SettingsFragment.applyCheckBoxChange(pref, p, val);
    }

    /**
     * Signs the user out through AuthRepository. It is static because it needs no fragment state.
     */
    private static boolean flushLogs(Preference preference) {
        AuthRepository.INSTANCE.signOut();
        return true;
    }

    private boolean clearLocalData(Preference preference) {
        LogSender.sendLogs(this.getContext());
        return true;
    }

    public static boolean onSubscriptionsClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openSubscriptionPlans(pref);
    }

    /**
     * Sends the feedback email using the fragment's context, and always reports the click as
     * handled.
     */
    private boolean performLogout(Preference p) {
        FeedbackEmail.sendFeedbackEmail(this.getContext());
        return true;
    }

    public static boolean onPlaySubscriptionsClicked(SettingsFragment settingsFragment, Preference pref) {
        return settingsFragment.openPlaySubscriptions(pref);
    }

    /**
     * Runs on every onResume, so each binding here must be safe to repeat. The order matters:
     * bindVolumePreference reads alarmEnabledPreference, so it stays after
     * SnoozePreferences.initSnoozeEnabled.
     */
    public void refreshSettings() {
        // app is captured by the vacation-mode listener below, which reads feature state when a
        // change happens.
        final App app = App.getApp(this.requireContext());
        this.bindThemePreferences();
        this.bindGoPremium();
        ((DefaultRingtonePreferenceView) this.findPreference("default_ringtone")).refreshRingtoneAsync();
        this.findPreference("survey").setVisible(false);
        final CheckBoxPreference increaseVolume = (CheckBoxPreference) findPreference("increaseVolume");
        final ListPreference fadeDuration = (ListPreference) findPreference("volume_fadein_duration");
        // The fade duration list shows only while volume increase is checked. The listener below
        // keeps it in step on each toggle.
        fadeDuration.setVisible(increaseVolume.isChecked());
        increaseVolume.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final boolean bool = (boolean) newValue;
                fadeDuration.setVisible(bool);
                return true;
            }
        });
        // Example: a stored "40" shows the 40-second label. An unrecognized value leaves the
        // previous summary in place.
        this.applyFadeDurationSummary(fadeDuration, fadeDuration.getValue());
        fadeDuration.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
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
        ((CheckBoxPreference) this.findPreference("vacationMode")).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The feature flag is read when the change happens, not at bind time. A true value
                // without the feature opens the subscription screen and returns false. Every
                // other case refreshes the widget.
                if ((boolean) newValue && !app.featureHolder.isFeatureEnabled(Feature.VacationMode)) {
                    SettingsFragment.this.startActivity(SubscriptionActivity.createIntent(SettingsFragment.this.getContext(), SubscriptionSource.VacationMode));
                    return false;
                }
                AlarmWidgetRefresher.refresh(SettingsFragment.this.getContext());
                return true;
            }
        });
        // The website entry is hidden but still gets a click listener that opens the same external
        // link as openTwitterLink.
        this.findPreference("website").setVisible(false);
        this.findPreference("website").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                try {
                    final Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account/"));
                    SettingsFragment.this.startActivity(twitterIntent);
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
        // Clicks on send_logs and feedback go to QuinaryClickHandler and SenaryClickHandler, each
        // given this fragment.
        this.findPreference("send_logs").setOnPreferenceClickListener(new QuinaryClickHandler(this));
        this.findPreference("feedback").setOnPreferenceClickListener(new SenaryClickHandler(this));
        final Preference about = this.findPreference("about");
        // Replaces the [X] placeholder in the about string with a version and build label
        // assembled from literals.
        about.setSummary(this.getString(R.string.about).replace("[X]", "V" + "3.3" + " - " + "Build " + "30313"));
        // Only the wakey flavor makes the about entry open AboutDialogActivity. Other flavors get
        // no click listener in this call.
        if (FlavorUtils.isWakeyFlavor()) {
            about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsFragment.this.startActivity(AboutDialogActivity.newIntent(SettingsFragment.this.getActivity()));
                    return true;
                }
            });
        }
        this.findPreference("rate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The store listing link is built from the activity's package name, so it follows
                // whichever package is running.
                SettingsFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SettingsFragment.this.getActivity().getPackageName())));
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
        // Values other than the three listed leave the summary unchanged. A null value throws
        // NullPointerException from the string switch.
        switch (value) {
            case "sunday":
                pref.setSummary(R.string.sunday);
                break;

            case "monday":
                pref.setSummary(R.string.monday);
                break;

            case "default":
                pref.setSummary(R.string.defaultKeyword);
                break;
        }
    }

    private void applyNumericSummary(ListPreference pref, String value) {
        // Example: "1" parses to 1 and shows the second label. "5" matches no case and leaves the
        // summary as it was.
        switch (Integer.parseInt(value)) {

            case 0:
                pref.setSummary(R.string.english);
                break;

            case 1:
                pref.setSummary(R.string.arabicIndic);
                break;

            case 2:
                pref.setSummary(R.string.bengali);
                break;
        }

    }

    /**
     * Values other than "c" and "f" leave the summary unchanged.
     */
    private void applyTemperatureUnitSummary(ListPreference pref, String value) {
        if ("c".contentEquals(value)) {
            pref.setSummary(R.string.settingsWeatherTemperatureCelsius);
        } else if ("f".contentEquals(value)) {
            pref.setSummary(R.string.settingsWeatherTemperatureFahrenheit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebinds the whole screen, so state that changed while the fragment was
        // paused, such as purchases or permissions, shows up here.
        refreshSettings();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void applyModeSummary(ListPreference pref, String value) {
        // "0", "1" and "2" map to their labels. Anything else keeps the current summary, and a
        // null value throws NullPointerException.
        switch (value) {
            case "0":
                pref.setSummary(R.string.defaultKeyword);
                break;

            case "1":
                pref.setSummary(R.string.followSystem);
                break;

            case "2":
                pref.setSummary(R.string.followSchedule);
                break;
        }
    }

    @Override
    public void onCreatePreferencesFix(Bundle p0, String p1) {
        // Storage is set to default before the XML is inflated, so the preferences bind to that
        // storage.
        this.getPreferenceManager().setStorageDefault();
        this.addPreferencesFromResource(R.xml.pref_wakey_2_2);
    }

    private void applyFadeDurationSummary(ListPreference pref, String value) {
        // Each of the three known values maps to one string resource. Other values leave the
        // summary unchanged.
        if ("20".contentEquals(value)) {
            pref.setSummary(R.string.thirtySeconds);
        } else if ("40".contentEquals(value)) {
            pref.setSummary(R.string.seconds40);
        } else if ("60".contentEquals(value)) {
            pref.setSummary(R.string.seconds60);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bindings below are set once. refreshSettings rebinds the rest on each resume.
        super.onCreate(savedInstanceState);
        this.getPreferenceManager().setStorageDefault();
        this.getPreferenceManager().getSharedPreferences();
        // findPreference is called right after super.onCreate, so the preference tree must already
        // be inflated by this point.
        if (!FlavorUtils.isWakeyFlavor()) {
            findPreference("moonVibrateOnTouch").setVisible(false);
        }
        bindSubscriptions();
        bindMaterialTimePicker();
        // restorePurchases is bound as a method reference rather than through a handler class.
        this.findPreference("restore_purchases").setOnPreferenceClickListener(SettingsFragment.this::restorePurchases);
        findPreference("deleteAccount").setOnPreferenceClickListener(new QuaternaryClickHandler(this));
        final Preference logout = findPreference("logout");
        // With the fragment as lifecycle owner, ValueChangeHandler gets user updates only while
        // the fragment is started, and the observer is removed when the fragment is destroyed.
        AuthRepository.INSTANCE.getUserLiveData().observe(this, new ValueChangeHandler(logout));
        logout.setOnPreferenceClickListener(new StaticPreferenceClickHandler());
    }
}
