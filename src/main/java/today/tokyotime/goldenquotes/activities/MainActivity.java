/*
 * Runs the main screen: a five-page ViewPager with a tab bar, plus a left drawer menu built from
 * the news manager's categories followed by fixed action entries. onCreate finds the views,
 * attaches listeners, builds the pages and the menu, then opens a detail screen if the launch
 * intent carries a push id. Drawer clicks are routed by category id. Negative ids run actions such
 * as rate, share or jumping to a page. Other categories open either QuoteListActivity or
 * DetailPagerActivity, depending on whether they have sub-categories. Page changes keep the tab
 * highlight and the title in step and log an event.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.MainPagerAdapter;
import today.tokyotime.goldenquotes.adapters.MenuListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.views.CustomTabLayout;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class MainActivity extends BaseActivity {
    private String TAG = getClass().getSimpleName();
    private DrawerLayout drawerLayout;
    private KHTextView txtProfile;
    private List<Category> pages = new ArrayList<>();
    private ViewPager viewPager;
    private KHMoulTextView txtTitle;
    private FrameLayout btnLeft;
    private FrameLayout btnTV;
    private String url = "";
    private CustomTabLayout tabLayout;
    private List<Category> menuList = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    private RecyclerView recyclerView;
    private MenuListAdapter menuListAdapter;
    private LinearLayoutManager layoutManager;
    private String name = "";
    private String token = "";
    private String id = "";
    private String image = "";
    private CircleImageView imgProfile;
    private InfoView infoView;
    /**
     * One listener is shared by the drawer button, the profile text and the TV button. It tells
     * them apart by comparing identity with the fields, so initGUI must have filled them before
     * any click arrives.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnLeft) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
            if (v == txtProfile) {
            }

            if (v == btnTV) {
                // The TV button opens the radio and TV screen. initGUI makes this button invisible
                // unless the stored review flag is 1.
                Intent i = new Intent(mActivity, MediaActivity.class);
                mActivity.startActivity(i);
            }
        }
    };

    /**
     * The position arrives as an Object and is unboxed with a cast, so the adapter must pass an
     * Integer.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object position, Object object) {
            int pos = (int) position;
            // Negative ids belong to the fixed entries that initMenu appends after the data
            // categories. Only these entries close the drawer.
            if (menuList.get(pos).getId() < 0) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                switch (menuList.get(pos).getId()) {
                    // Any negative id without its own case, such as -5 (the section header) or -6
                    // (about), jumps to page 0. For example, tapping about shows the latest page.
                    default:
                        viewPager.setCurrentItem(0);
                        break;
                    case -7:
                        // rating

                        rateMe();
                        break;
                    case -8:
                        shareApp();
                        break;
                    case -9:
                        // Index 4 is the favorites page, because of the order in which initPage
                        // adds pages.
                        viewPager.setCurrentItem(4);
                        break;
                }
            } else {
                Category category = menuList.get(pos);
                // getSub() must not be null. A category with no sub-categories goes straight to
                // the quote list, with the Category itself passed as the data extra.
                if (category.getSub().size() == 0) {
                    Intent i = new Intent(mActivity, QuoteListActivity.class);
                    i.putExtra("data", category);
                    mActivity.startActivity(i);
                } else {
                    // The sub-category list is stored in the shared news manager before the next
                    // activity starts, so DetailPagerActivity can find it there. Storing it after
                    // the start would leave the old list in place.
                    DataManager
                            .getInstance(mActivity)
                            .getNewsManager()
                            .setDetailList(category.getSub());
                    Intent i = new Intent(mActivity, DetailPagerActivity.class);
                    i.putExtra("data", menuList.get(pos));
                    mActivity.startActivity(i);
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. mActivity is set before initGUI, which reads preferences through it.
        // initGUI fills the view fields that the later init steps and checkPush use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mActivity = this;
        initGUI();
        initEvent();
        initPage();
        initMenu();
        checkPush();
        logEvent("app_open", TAG);
    }

    private void initGUI() {
        txtTitle = findViewById(R.id.txt_title);
        btnLeft = findViewById(R.id.btn_left);
        btnTV = findViewById(R.id.btn_tv);
        drawerLayout = findViewById(R.id.drawer_layout);
        recyclerView = findViewById(R.id.recycler_view);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        txtProfile = findViewById(R.id.txt_profile);
        imgProfile = findViewById(R.id.img_profile);
        infoView = findViewById(R.id.info_view);
        // Unless the review value is exactly 1, the TV button is hidden with INVISIBLE, so it
        // still keeps its space in the header.
        if (AppSharedPreferences.getConstant(mActivity).getInt("review") != 1) {
            btnTV.setVisibility(View.INVISIBLE);
        }
    }

    private void initEvent() {
        btnLeft.setOnClickListener(onClickListener);
        txtProfile.setOnClickListener(onClickListener);
        btnTV.setOnClickListener(onClickListener);
    }

    private void initPage() {
        // This order fixes the page indices that the rest of the class relies on: 0 latest, 1
        // video, 2 bac II, 3 categories, 4 favorites.
        pages.add(new Category(1, getString(R.string.latest), R.drawable.ic_feed));
        pages.add(new Category(-2, getString(R.string.video), R.drawable.ic_movie));
        pages.add(new Category(4, getString(R.string.bac_II), R.drawable.ic_bac));
        pages.add(new Category(2, getString(R.string.categories), R.drawable.ic_category));
        pages.add(new Category(-1, getString(R.string.favorites), R.drawable.ic_favorite));
        pagerAdapter = new MainPagerAdapter(
                getSupportFragmentManager(),
                mActivity,
                pages
        );
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 5, so every page stays alive instead of being rebuilt
        // on swipes.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.addOnPageChangeListener(onPageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is already attached, so moving from 0 to 2 fires onPageSelected(2). That
        // call highlights tab 2, sets its name as the title and logs change_tab. The next line
        // then replaces the title with the app name.
        viewPager.setCurrentItem(2);
        txtTitle.setText(R.string.app_name);
    }

    private void initMenu() {
        // The drawer shows the data categories first and then the fixed entries with ids -5 to -9,
        // which onItemClickListener matches by id.
        menuList.addAll(DataManager.getInstance(mActivity).getNewsManager().getCategories());
        Category c = new Category(-5, "Community");
        // The -5 entry is drawn as a section header. A click on it still reaches the default
        // branch and goes to page 0.
        c.setSection(true);
        menuList.add(c);
        menuList.add(new Category(-6, getString(R.string.about_us), R.drawable.ic_info));
        menuList.add(new Category(-7, getString(R.string.rate_app), R.drawable.ic_rate));
        menuList.add(new Category(-8, getString(R.string.share_app), R.drawable.ic_share_app));
        menuList.add(new Category(-9, getString(R.string.favorites), R.drawable.ic_favorite));
        menuListAdapter = new MenuListAdapter(
                mActivity,
                menuList,
                onItemClickListener
        );
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(menuListAdapter);

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            tabLayout.setCurrent(i);
            // Only indices 1 to 3 show their page name. Index 0 and index 4 (favorites) both show
            // the app name.
            switch (i) {
                case 0:
                    txtTitle.setText(R.string.app_name);
                    break;
                case 1:
                    txtTitle.setText(pages.get(i).getName());
                    break;
                case 2:
                    txtTitle.setText(pages.get(i).getName());
                    break;
                case 3:
                    txtTitle.setText(pages.get(i).getName());
                    break;
                default:
                    txtTitle.setText(R.string.app_name);
            }
            // The event is logged after the title is set, so the logged value is the title now on
            // screen.
            logEvent("change_tab", txtTitle.getText().toString());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void checkPush() {
        String pushID = getIntent().getStringExtra("id");
        // A non-blank id extra means the app was opened from a push. It opens NewsDetailActivity
        // with a News built from that id alone and with is_push set.
        if (pushID != null && !pushID.equalsIgnoreCase("")) {
            Intent i = new Intent(mActivity, NewsDetailActivity.class);
            News n = new News(pushID);
            i.putExtra("is_push", true);
            i.putExtra("data", n);
            mActivity.startActivity(i);
            // The extras are removed from this activity's intent, so later reads of getIntent()
            // here no longer see the push id.
            getIntent().removeExtra("is_push");
            getIntent().removeExtra("id");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void shareApp() {
        // This shares the store link as plain text through ACTION_SEND.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=today.tokyotime.goldenquotes"
        );
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void rateMe() {
        try {
            // The market: scheme is tried first. If no app handles it, ActivityNotFoundException
            // is caught and the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
