/*
 * On the wakey flavor only, reads the tutorial-done preference asynchronously. If the tutorial is
 * not done, it launches the alarm tutorial and finishes the main activity. Other flavors return
 * without reading the preference.
 */
package alarm.actions;

import app.prefs.store.TutorialDoneEntry;
import app.utils.FlavorUtils;

import kotlin.jvm.internal.Intrinsics;

import com.quanobex.moonworshipper.ui.main.MainActivity;
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity;

import preference.PrefEvent;
import preference.PreferenceManager;

public final class TutorialGate {
    public static final TutorialGate INSTANCE = new TutorialGate();

    private TutorialGate() {
    }

    public static final void showTutorialIfNeeded(final MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity,"mainActivity");
        if (FlavorUtils.isWakeyFlavor()) {

            mainActivity.getApp().getPreferences().getAsync(new TutorialDoneEntry(), new PreferenceManager.PreferenceCallback() {
                @Override
                public void onResult(PrefEvent event) {
                    // The callback assumes the event is a TutorialDoneEntry, and any other event
                    // type fails the cast.
                    handleUpdate((TutorialDoneEntry) event);
                }

                public void handleUpdate(TutorialDoneEntry updatedPref) {
                    Intrinsics.checkNotNullParameter(updatedPref,"updatedPref");
                    if (updatedPref.isDone()) {
                        return;
                    }
                    // The tutorial is launched first and the main activity is finished afterwards,
                    // so the user ends up in the tutorial.
                    AlarmTutorialActivity.LAUNCHER.launch(mainActivity, true);
                    mainActivity.finish();
                }
            });
        }
    }
}
