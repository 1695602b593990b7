/*
 * Turns vacation mode off by saving the setting as false asynchronously. Once the save completes,
 * it refreshes the alarm widgets and notifies the listener.
 */
package alarm.actions;

import app.settings.VacationModeSetting;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.App;

import app.widget.AlarmWidgetRefresher;

import preference.PreferenceManager;

public final class VacationModeExiter {
    public static final VacationModeExiter INSTANCE = new VacationModeExiter();

    public interface Listener {
        void onExited();
    }

    private VacationModeExiter() {
    }

    public static final void exitVacationMode(final App app, final Listener listener) {
        Intrinsics.checkNotNullParameter(app,"app");
        Intrinsics.checkNotNullParameter(listener,"listener");
        app.getPreferences().saveAsync(new VacationModeSetting(Boolean.FALSE), new PreferenceManager.CompletionListener() {
            @Override
            public void onComplete() {
                // Widgets are refreshed before the listener is told, so by the time onExited runs
                // the refresh has already been requested.
                AlarmWidgetRefresher.refresh(app, "VacationModeStatus:exitVacationMode");
                listener.onExited();
            }
        });
    }
}
