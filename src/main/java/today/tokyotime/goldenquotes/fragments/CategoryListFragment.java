/*
 * Shows the news manager's categories in a three-column grid with a banner ad below it. Tapping a
 * category opens its quote list, or a detail pager when it has sub categories. Pull-to-refresh
 * goes through getData to the manager's getHome, and onResponseListener rebinds the grid or shows
 * "No Data". The isLoading flag, shared by these three, keeps a second pull from starting while a
 * fetch is pending. The banner is created with each view and destroyed in onDestroyView.
 */
package today.tokyotime.goldenquotes.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.DetailPagerActivity;
import today.tokyotime.goldenquotes.activities.QuoteListActivity;
import today.tokyotime.goldenquotes.adapters.MainCategoryListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;

public class CategoryListFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView;
    private InfoView infoView;
    private View rootView;
    private MainCategoryListAdapter adapter;
    private GridLayoutManager layoutManager;
    private List<Category> categoryList;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set to true when a fetch starts and cleared by the response callback; while true, the
     * refresh listener only stops the spinner.
     */
    private boolean isLoading = false;
    /**
     * A new banner is created and added to layoutAdBottom each time the view is built, so each one
     * must be destroyed in onDestroyView.
     */
    private AdView mFAdViewBottom;
    private LinearLayout layoutAdBottom;

    public static CategoryListFragment newInstance() {
        Bundle args = new Bundle();

        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        public void onRefresh() {
            if (isLoading) {
                refreshLayout.setRefreshing(false);
                return;
            }
            boolean connect = AppUtil.isConnected(mActivity);
            if (connect)
                getData(false);
            else
                refreshLayout.setRefreshing(false);
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean hasData) {
            // The flag and the spinner are reset before the data check, so an empty response still
            // lets the next pull fetch.
            isLoading = false;
            refreshLayout.setRefreshing(false);
            infoView.hide();
            if (hasData) {
                bindDataToList();
            } else {
                infoView.showInfo("No Data");
            }
        }
    };
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object position, Object data) {
            // Taps are ignored while the system reports low memory.
            if (!canDoTask())
                return;
            int pos = (int) position;
            Category category = categoryList.get(pos);
            // A category with no sub categories opens its quotes directly. For example, a size of
            // 0 goes to QuoteListActivity and a size of 3 goes to the pager.
            if (category.getSub().size() == 0) {
                Intent intent = new Intent(mActivity, QuoteListActivity.class);
                intent.putExtra("data", category);
                mActivity.startActivity(intent);
            } else {
                // The sub categories are stored in the news manager before DetailPagerActivity
                // starts; only the category itself travels in the intent.
                DataManager.getInstance(mActivity).getNewsManager().setDetailList(category.getSub());
                Intent intent = new Intent(mActivity, DetailPagerActivity.class);
                intent.putExtra("data", category);
                mActivity.startActivity(intent);
            }
        }
    };

    public CategoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quote_list, container, false);
        initGUI();
        initEvent();
        // This binds only what the news manager already holds; a fetch happens only on a pull.
        // initAd runs after initGUI because it needs layoutAdBottom.
        bindDataToList();
        initAd();
        return rootView;
    }

    private void initGUI() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        infoView = (InfoView) rootView.findViewById(R.id.info_view);
        layoutAdBottom = (LinearLayout) rootView.findViewById(R.id.banner_bottom_container);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * When offline, isLoading stays false, so the next pull can try again. The refresh listener
     * always passes false, which hides the info view.
     */
    private void getData(boolean isLoadMore) {
        if (AppUtil.isConnected(mActivity)) {
            isLoading = true;
            if (isLoadMore)
                infoView.showLoading();
            else
                infoView.hide();
            DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, 1);
        } else {
            infoView.showInfo("No Internet Connection!");
        }
    }


    private void bindDataToList() {

        categoryList = new ArrayList<>();
        // categoryList becomes whatever getCategories returns; the new ArrayList above is discarded.
        categoryList = DataManager.getInstance(mActivity).getNewsManager().getCategories();

        adapter = new MainCategoryListAdapter(mActivity, categoryList, onItemClickListener);
        // Three categories per row.
        layoutManager = new GridLayoutManager(mActivity, 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Same check as the base version, but it logs under this class's TAG.
     */
    @Override
    public boolean canDoTask() {
        ActivityManager.MemoryInfo mi = getAvailableMemory();
        AppUtil.showLog(TAG, mi.availMem + "");
        boolean lowMemory = mi.lowMemory;
        if (lowMemory) return false;
        return true;
    }

    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        return mi;
    }

    private void initAd() {
        // The placement id comes from the BANNER_BOTTOM string resource; the banner is 50dp high.
        mFAdViewBottom = new AdView(getActivity(), getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        layoutAdBottom.addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();

    }

    @Override
    public void onDestroyView() {
        // Releases the banner before the view hierarchy is torn down.
        mFAdViewBottom.destroy();
        super.onDestroyView();
    }
}
