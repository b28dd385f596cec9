/*
 * Fades in an image only the first time its URI finishes loading in this process; later loads of
 * the same URI are shown without the animation. The set of seen URIs is static, so it is shared by
 * every instance of this listener.
 */
package today.tokyotime.goldenquotes.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Synchronized so that concurrent adds don't corrupt the list. Entries are never removed, so
     * it only grows, and contains scans it linearly.
     */
    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load, with a null bitmap, is neither animated nor recorded, so a later
        // successful load of that URI still fades in.
        if (loadedImage != null) {
            // The cast requires the listener to be attached to an ImageView; any other view type
            // throws ClassCastException.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
