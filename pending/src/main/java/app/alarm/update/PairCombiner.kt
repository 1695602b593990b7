/*
 * Wraps a device settings value and a user settings value into one CombinedSettings object.
 */
package app.alarm.update

import app.settings.DeviceSettings
import app.settings.UserSettings

private fun AlarmViewModel.pairCombiner(deviceSettings: DeviceSettings, userSettings: UserSettings): CombinedSettings {
    return CombinedSettings(deviceSettings, userSettings)
}
