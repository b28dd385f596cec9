/*
 * Runs the TV and radio screen. It asks the news manager for media data and builds tabbed pages
 * from the categories once the response succeeds, showing loading or a fixed error message in the
 * info view meanwhile. A player bar is shown while PlayerService reports playback, and local
 * broadcasts received between onStart and onStop keep it current. A banner ad is created in
 * onCreate and destroyed in onDestroy. Pressing back pauses any radio that is playing before the
 * activity closes.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.MediaPagerAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;
import today.tokyotime.goldenquotes.tv_and_radio.views.PlayerView;
import today.tokyotime.goldenquotes.views.CustomTabLayout;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class MediaActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();
    private AdView mFAdViewTop;
    private LinearLayout layoutAdTop;
    private FrameLayout btnBack;
    private LinearLayout btnFont;
    private FrameLayout btnShare;
    private KHMoulTextView txtTitle;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private MediaPagerAdapter adapter;
    private List<Category> categoryList;
    private InfoView infoView;
    /**
     * This callback from getMedia decides the screen state. Success hides the loader and builds
     * the pages; failure leaves the pages empty and shows a fixed message.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            if (isSuccess) {
                infoView.hide();
                displayData();
            } else
                infoView.showInfo("មានបញ្ហាកើតឡើង!\nសូមព្យាយាមម្តងទៀត");
        }
    };
    /**
     * Only the back button is given this listener in initEvent.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack)
                onBackPressed();
        }
    };
    private PlayerView playerView;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrent(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float i1, int i2) {

        }
    };
    /**
     * A play broadcast re-runs checkPlaying, so the player bar shows and refreshes, or hides if
     * the service has stopped.
     */
    private BroadcastReceiver onPlay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkPlaying();
        }
    };
    private BroadcastReceiver onPause = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A pause broadcast only switches the player bar to its paused look and leaves it
            // visible.
            playerView.showPause();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initGUI must run first, because getData uses infoView, initAd uses layoutAdTop and
        // checkPlaying uses playerView. checkPlaying runs last so the bar matches the service
        // state when the screen opens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        mActivity = this;
        initGUI();
        initEvent();
        getData();
        logEvent("open_category", "ទូរទស្សន៍និងវិទ្យុ");
        initAd();
        checkPlaying();
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_left);
        btnFont = findViewById(R.id.btn_font);
        btnShare = findViewById(R.id.btn_right);
        txtTitle = findViewById(R.id.txt_title);
        infoView = findViewById(R.id.info_view);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        playerView = findViewById(R.id.player_view);
        layoutAdTop = findViewById(R.id.layout_ad_top);
        txtTitle.setText("ទូរទស្សន៍និងវិទ្យុ");
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
    }

    private void getData() {
        infoView.showLoading();
        DataManager
                .getInstance(mActivity)
                .getNewsManager()
                .getMedia(onResponseListener);
    }

    private void displayData() {
        // This is the same getCategories() call MainActivity uses for its drawer. Here it is read
        // only after getMedia reported success.
        categoryList = DataManager.getInstance(mActivity).getNewsManager().getCategories();
        adapter = new MediaPagerAdapter(
                getSupportFragmentManager(),
                categoryList
        );
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the number of categories, so every tab's page is kept alive.
        viewPager.setOffscreenPageLimit(categoryList.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // The first tab is highlighted directly, because no page-change event fires for the page
        // that is shown first.
        tabLayout.setCurrent(0);

    }

    @Override
    public void onBackPressed() {
        // The ad hook and playPause run before super, while the activity is still in front. Only a
        // playing radio is toggled, so a paused one stays paused.
        StartAppAd.onBackPressed(this);
        if (PlayerService.getIsPlaying()) playPause();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The three receivers are registered here and removed in onStop with the same instances.
        // As a result, player updates arrive only while the screen is visible.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(playerNotification,
                new IntentFilter("tokyotime.today.goldenquotes.PLAYER_NOTIFICATION"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(onPlay,
                new IntentFilter("com.radiokhmer.radiokhmerpro.PLAY"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(onPause,
                new IntentFilter("com.radiokhmer.radiokhmerpro.PAUSE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(playerNotification);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(onPlay);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(onPause);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The banner created in initAd is destroyed before super.onDestroy to release its
        // resources.
        mFAdViewTop.destroy();
        super.onDestroy();
    }

    private BroadcastReceiver playerNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("data", 0);
        }
    };

    private void initAd() {
        // The banner uses the ad unit id from string resources at the 50dp banner height. It is
        // added to the top container before loading.
        mFAdViewTop = new AdView(this, getString(R.string.FB_BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        layoutAdTop.addView(mFAdViewTop);
        mFAdViewTop.loadAd();
    }

    private void checkPlaying() {
        // When nothing is playing, GONE is used so the player bar takes no space in the layout.
        if (PlayerService.getIsPlaying()) {
            playerView.setVisibility(View.VISIBLE);
            playerView.updateUI();
        } else
            playerView.setVisibility(View.GONE);
    }
}
