/*
 * Both composables pass their optional width and the current composer on to the same-named
 * functions of MainListAdmobBannerKt and ObbeliaAdmobBannerKt, then 0, then 1 when no width was
 * given and 0 otherwise.
 */
@file:JvmName("AdmobBanners")

package alarm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

/**
 * The ad banner under the alarm list. Without a width it spans the screen; when no ad comes its
 * space closes.
 */
@Composable
fun MainListAdmobBanner(width: Dp? = null) {
    MainListAdmobBannerKt.MainListAdmobBanner(width, currentComposer, 0, if (width == null) 1 else 0)
}

/**
 * The ad banner of the power-nap sheet, 64 dp high. Without a width it spans the screen.
 */
@Composable
fun ObbeliaAdmobBanner(width: Dp? = null) {
    ObbeliaAdmobBannerKt.ObbeliaAdmobBanner(width, currentComposer, 0, if (width == null) 1 else 0)
}
