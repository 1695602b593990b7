/*
 * Detects Firebase Test Lab by checking that the system setting "firebase.test.lab" is exactly
 * "true"; a missing setting gives false.
 */
package app.utils;

import android.content.Context;
import android.provider.Settings;

public abstract class TestLabUtils {

    public static boolean isFirebaseTestLab(final Context context) {
        final String testLabSetting = Settings.System.getString(context.getContentResolver(), "firebase.test.lab");
        return testLabSetting != null && testLabSetting.contentEquals("true");
    }
}
