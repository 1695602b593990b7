/*
 * Holds only a static method and has a private constructor. handle needs the main activity itself,
 * because it reaches straight into that activity's viewModel field.
 */
package app.main;

import com.quanobex.moonworshipper.ui.main.MainActivity;

/**
 * Handles a permission request that came back without the permission: the alarms are loaded
 * again, so the list's missing-permissions card shows what is still missing.
 */
public final class AlarmPermissionHandler {
    private AlarmPermissionHandler() {
    }

    public static void handle(MainActivity activity) {
        activity.viewModel.refreshAlarms();
    }
}
