/*
 * Hands out the device-protected form of any context, for data that must be readable before the
 * first unlock.
 */
package app.utils;

import android.content.Context;

public abstract class DeviceContextProvider {

    /**
     * A context on device-protected storage, which can be read before the user unlocks the
     * device after a reboot (direct boot). Needs API 24, the app's minimum.
     */
    public static Context getDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
