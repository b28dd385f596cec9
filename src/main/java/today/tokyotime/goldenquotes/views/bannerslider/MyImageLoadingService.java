/*
 * Implements the slider's image-loading hook with the shared universal-image-loader, using one
 * options set built in the constructor and reused for every slide.
 */
package today.tokyotime.goldenquotes.views.bannerslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import today.tokyotime.goldenquotes.R;

/**
 * Slide pictures through the app's universal-image-loader, with the usual placeholder.
 */
public class MyImageLoadingService implements ImageLoadingService {
    private DisplayImageOptions options;

    public MyImageLoadingService(Context context) {
        // One placeholder covers loading, empty and failed URLs. RGB_565 uses half the memory per
        // pixel of ARGB_8888, EXACTLY scales the decode to the target view's size, and results are
        // cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true)
                .build();
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
