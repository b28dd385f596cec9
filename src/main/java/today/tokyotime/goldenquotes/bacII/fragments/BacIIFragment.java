/*
 * Shows a three-column grid of quote categories for the fixed id "157", fetched through the shared
 * DataManager's NewsManager. On view creation it asks for the data, and a pull-to-refresh asks
 * again. The response listener then reads the cached categories back and builds the grid.
 * isLoading is set when a request goes out and cleared in the response, so a second pull cannot
 * start an overlapping request. Tapping a category opens either its quote list or a pager over its
 * subcategories, and a bottom banner ad is added to the view.
 */
package today.tokyotime.goldenquotes.bacII.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import today.tokyotime.goldenquotes.databinding.FragmentBaciiBinding;
import today.tokyotime.goldenquotes.fragments.BaseFragment;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.utils.AppUtil;

public class BacIIFragment extends BaseFragment {

    private FragmentBaciiBinding binding;

    private String TAG = getClass().getSimpleName();
    /**
     * True only between sending a category request and receiving its response; the refresh
     * listener reads it to ignore pulls made during that time.
     */
    private boolean isLoading = false;

    private MainCategoryListAdapter adapter;
    private List<Category> categoryList;
    private GridLayoutManager layoutManager;

    public static BacIIFragment newInstance() {

        Bundle args = new Bundle();

        BacIIFragment fragment = new BacIIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initEvent, getData and initAd, since each of them reaches
        // views through it.
        binding = FragmentBaciiBinding.inflate(inflater, container, false);
        initGUI();
        initEvent();
        // Passing true shows the full loading view, because the list is still empty on first load.
        getData(true);
        initAd();
        return binding.getRoot();
    }

    private void initGUI() {
    }

    private void initEvent() {
        binding.refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull during a pending request only stops the spinner; the pending response will
            // still refresh the list.
            if (isLoading) {
                binding.refreshLayout.setRefreshing(false);
            } else {
                // While offline a pull sends no request and the spinner stops.
                if (AppUtil.isConnected(mActivity)) {
                    getData(false);
                } else {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        }
    };

    /**
     * The loading flag picks the full loading view when true, or hides the info view when true is
     * not passed, since the refresh spinner already shows progress then. When offline, isLoading
     * stays unchanged and the info view shows the message.
     */
    private void getData(boolean loading) {
        if (AppUtil.isConnected(mActivity)) {
            isLoading = true;
            if (loading) {
                binding.infoView.showLoading();
            } else {
                binding.infoView.hide();
            }
            // The request only signals success or failure through onResponseListener;
            // bindDataToList then reads the stored categories with the no-argument getter.
            DataManager.getInstance(mActivity).getNewsManager().getCategories("157", onResponseListener);
        } else {
            binding.infoView.showInfo("No Internet Connection!");
        }
    }


    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // The flag and the spinner are reset on both success and failure, so a later pull can
            // start a new request.
            isLoading = false;
            binding.refreshLayout.setRefreshing(false);
            binding.infoView.hide();
            if (isSuccess) {
                bindDataToList();
            } else {
                binding.infoView.showInfo("No Data");
            }

        }
    };

    /**
     * Each successful response builds a new adapter and layout manager over the manager's current
     * list, replacing whatever the grid showed before.
     */
    private void bindDataToList() {
        categoryList = new ArrayList<>();
        categoryList = DataManager.getInstance(mActivity).getNewsManager().getCategories();
        adapter = new MainCategoryListAdapter(mActivity,categoryList,onItemClickListener);
        layoutManager = new GridLayoutManager(mActivity,3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

    }
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object position, Object extra) {
            // A tap is ignored unless canDoTask from BaseFragment returns true.
            if (canDoTask()) {
                // Position arrives as Object and must be an int index into categoryList.
                int pos = (int) position;
                Category newsCategory = categoryList.get(pos);
                // A category with an empty subcategory list opens QuoteListActivity; otherwise its
                // subcategories are stored in the shared NewsManager before DetailPagerActivity
                // starts. Both paths pass the category as the "data" extra.
                if (newsCategory.getSub().size() == 0) {
                    Intent intent = new Intent(mActivity, QuoteListActivity.class);
                    intent.putExtra("data", newsCategory);
                    mActivity.startActivity(intent);
                } else {
                    DataManager.getInstance(mActivity).getNewsManager().setDetailList(newsCategory.getSub());
                    Intent intent = new Intent(mActivity, DetailPagerActivity.class);
                    intent.putExtra("data", newsCategory);
                    mActivity.startActivity(intent);
                }
            }
        }
    };

    private void initAd() {
        // Loads a 50dp-high banner for the placement id from the FB_BANNER_BOTTOM string resource
        // and places it in the bottom container.
        AdView adView = new AdView(getActivity(), getString(R.string.FB_BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        binding.bannerBottomContainer.addView(adView);
    }
}
