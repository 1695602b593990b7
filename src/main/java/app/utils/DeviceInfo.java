/*
 * A singleton that reports whether the device is a tablet by reading the isTablet boolean
 * resource. The answer follows whichever resource qualifier sets that value.
 */
package app.utils;

import android.content.Context;

import com.quanobex.moonworshipper.R;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {}

    public final boolean isTablet(@NotNull final Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }
}
