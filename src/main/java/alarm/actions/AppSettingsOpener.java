/*
 * Opens the system details screen for this app's own package, starting from the main activity.
 */
package alarm.actions;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class AppSettingsOpener {
    public static final AppSettingsOpener INSTANCE = new AppSettingsOpener();

    private AppSettingsOpener() {
    }

    public final void openAppSettings(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity,"mainActivity");
        // Returns without opening anything when the activity is finishing, so no settings screen
        // is started from an activity that is closing.
        if (mainActivity.isFinishing()) {
            return;
        }
        mainActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", mainActivity.getPackageName(), null)));
    }
}
