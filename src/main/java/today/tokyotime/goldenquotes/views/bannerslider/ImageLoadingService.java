package today.tokyotime.goldenquotes.views.bannerslider;

import android.widget.ImageView;

/**
 * Loads a slide's picture into its view; set once through Slider.init.
 */
public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
