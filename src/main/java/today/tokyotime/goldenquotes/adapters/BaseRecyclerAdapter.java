/*
 * Holds what the list adapters share: the host activity, two image option sets that differ only in
 * caching, and one display listener. Both sets show ic_place_holder while loading, for an empty
 * URI and on failure, decode with RGB_565 and use exact scaling. Subclasses read these fields
 * while binding rows.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;

/**
 * Base of the list adapters: the host activity and the image display options, set up as in
 * BaseFragment.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity mActivity;
    protected DisplayImageOptions mUmlOptions;
    protected DisplayImageOptions mNoCachedUmlOptions;
    protected ImageLoadingListener eAnimateFirstListener;

    public BaseRecyclerAdapter(Activity activity) {
        mActivity = activity;
        // Caches in memory and on disk; MainCategoryListAdapter, MediaListAdapter and
        // MenuListAdapter bind with this set. RGB_565 keeps 2 bytes per pixel with no alpha, and
        // resetViewBeforeLoading clears a recycled row's image so the previous picture is not left
        // showing.
        mUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .delayBeforeLoading(0).resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        // Same settings with no memory or disk caching.
        mNoCachedUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .delayBeforeLoading(0).resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        // One listener instance is shared by all rows of this adapter.
        eAnimateFirstListener = new AnimateFirstDisplayListener();
    }
}
