/*
 * Shows a swipeable set of category pages under a tab strip, titled by the Category passed under
 * "data", with a banner ad above and below. The page list does not come from the intent: it is
 * read from the shared news manager's detail list at startup, so that list must be filled before
 * this screen opens. CategoryDetailAdapter builds the pages through the fragment manager, the tab
 * layout is bound to the pager, and the page-change listener keeps the highlighted tab in step
 * with swipes.
 */
package today.tokyotime.goldenquotes.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.CategoryDetailAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.views.CustomTabLayout;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class DetailPagerActivity extends BaseActivity {

    private LinearLayout btnFont;

    private LinearLayoutManager layoutManager;
    private CategoryDetailAdapter adapter;

    private List<Category> categoryList;

    private String TAG = getClass().getSimpleName();

    private InfoView infoView;

    private FrameLayout btnBack;
    private FrameLayout btnShare;

    private KHMoulTextView txtTitle;

    private Category mCategory;

    private ViewPager viewPager;
    private CustomTabLayout tabLayout;

    private LinearLayout layoutAdTop;
    private AdView mFAdViewTop;

    private LinearLayout layoutAdBottom;
    private AdView mFAdViewBottom;


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                onBackPressed();
            }
        }
    };

    /**
     * Only page selection matters here; scroll offsets and scroll state changes are ignored.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            tabLayout.setCurrent(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_detail);

        mActivity = this;

        // Read before displayData, which calls size() on it, so a null list from the manager would
        // crash onCreate.
        categoryList = DataManager.getInstance(mActivity).getNewsManager().getDetailList();

        // Must be read before initGUI, which sets the title from its name.
        mCategory = (Category) getIntent().getSerializableExtra("data");

        initGUI();
        initEvent();
        displayData();

        logEvent("open_category", mCategory.getName());

        initAd();
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_left);

        btnFont = findViewById(R.id.btn_font);

        btnShare = findViewById(R.id.btn_right);

        txtTitle = findViewById(R.id.txt_title);

        infoView = findViewById(R.id.info_view);

        viewPager = findViewById(R.id.view_pager);

        tabLayout = findViewById(R.id.tab_layout);

        txtTitle.setText(mCategory.getName());

        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

        layoutAdTop = findViewById(R.id.banner_top_container);

        layoutAdBottom = findViewById(R.id.banner_bottom_container);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
    }

    private void displayData() {
        infoView.hide();

        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        adapter = new CategoryDetailAdapter(getSupportFragmentManager(), categoryList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count so every page stays alive once created; with 5
        // categories all 5 are kept instead of the default one on each side.
        viewPager.setOffscreenPageLimit(categoryList.size());
        tabLayout.setupWithViewPager(viewPager);
        // The listener is added after the tabs are bound so each later swipe updates the
        // highlighted tab.
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // onPageSelected does not fire for the starting page, so the first tab is marked here by
        // hand.
        tabLayout.setCurrent(0);
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the StartApp SDK, then the activity finishes without calling
        // super.
        StartAppAd.onBackPressed(this);
        mActivity.finish();
    }

    /**
     * Banner unit IDs come from string resources; each view is added to its container before it
     * loads.
     */
    private void initAd() {
        mFAdViewTop = new AdView(this, getString(R.string.BANNER_TOP),
                AdSize.BANNER_HEIGHT_50);
        layoutAdTop.addView(mFAdViewTop);
        mFAdViewTop.loadAd();

        mFAdViewBottom = new AdView(this, getString(R.string.BANNER_BOTTOM),
                AdSize.BANNER_HEIGHT_50);
        layoutAdBottom.addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ad views are created at the end of onCreate, so this relies on onCreate having
        // completed.
        mFAdViewTop.destroy();
        mFAdViewBottom.destroy();
        super.onDestroy();
    }
}
