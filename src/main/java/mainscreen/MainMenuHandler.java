/*
 * Maps options-menu item ids to actions on a given MainActivity, mostly by starting another
 * screen. Every id it lists returns true to mark the item as consumed, including menu_show_stars,
 * which does nothing; any other id returns false so the caller can handle it. The class holds no
 * state and is used through its single INSTANCE.
 */
package mainscreen;

import android.content.Intent;
import com.quanobex.moonworshipper.R;
import android.net.Uri;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.utils.LogSender;
import app.utils.SnoozeResultHandler;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;
import com.quanobex.moonworshipper.ui.main.MainActivity;
import com.quanobex.moonworshipper.ui.caltarex.CaltarexActivity;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import com.quanobex.moonworshipper.ui.settings.SettingsActivity;
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity;

import analytics.events.SubscriptionEvent.SubscriptionSource;

import features.FeatureScreen;

public final class MainMenuHandler {
    /**
     * Only instance; the private constructor below stops any other from being created.
     */
    public static final MainMenuHandler INSTANCE = new MainMenuHandler();

    private MainMenuHandler() {
    }

    public final boolean handleMenuItem(MainActivity activity, MenuItem item) {
        // A null activity or item throws here, before any menu action runs.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.menu_about:
                activity.startActivity(AboutDialogActivity.newIntent(activity));
                return true;
            case R.id.menu_bug_report:
                LogSender.sendLogs(activity);
                return true;
            case R.id.menu_coming_soon:
                // This activity is finished before CaltarexActivity starts, so it does not stay
                // behind the new screen.
                activity.finish();
                activity.startActivity(new Intent(activity, CaltarexActivity.class));
                return true;
            case R.id.menu_experimental_challenges:
                // Same subscription screen as menu_remove_ad; only the SubscriptionSource differs,
                // Toolbar here and Menu for that entry.
                activity.startActivity(SubscriptionActivity.Companion.createIntent(activity, SubscriptionSource.Toolbar));
                return true;
            case R.id.menu_remove_ad:
                activity.startActivity(SubscriptionActivity.Companion.createIntent(activity, SubscriptionSource.Menu));
                return true;
            case R.id.menu_rate:
                // handleResult gets the activity, "rate" and 1 before the store page opens; the
                // page is a VIEW intent whose URL ends with this app's own package name.
                SnoozeResultHandler.handleResult(activity, "rate", 1);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return true;
            case R.id.menu_settings:
                SettingsActivity.Companion.start(activity);
                return true;
            case R.id.menu_show_stars:
                // consumed without any action
                return true;
            case R.id.menu_tutorial:
                // The tutorial starts through its LAUNCHER with false as the second argument.
                AlarmTutorialActivity.LAUNCHER.launch(activity, false);
                return true;
            case R.id.menu_vacation:
                activity.startActivity(FeatureScreen.launcher.newIntent(activity));
                return true;
            default:
                return false;
        }
    }
}
