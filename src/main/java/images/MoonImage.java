/*
 * Ties each moon face to its drawable resource, which image loaders read through getDrawableRes.
 */
package images;

import com.quanobex.moonworshipper.R;

/**
 * The moon's faces on the alarm screen.
 */
public enum MoonImage {
    MoonFaceDefault(R.drawable.moon_face_default),
    MoonFaceSnooze(R.drawable.moon_face_snooze),
    MoonFaceSnoozeRelease(R.drawable.moon_face_snooze_release),
    MoonFaceEmptyState(R.drawable.moon_face_empty_state),
    MoonBase(R.drawable.moon_base);

    /**
     * Set per constant when the enum loads, so every use of a constant gets the same resource id.
     */
    private final int drawableRes;

    MoonImage(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
