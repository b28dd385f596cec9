/*
 * Shows one author's quotes in a pull-to-refresh list headed by that author's details, with a
 * banner ad above and below. onCreate reads the Author passed under the "data" extra, fills the
 * list with a header and a null entry, then asks the shared news manager for page 1. When the
 * request ends, the response listener clears the loading flag and, on success, rebuilds the list
 * from the manager's current news list; on failure it shows "No Data" for page 1 or marks that no
 * more pages exist. Tapping a row opens the detail screen for that News item.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.AuthorAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.author.AuthorHeader;
import today.tokyotime.goldenquotes.models.author.AuthorItem;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class AuthorActivity extends BaseActivity {

    private LinearLayout btnFont;

    private LinearLayoutManager layoutManager;
    private AuthorAdapter adapter;

    private List<AuthorItem> authorItemList;

    private String TAG = getClass().getSimpleName();

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private InfoView infoView;

    private FrameLayout btnBack;
    private FrameLayout btnShare;

    private KHMoulTextView txtTitle;

    private LinearLayout layoutAdTop;
    private AdView mFAdViewTop;

    private LinearLayout layoutAdBottom;
    private AdView mFAdViewBottom;

    /**
     * Set by getData and cleared by the response listener; the refresh listener reads it so a pull
     * cannot start a second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Set only when a page after the first fails; a pull-to-refresh clears it again.
     */
    private boolean isNoMoreData = false;

    /**
     * 1-based page number sent with each request; a pull-to-refresh puts it back to 1.
     */
    private int page = 1;

    private Author mAuthor;

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // Loading flag, spinner and info view are reset before branching, so both outcomes
            // leave the screen idle.
            isLoading = false;
            refreshLayout.setRefreshing(false);
            infoView.hide();
            if (isSuccess) {
                bindDataToList();
            } else {
                // Example: a failure with page 1 shows the "No Data" message; the same failure
                // with page 2 only sets isNoMoreData and leaves the list as it was.
                if (page == 1) {
                    infoView.showInfo("No Data");
                } else {
                    isNoMoreData = true;
                }
            }

        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                onBackPressed();
            }
        }
    };

    /**
     * A pull while a request is in flight only stops the spinner, so requests never overlap.
     * Offline, nothing is reloaded and the spinner stops.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (isLoading) {
                refreshLayout.setRefreshing(false);
            } else {
                if (AppUtil.isConnected(mActivity)) {
                    page = 1;
                    isNoMoreData = false;
                    getData();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);

        mActivity = this;
        // getData, displayData and logEvent all dereference mAuthor, so opening this screen
        // without a "data" extra ends in a NullPointerException.
        mAuthor = (Author) getIntent().getSerializableExtra("data");

        // initGUI must run first because initEvent, displayData and initAd all use the views it
        // looks up.
        initGUI();
        initEvent();
        displayData();

        // Requested after displayData because the response path clears authorItemList and notifies
        // the adapter, both created there.
        getData();

        logEvent("people_detail", mAuthor.getName());

        initAd();
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_left);

        btnFont = findViewById(R.id.btn_font);

        btnShare = findViewById(R.id.btn_right);

        txtTitle = findViewById(R.id.txt_title);

        infoView = findViewById(R.id.info_view);

        refreshLayout = findViewById(R.id.refresh_layout);

        txtTitle.setText(R.string.authors);

        mRecyclerView = findViewById(R.id.recycler_view);

        layoutAdTop = findViewById(R.id.banner_top_container);

        layoutAdBottom = findViewById(R.id.banner_bottom_container);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private void displayData() {
        infoView.hide();

        authorItemList = new ArrayList<>();
        authorItemList.add(new AuthorHeader(mAuthor.getId(), mAuthor.getName(), mAuthor.getEmail(), mAuthor.getImage(), mAuthor.getCover(), mAuthor.getPosts_count(), mAuthor.getUser_role()));
        // Until the response arrives the adapter sees two items: the header at 0 and this null
        // entry at 1.
        authorItemList.add(null);
        layoutManager = new LinearLayoutManager(mActivity);

        adapter = new AuthorAdapter(mActivity, authorItemList, onItemClickListener);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    private void getData() {
        isLoading = true;
        DataManager.getInstance(mActivity).getNewsManager().getQuoteByAuthor(onResponseListener, mAuthor.getId(), page);
    }

    /**
     * Replaces the whole list rather than appending, which also drops the null entry; with 10 News
     * in the manager the list becomes 11 rows, header at position 0.
     */
    private void bindDataToList() {
        authorItemList.clear();
        authorItemList.add(new AuthorHeader(mAuthor.getId(), mAuthor.getName(), mAuthor.getEmail(), mAuthor.getImage(), mAuthor.getCover(), mAuthor.getPosts_count(), mAuthor.getUser_role()));
        // The listener only passes a success flag, so the quotes themselves are read from the
        // manager's shared state here.
        List<News> tempList = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
        authorItemList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object data, Object extra) {
            // data is the clicked adapter position; position 0 holds the AuthorHeader, so the cast
            // below succeeds only for positions of News rows.
            int position = (int) data;
            News news = (News) authorItemList.get(position);
            Intent intent = new Intent(mActivity, NewsDetailActivity.class);

            intent.putExtra("data", news);
            intent.putExtra("is_info", false);
            mActivity.startActivity(intent);
        }
    };

    @Override
    public void onBackPressed() {
        // The back press goes to the StartApp SDK first, then the activity finishes directly
        // instead of calling super.
        StartAppAd.onBackPressed(this);
        mActivity.finish();
    }

    /**
     * Two 50dp banners whose unit IDs come from string resources, each added to its container
     * before loading.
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
        // Both ad views are created in onCreate, so this assumes onCreate ran to the end.
        mFAdViewTop.destroy();
        mFAdViewBottom.destroy();
        super.onDestroy();
    }
}
