/*
 * Zero-argument callback bound to one banner width state; invoking it stores 0 dp through
 * MainListAdmobBannerKt.setWidth, so any composition reading that state recomposes at zero width.
 */
package alarm.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import unit.DpBox;

final class ResetWidthAction extends Lambda implements Function0 {
    final MutableState widthState;

    ResetWidthAction(MutableState mutableState) {
        super(0);
        widthState = mutableState;
    }

    public final void resetWidth() {
        MainListAdmobBannerKt.setWidth(widthState, DpBox.constructorImpl(0));
    }

    @Override
    public Object invoke() {
        resetWidth();
        return Unit.INSTANCE;
    }
}
