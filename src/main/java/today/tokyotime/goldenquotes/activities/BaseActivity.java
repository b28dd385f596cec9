/*
 * Shared base for the app's screens: onCreate stores the activity in mActivity, fetches the
 * input-method service, builds two image display option sets and gets the analytics instance that
 * logEvent uses. The playback methods send an action intent to PlayerService, but only when
 * DataManager's shared play list is non-empty.
 */
package today.tokyotime.goldenquotes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; subclasses assign it again after super.onCreate.
     */
    protected Activity mActivity;

    protected InputMethodManager imm;

    protected DisplayImageOptions mUmlOptions;
    protected DisplayImageOptions mSplashOption;

    protected ImageLoadingListener eAnimateFirstListener;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initImageLoader();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void initImageLoader() {
        // RGB_565 stores 2 bytes per pixel instead of 4; the placeholder covers loading, empty
        // URIs and failures, and resetting the view before loading keeps a reused view from
        // showing its previous image.
        mUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).delayBeforeLoading(0).resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        // Same decoding and caching as mUmlOptions but with no placeholder drawables.
        mSplashOption = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).delayBeforeLoading(0).resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        eAnimateFirstListener = new AnimateFirstDisplayListener();
    }

    protected void hideKeyboard(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The value goes in the ITEM_ID parameter; mFirebaseAnalytics is set in onCreate, so this must
     * not be called before it.
     */
    protected void logEvent(String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, value);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * With items queued, DataManager.isPlayed picks toggle over play; with an empty list nothing
     * is sent.
     */
    public void playPause() {
        if (DataManager.arrayList_play.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            if (DataManager.isPlayed) {
                intent.setAction("action.ACTION_TOGGLE");
                startService(intent);
            } else {
                intent.setAction("action.ACTION_PLAY");
                startService(intent);
            }
        }
    }

    public void next() {
        if (DataManager.arrayList_play.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_NEXT");
            startService(intent);
        }
    }

    public void previous() {
        if (DataManager.arrayList_play.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_PREVIOUS");
            startService(intent);
        }
    }
}
