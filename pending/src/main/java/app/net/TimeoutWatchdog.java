/*
 * Starts itself on construction and waits on a latch with a count of one. If nobody counts it down
 * within timeoutMillis, or the wait is interrupted, it calls onTimeout on the activity and then
 * sets timedOut.
 */
package app.net;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutWatchdog extends Thread
{
    /**
     * The activity is held weakly so the watchdog does not keep it reachable; if it has been
     * collected, no callback fires and timedOut stays false.
     */
    private final WeakReference activityRef;
    private final long timeoutMillis;
    final CountDownLatch latch;
    boolean timedOut;

    public TimeoutWatchdog(NetworkActivity activity, long timeoutMillis)
    {
        this.activityRef = new WeakReference(activity);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Called last, after every field is assigned, because run reads latch, timeoutMillis and
        // activityRef.
        this.start();
    }

    private final void notifyTimeout()
    {
        NetworkActivity activity = (NetworkActivity)activityRef.get();
        if (activity != null) {
            activity.onTimeout();
            this.timedOut = true;
        }
    }

    // Reports a timeout unless the latch is released within the timeout.
    public final void run()
    {
        try {
            // await returns true once the latch reaches zero, and false when the timeout elapses
            // first.
            boolean started = this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if(!started)
            {
                this.notifyTimeout();
            }


        } catch (InterruptedException e) {
            notifyTimeout();
        }
    }

}
