/*
 * Shows a paged list of quotes for a Category passed in its arguments. Id 0 shows home, -1 shows
 * bookmarks from local storage and -2 shows videos; any other id loads quotes by author or by
 * category, depending on isAuthor. Requests go through getData to the news manager.
 * onResponseListener then calls bindDataToList, which reads the result with getNewsList() and
 * keeps a trailing null as the loading row. The flags page, isLoading and isNoMoreData are shared
 * by scrolling, pull to refresh and a local "refresh" broadcast. A bottom banner ad is created
 * with each view and destroyed with it.
 */
package today.tokyotime.goldenquotes.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.adapters.QuoteListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;

public class QuoteListFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    private View rootView;
    /**
     * Read from the arguments in onCreate and used by most methods without a null check, so the
     * fragment must be built through newInstance.
     */
    private Category category;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InfoView infoView;
    private LinearLayout layoutAdBottom;

    private LinearLayoutManager layoutManager;
    private QuoteListAdapter adapter;

    private boolean isLoading = false;
    private boolean isNoMoreData = false;
    private int page = 1;

    /**
     * The adapter's own data list. It holds the quotes plus at most one trailing null for the
     * loading row; bookmarks replace it outright.
     */
    private List<News> newsList;

    /**
     * Created anew in initAd for each view and destroyed in onDestroyView.
     */
    private AdView mFAdViewBottom;

    public static QuoteListFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putSerializable("data", category);
        QuoteListFragment fragment = new QuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quote_list, container, false);
        initGUI();
        initEvent();
        // A recreated view starts again from page 1, whose bind gives it its adapter.
        page = 1;
        isNoMoreData = false;
        // 0 = home, -1 = bookmarks, -2 = videos
        if(category.getId() == 0) bindDataToList();
        else if(category.getId() == -1) getBookmarks();
        else if(category.getId() == -2) getData(true);
        else getData(true);
        // The banner container is filled once for each view creation; the matching destroy happens
        // in onDestroyView.
        initAd();
        // A local broadcast with action "refresh" reloads from page 1, unless a load is already
        // running. It reaches this view until onDestroyView.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(broadcastReceiver, new IntentFilter("refresh"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so a recreated view registers again
        // without receiving the broadcast twice.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
        mFAdViewBottom.destroy();
        super.onDestroyView();
    }

    private void initGUI() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);
        layoutAdBottom = rootView.findViewById(R.id.banner_bottom_container);
    }

    private void initAd(){
        // The placement id comes from the BANNER_BOTTOM string resource, and the ad is a fixed
        // 50-high banner.
        mFAdViewBottom = new AdView(getActivity(), getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        layoutAdBottom.addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Picks the source from the category id. For -1 the bookmarks load at once, and getBookmarks
     * clears isLoading again before returning.
     */
    private void getData(boolean showLoading) {
        if (AppUtil.isConnected(mActivity)) {
            isLoading = true;
            if(showLoading) infoView.showLoading();
            else infoView.hide();
            if (category.getId() == 0) {
                DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, page);
            }
            else if(category.getId() == -2){
                DataManager.getInstance(mActivity).getNewsManager().getVideos(onResponseListener, page);
            }
            else if(category.getId() == -1){
                getBookmarks();
            }
            else if (category.isAuthor()) {
                DataManager.getInstance(mActivity).getNewsManager().getQuoteByAuthor(onResponseListener, category.getId(), page);
            }
            else {
                DataManager.getInstance(mActivity).getNewsManager().getQuoteByCategory(onResponseListener, category.getId(), page);
            }
        } else {
            if (page == 1) {
                infoView.showInfo("No Internet Connection!");
            }
        }
    }

    /**
     * Bookmarks form one complete list with no loading row. Setting isNoMoreData stops paging, and
     * no scroll listener is attached here.
     */
    private void getBookmarks(){
        refreshLayout.setRefreshing(false);
        infoView.hide();
        newsList = new ArrayList<>();
        newsList = AppUtil.getBookmark(mActivity);
        adapter = new QuoteListAdapter(mActivity, newsList, onItemClickListener);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if(newsList.size()<=0){
            infoView.showInfo("You haven't add any post as favorite yet.");
        }
        isNoMoreData = true;
        isLoading = false;
    }

    /**
     * Uses a page size of 10. For example, a first page of 10 gives 11 rows, the last one null; a
     * second page of 4 drops the null, adds 4 rows for a total of 14, and sets isNoMoreData.
     */
    private void bindDataToList() {
        if (page == 1) {
            newsList = new ArrayList<>();

            newsList = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
            // a null entry marks the "load more" row
            if (newsList.size() < 10) {
                isNoMoreData = true;
                // An empty first page still gets an adapter, so the message shows over an empty
                // list.
                if(newsList.size()<=0) infoView.showInfo("No Data");
            } else {
                newsList.add(null);
            }

            adapter = new QuoteListAdapter(mActivity, newsList, onItemClickListener);
            layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        } else {
            // Every null is removed before appending, so the loading row never lands in the middle
            // of the list.
            newsList.removeAll(Collections.singleton(null));

            List<News> items = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
            newsList.addAll(items);

            // Only the size of this page is counted; the total already loaded does not matter.
            if (items.size() < 10) {
                isNoMoreData = true;
            } else {
                newsList.add(null);
            }
            adapter.notifyDataSetChanged();
        }
        // Advanced only after a successful bind, so the next request asks for the following page.
        page += 1;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////// EVENTS /////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored while a load runs or when offline. Unlike a pull, the reload shows no
            // spinner and no loading view.
            if (!isLoading) {
                if (AppUtil.isConnected(mActivity)) {
                    page = 1;
                    isNoMoreData = false;
                    getData(false);
                }
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(isLoading){
                refreshLayout.setRefreshing(false);
                return;
            }
            if (AppUtil.isConnected(mActivity)) {
                page = 1;
                isNoMoreData = false;
                getData(false);
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean status) {
            // Reset before branching, so paging or refreshing can start again even after a
            // failure.
            isLoading = false;
            refreshLayout.setRefreshing(false);
            infoView.hide();
            if (status) {
                bindDataToList();
            } else {
                // A failure on the first page shows a message. A failure on a later page keeps the
                // rows, drops the loading row and stops paging.
                if (page == 1) {
                    infoView.showInfo("No Data");
                } else {
                    isNoMoreData = true;
                    newsList.removeAll(Collections.singleton(null));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last row is on screen when the first visible position plus the attached child
            // count reaches the item count. For example, 5 plus 6 children against 11 items
            // triggers a load.
            if (layoutManager.findFirstVisibleItemPosition() + recyclerView.getChildCount() == layoutManager.getItemCount()) {
                if (newsList.size() != 0 && !isNoMoreData && !isLoading) {
                    getData(false);
                }
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object object, Object data) {
            int position = (int) object;
            // The position indexes newsList directly, because the adapter displays that same list.
            News news = newsList.get(position);
            Intent detailIntent = new Intent(mActivity, NewsDetailActivity.class);
            detailIntent.putExtra("data", news);
            detailIntent.putExtra("is_info", false);
            mActivity.startActivity(detailIntent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks are reread each time the fragment resumes. On first display this follows the
        // load already made in onCreateView.
        if(category.getId() == -1){
            getBookmarks();
        }
    }
}
