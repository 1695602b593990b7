/*
 * isV2 is true only when FlavorUtils reports the Wakey or Wakey premium flavor; the answer depends
 * on the flavor alone, with no setting or device check.
 */
package com.quanobex.moonworshipper.utils

import app.utils.FlavorUtils

/**
 * Which time picker layout the app shows: V2, the moon picker with its day and night faces, belongs
 * to the Wakey flavors (as do the sunrise times in settings); the others show the plain V1 picker.
 */
object LayoutVersion {
    @JvmStatic
    fun isV2(): Boolean = FlavorUtils.isWakeyFlavor() || FlavorUtils.isWakeyPremiumFlavor()
}
