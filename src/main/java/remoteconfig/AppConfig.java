/*
 * Holds app-wide flags and limits with built-in defaults that stay in effect until applyConfig
 * receives a non-null FirebaseRemoteConfig. applyConfig then overwrites every field it reads from
 * a named remote key, and it notifies the callback whether or not a config was given. The getters
 * return the current field values, so reads made before applyConfig see the defaults.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AppConfig {

    /**
     * Returned unchanged until applyConfig replaces it with the remote flag_latest_build string.
     */
    private String latestBuild = "30313";

    /**
     * Set true only inside the non-null branch of applyConfig; a null config leaves it false.
     */
    private boolean loaded;

public final boolean getAdsEnabled() {
   return this.adsEnabled;
}

public final String getLatestBuild() {
   return this.latestBuild;
}

public final int getMaxFreeAlarms() {
   return this.maxFreeAlarms;
}

public final String getWeatherApiKey() {
   return this.weatherApiKey;
}

public final boolean getObbeliaPaywall() {
   return this.obbeliaPaywall;
}

public final int getRatingMinLaunches() {
   return this.ratingMinLaunches;
}

public final boolean getShowRedditLink() {
   return this.showRedditLink;
}

/**
 * Whether the drawer offers the profile, achievements and leaderboard.
 */
public final boolean getAchievementsEnabled() {
   return this.achievementsEnabled;
}

public final boolean getShowUpdateButton() {
   return this.showUpdateButton;
}

public final int getTrialDays() {
   return this.trialDays;
}

public final boolean isLegacyFlag() {
   // Returns false in every case; no field backs it.
   return false;
}

public final boolean getLoginRequired() {
   return this.loginRequired;
}

public final boolean getPaywallEverything() {
   return this.paywallEverything;
}
    
    private boolean showUpdateButton;
    
    private boolean showSurvey;
    
    private boolean showTimepicker;

    private boolean showBackupDialog;
    
    private boolean adsEnabled;
    
    private boolean loginRequired;
    
    private boolean paywallEverything;

    private String earlyAdopterPackage = "com.wakey.complete.earlyadopter";
    
    private String completePackage = "com.wakey.complete";

    private int ratingMinLaunches = 5;

    private boolean obbeliaPaywall;

    private String purchaseButtonText = "Upgrade Now!";

    private boolean mobilyticaEnabled = true;
    
    /**
     * Default limit until the remote maximum_free_alarms value arrives.
     */
    private int maxFreeAlarms = 999;
    
    private int trialDays = 30;

    private String weatherApiKey = "";
    
    private boolean showRedditLink = true;

    private boolean achievementsEnabled;

    /**
     * Call it after the remote values are active. Each call overwrites every listed field, so a
     * remote key missing from both server and defaults yields the library's static default for its
     * type.
     */
    public final void applyConfig(FirebaseRemoteConfig config, RemoteConfigCallback callback) {
        if (config != null) {
            this.latestBuild = config.getString("flag_latest_build");
            this.showUpdateButton = config.getBoolean("flag_show_update_button");
            this.showSurvey = config.getBoolean("flag_show_survey");
            this.earlyAdopterPackage = config.getString("flag_earlyadopter_key");
            this.completePackage = config.getString("flag_wakeyComplete_key");
            // The narrowing cast keeps the low 32 bits: a remote 4294967301 becomes 5. The same
            // happens to maximum_free_alarms and user_trial_period_days.
            this.ratingMinLaunches = (int)config.getLong("ratingDialog_minLaunchCount");
            this.showTimepicker = config.getBoolean("flag_timepicker_v3");
            this.showBackupDialog = config.getBoolean("show_backup_dialog");
            this.adsEnabled = config.getBoolean("flag_ads_enabled");
            this.purchaseButtonText = config.getString("purchase_button_text");
            this.mobilyticaEnabled = config.getBoolean("flag_mobilytica_enabled");
            this.maxFreeAlarms = (int)config.getLong("maximum_free_alarms");
            this.obbeliaPaywall = config.getBoolean("obbelia_paywall");
            this.loginRequired = config.getBoolean("flag_login_required");
            this.paywallEverything = config.getBoolean("flag_paywall_everything_enabled");
            this.trialDays = (int)config.getLong("user_trial_period_days");
            this.showRedditLink = config.getBoolean("show_reddit_community_link");
            this.weatherApiKey = config.getString("openWeatherMapApiKey");
            this.achievementsEnabled = config.getBoolean("flag_achievements_enabled");
            this.loaded = true;
        }

        // Runs even when config is null, so the caller is told the config is ready while the
        // defaults are still in place.
        if (callback != null) callback.onConfigReady();
    }
}
