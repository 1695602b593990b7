/*
 * A long-click listener bound to one ringtone. It forwards the ringtone and the pressed view to
 * onRingtoneLongClick and returns that call's result as the handled flag.
 */
package app.ringtones;

import android.view.View;

import models.Ringtone;

public final class RingtoneLongClickListener implements View.OnLongClickListener {

    public final Ringtone ringtone;

    public RingtoneLongClickListener(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return RingtoneAdapter.RingtoneViewHolder.onRingtoneLongClick(this.ringtone, view);
    }
}
