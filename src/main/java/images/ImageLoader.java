/*
 * Offers two entry points, load for GIF-capable views and loadImage for plain ImageViews, both
 * taking a MoonImage.
 */
package images;

import android.widget.ImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Puts the app's images into views.
 */
public interface ImageLoader {

    void load(MoonImage image, GifImageView view);

    void loadImage(MoonImage image, ImageView view);
}
