/*
 * Shared base for the list fragments. On creation it stores the host activity, builds two image
 * display option sets with their first-display listener, and gets the analytics instance;
 * subclasses use these through protected fields and methods. Because mActivity and
 * mFirebaseAnalytics are only set in onCreate, logEvent, canDoTask and the memory lookup work only
 * after that call.
 */
package today.tokyotime.goldenquotes.fragments;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;
import today.tokyotime.goldenquotes.utils.AppUtil;

public class BaseFragment extends Fragment {

    /**
     * Caches images in memory and on disk. mNoCachedUmlOptions has the same placeholders and
     * decoding settings but caches nothing.
     */
    protected DisplayImageOptions mUmlOptions;
    protected DisplayImageOptions mNoCachedUmlOptions;
    protected ImageLoadingListener eAnimateFirstListener;
    private FirebaseAnalytics mFirebaseAnalytics;
    protected Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before the analytics lookup below, which takes it as its context.
        mActivity = getActivity();
        initImageLoader();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
    }

    private void initImageLoader() {
        mUmlOptions = new DisplayImageOptions.Builder().showImageOnLoading(
                R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                // RGB_565 uses less memory than ARGB_8888
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        mNoCachedUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                // RGB_565 uses less memory than ARGB_8888
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        eAnimateFirstListener = new AnimateFirstDisplayListener();
    }

    /**
     * itemCat becomes the analytics event name and itemId is sent under the ITEM_ID parameter.
     */
    protected void logEvent(String itemCat, String itemId){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        mFirebaseAnalytics.logEvent(itemCat, bundle);
    }

    /**
     * Logs the available bytes, then returns the inverse of the system's low-memory flag. For
     * example, lowMemory true gives false, and the caller skips its work.
     */
    public boolean canDoTask() {
        ActivityManager.MemoryInfo mi = getAvailableMemory();
        AppUtil.showLog("TAG", mi.availMem + "");
        boolean lowMemory = mi.lowMemory;
        if (lowMemory) return false;
        return true;
    }

    /**
     * ActivityManager fills the passed MemoryInfo in place, so each call makes a new object and
     * returns the filled one.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        return mi;
    }
}
