package mainscreen;

import android.content.Intent;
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

/**
 * Stateless singleton. Use INSTANCE, because the constructor is private.
 */
public final class MainMenuHandler {
    public static final MainMenuHandler INSTANCE = new MainMenuHandler();

    private MainMenuHandler() {
    }

    /**
     * Returns true when the item id matches a case below. Any other id returns false, so the
     * caller can fall back to its own menu handling.
     */
    public final boolean handleMenuItem(MainActivity activity, MenuItem item) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case 2131427798:
                activity.startActivity(AboutDialogActivity.newIntent(activity));
                return true;
            case 2131427801:
                LogSender.sendLogs(activity);
                return true;
            case 2131427803:
                // This activity is finished before CaltarexActivity starts, so it does not stay
                // behind the new screen.
                activity.finish();
                activity.startActivity(new Intent(activity, CaltarexActivity.class));
                return true;
            case 2131427804:
                // Both subscription entries build the same intent and differ only in the
                // SubscriptionSource: Toolbar here, Menu below.
                activity.startActivity(SubscriptionActivity.Companion.createIntent(activity, SubscriptionSource.Toolbar));
                return true;
            case 2131427805:
                activity.startActivity(SubscriptionActivity.Companion.createIntent(activity, SubscriptionSource.Menu));
                return true;
            case 2131427806:
                // The "rate" result is recorded before the store page opens.
                SnoozeResultHandler.handleResult(activity, "rate", 1);
                // Opens the Play Store listing for this app, with the package name appended after
                // "id=".
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return true;
            case 2131427808:
                SettingsActivity.Companion.start(activity);
                return true;
            case 2131427809:
                // consumed without any action
                return true;
            case 2131427812:
                AlarmTutorialActivity.LAUNCHER.launch(activity, false);
                return true;
            case 2131427814:
                activity.startActivity(FeatureScreen.launcher.newIntent(activity));
                return true;
            default:
                return false;
        }
    }
}
