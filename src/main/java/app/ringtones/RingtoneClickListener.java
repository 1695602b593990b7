/*
 * A click listener bound to one ringtone and the holder showing it. On click it forwards both,
 * plus the clicked view, whose context is used for the preview broadcast, to
 * RingtoneViewHolder.onRingtoneClick.
 */
package app.ringtones;

import android.view.View;

import models.Ringtone;

public final class RingtoneClickListener implements View.OnClickListener {

    public final Ringtone ringtone;
    public final RingtoneAdapter.RingtoneViewHolder viewHolder;

    public RingtoneClickListener(Ringtone ringtone, RingtoneAdapter.RingtoneViewHolder viewHolder) {
        this.ringtone = ringtone;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RingtoneAdapter.RingtoneViewHolder.onRingtoneClick(this.ringtone, this.viewHolder, view);
    }
}
