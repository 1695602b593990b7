/*
 * Wraps BaseAlarmActivity.BarcodeScanHandler.startScan as a Runnable, passing the activity given
 * at construction on each run.
 */
package com.quanobex.moonworshipper.alarm;

public final class StaticDelegateRunnable implements Runnable {

    public final BaseAlarmActivity target;

    public StaticDelegateRunnable(BaseAlarmActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        BaseAlarmActivity.BarcodeScanHandler.startScan(target);
    }
}
