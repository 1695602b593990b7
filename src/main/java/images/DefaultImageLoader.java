/*
 * Implements ImageLoader by setting the MoonImage's drawable resource directly on the view,
 * synchronously on the calling thread. Because it touches a view, that thread must be the main
 * thread.
 */
package images;

import android.widget.ImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads the images bundled with the app. GifImageView plays a GIF resource as a GifDrawable and
 * shows any other drawable as it is.
 */
public final class DefaultImageLoader implements ImageLoader {

    /**
     * Keeps no state, so one instance can serve every view.
     */
    public DefaultImageLoader() {
    }

    @Override
    public void load(MoonImage image, GifImageView view) {
        view.setImageResource(image.getDrawableRes());
    }

    @Override
    public void loadImage(MoonImage image, ImageView view) {
        view.setImageResource(image.getDrawableRes());
    }
}
