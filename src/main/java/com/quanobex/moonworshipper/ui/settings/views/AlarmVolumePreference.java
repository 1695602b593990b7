/*
 * A settings preference row whose seek bar shows and sets the alarm stream volume through
 * AudioManager. When the row is bound, the bar's range and position come from the stream's maximum
 * and current volume. Dragging the bar by hand writes the volume back. While the bar is attached
 * to a window, a content observer on system settings pulls outside volume changes into the bar.
 * refreshViewState runs at bind time and on each progress change; it disables the bar when Do Not
 * Disturb blocks everything and swaps the icon when the volume is zero.
 */
package com.quanobex.moonworshipper.ui.settings.views;

import android.app.NotificationManager;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.quanobex.moonworshipper.R;

import compat.NotificationManagerApi;

public class AlarmVolumePreference extends Preference {
    private SeekBar seekBar;
    private ImageView volumeIcon;

    public AlarmVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final Context context = getContext();
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The row itself takes no clicks, so input goes to the seek bar.
        holder.itemView.setClickable(false);

        seekBar = (SeekBar) holder.findViewById(R.id.seekbar);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));

        volumeIcon = (ImageView) holder.findViewById(R.id.icon);
        refreshViewState();

        final ContentObserver observer = new ContentObserver(seekBar.getHandler()) {
            @Override
            public void onChange(boolean selfChange) {
                seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
            }
        };

        // The observer is registered on attach and unregistered on detach, so it lives only as
        // long as the bar is in a window. Passing true for descendants lets changes to any setting
        // under Settings.System trigger it.
        seekBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                context.getContentResolver().unregisterContentObserver(observer);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the volume. Progress set by the observer also arrives here
                // with fromUser false, so it refreshes the view without writing back.
                if (fromUser) {
                    // Flags 0 shows no system volume panel and plays no sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
                }
                refreshViewState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private boolean canAdjustVolume() {
        // Before API 24 the bar is always enabled; from API 24 on it is enabled unless the
        // interruption filter silences everything.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || isInterruptionFilterNotNone();
    }

    private boolean isInterruptionFilterNotNone() {
        final NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        return NotificationManagerApi.getCurrentInterruptionFilter(notificationManager) != NotificationManager.INTERRUPTION_FILTER_NONE;
    }

    private void refreshViewState() {
        seekBar.setEnabled(canAdjustVolume());
        // Progress 0 shows the muted icon; any other value shows the speaker icon.
        volumeIcon.setImageResource(seekBar.getProgress() == 0 ? R.drawable.ic_volume_off_black_48dp : R.drawable.ic_volume_up_black_48dp);
    }
}
