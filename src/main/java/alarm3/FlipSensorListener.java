/*
 * Detects the phone being turned over from accelerometer z readings and triggers the snooze or
 * dismiss callback selected by the callback's flip action. A flip counts only after ten
 * consecutive readings whose z sign is opposite to the baseline lastZ; any other reading in
 * between resets the count and makes that reading the new baseline.
 */
package alarm3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class FlipSensorListener implements SensorEventListener {
    private final Context context;
    private final FlipCallback callback;

    private int flipCount = 0;
    private float lastZ = 0f;

    private final int threshold = 10;

    public FlipSensorListener(Context context, FlipCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float z = event.values[2];
            if (lastZ == 0f) {
                lastZ = z;
            } else if (lastZ * z < 0f) {
                flipCount++;
                if (flipCount == threshold) {
                    lastZ = z;
                    flipCount = 0;
                    // Only a flip ending face down, with z below zero, acts; completing a flip
                    // back face up just moves the baseline.
                    boolean isFaceUp = z > 0f;
                    boolean isFaceDown = z < 0f;
                    if (!isFaceUp && isFaceDown) {
                        String action = callback.getFlipAction();
                        if (action != null) {
                            // Action "1" snoozes, "2" dismisses, and "0" or any other value does
                            // nothing.
                            switch (action.hashCode()) {
                                case 48:
                                    if (action.equals("0")) { }
                                    break;
                                case 49:
                                    if (action.equals("1")) {
                                        callback.onSnoozeGesture();
                                    }
                                    break;
                                case 50:
                                    if (action.equals("2")) {
                                        callback.onDismissGesture();
                                    }
                                    break;
                            }
                        }
                    }
                }
            } else if (flipCount > 0) {
                lastZ = z;
                flipCount = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    public interface FlipCallback {
        String getFlipAction();
        void onSnoozeGesture();
        void onDismissGesture();
    }
}
