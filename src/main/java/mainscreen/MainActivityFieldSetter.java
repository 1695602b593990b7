/*
 * Static setters that each assign one MainActivity field from outside the class, with no null
 * check, so passing null leaves that field null.
 */
package mainscreen;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import app.alarm.listeners.AlarmListeners;
import app.sydatia.SydaTiaViewModel;
import com.quanobex.moonworshipper.ui.main.viewmodel.InstanceModel;
import app.alarm.update.AlarmViewModel;

public abstract class MainActivityFieldSetter {
    /**
     * Method names do not follow the fields: this one writes alarmListeners and setController
     * below writes challengeSelectionViewModel.
     */
    public static void setPresenter(MainActivity mainActivity, AlarmListeners alarmListeners) {
        mainActivity.alarmListeners = alarmListeners;
    }

    public static void setController(MainActivity mainActivity, SydaTiaViewModel sydaTiaViewModel) {
        mainActivity.challengeSelectionViewModel = sydaTiaViewModel;
    }

    public static void setHelper(MainActivity mainActivity, InstanceModel instanceModel) {
        mainActivity.instanceModel = instanceModel;
    }

    public static void setSettingsPreferences(MainActivity mainActivity, StoredSettingsPreferences storedSettingsPreferences) {
        mainActivity.prefsModel = storedSettingsPreferences;
    }

    /**
     * Writes the viewModel field, despite the method name.
     */
    public static void setFormatter(MainActivity mainActivity, AlarmViewModel alarmViewModel) {
        mainActivity.viewModel = alarmViewModel;
    }
}
