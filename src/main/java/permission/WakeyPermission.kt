/*
 * Each permission answers both questions itself, so the screen can list and request every
 * permission without knowing its kind.
 */
package permission

import android.app.Activity

/**
 * A permission the alarms need, as the missing-permissions screen lists it: whether it is granted
 * now, and how to ask for it (most open the system screen where the user grants it).
 */
interface WakeyPermission {
    fun isGranted(): Boolean

    fun requestPermissionFrom(activity: Activity)
}
