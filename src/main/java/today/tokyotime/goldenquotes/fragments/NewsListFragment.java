/*
 * Shows one category's news as a paged list, or for id 100 a home list grouped into sections.
 * getData asks the news manager for a page and the answer arrives in onResponseListener. That
 * listener calls bindDataToList, or displayHome for id 100, and both read the result back through
 * getNewsList(). The fields page, isLoading and isNoMoreData are shared by the scroll,
 * pull-to-refresh and response handlers, and they decide when another page may be requested. A
 * null row at the end of the list stands for the loading row of a further page.
 */
package today.tokyotime.goldenquotes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.adapters.NewsListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.Item;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.Section;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;

public class NewsListFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InfoView infoView;

    private LinearLayoutManager layoutManager;
    private NewsListAdapter adapter;

    /**
     * Set in getData and cleared in onResponded or displayHome; refresh and scrolling check it so
     * that a second request does not start while one is running.
     */
    private boolean isLoading = false;
    /**
     * Becomes true when a page returns fewer than 8 items or a later page fails; scrolling then
     * stops paging until a refresh resets it.
     */
    private boolean isNoMoreData = false;
    /**
     * Next page to request. While it is 1 the next bind builds a new list and adapter instead of
     * appending.
     */
    private int page = 1;
    private int cat = 1;
    private int listOffset = 0;
    private int loadedCount = 0;
    /**
     * Last result read from the manager; the scroll listener pages only while it is non-empty.
     */
    private List<News> newsList;
    /**
     * Adapter rows: News entries, Section headers in home mode, and a null entry for the loading
     * row.
     */
    private List<Item> itemList;
    private List<Category> categoryList;

    /**
     * The id stored under "id" is read back in onCreate; a fragment built without arguments keeps
     * cat at 1.
     */
    public static NewsListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cat = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        initGUI();
        initEvent();
        // category 100 is the home page
        if(cat == 100){
            // Home mode builds its rows from lists the manager already holds and sends no request
            // here; only a pull to refresh fetches them.
            loadedCount = 1;
            isLoading = false;
            displayHome();
        }
        else {
            // A recreated view starts again from page 1, whose bind gives it its adapter.
            page = 1;
            isNoMoreData = false;
            loadedCount = 0;
            getData(true);
        }
        return rootView;
    }

    private void initGUI() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);

        // Read once per view; displayHome walks it to build one section per category.
        categoryList = DataManager.getInstance(mActivity).getNewsManager().getCategories();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * When online, marks a load and asks for home (always page 1) or the current page of cat. When
     * offline, only page 1 shows a message; a later page does nothing, so isLoading stays false
     * and the next scroll tries again.
     */
    private void getData(boolean showLoading) {
        if (AppUtil.isConnected(mActivity)) {
            isLoading = true;
            if(showLoading) infoView.showLoading();
            else infoView.hide();
            if(cat == 100){
                DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, 1);
            }
            else {
                DataManager.getInstance(mActivity).getNewsManager().getNews(onResponseListener, cat, page);
            }
        } else {
            if (page == 1) {
                infoView.showInfo("No Internet Connection!");
            }
        }
    }

    /**
     * Adds one Section header for each category other than 100, followed by that category's news.
     * For example, two categories holding 3 and 2 news give 7 rows, and loadedCount rises by 5.
     * The adapter is rebuilt on every call.
     */
    private void displayHome(){
        itemList = new ArrayList<>();
        newsList = new ArrayList<>();
        newsList = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
        for(int i=0;i<categoryList.size();i++){
            if(categoryList.get(i).getId() != 100){
                itemList.add(new Section(categoryList.get(i)));
                List<News> items = DataManager.getInstance(mActivity).getNewsManager().getNewsList(categoryList.get(i).getId());
                for(int j=0;j<items.size();j++){
                    itemList.add(items.get(j));
                    loadedCount++;
                }
            }
        }
        adapter = new NewsListAdapter(mActivity, itemList, onItemClickListener, new ArrayList<>(), true);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Removing the listener before adding it keeps a single scroll listener attached across
        // repeated rebuilds.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * A result of fewer than 8 items is taken as the last page. For example, a first page of 8
     * gives 9 rows, the last one null; a second page of 5 drops the null and gives 13 rows with
     * isNoMoreData set.
     */
    private void bindDataToList() {
        if (page == 1) {
            itemList = new ArrayList<>();
            newsList = new ArrayList<>();

            newsList = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
            List<News> newListAd = new ArrayList<>();

            // a null entry marks the "load more" row
            if (newsList.size() < 8) {
                isNoMoreData = true;
            } else {
                // The marker goes into newsList, so copying that list into itemList leaves the
                // loading row last.
                newsList.add(null);
            }

            for (int i = 0; i < newsList.size(); i++) {
                itemList.add(newsList.get(i));
            }

            adapter = new NewsListAdapter(mActivity, itemList, onItemClickListener, newListAd, false);
            layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        } else {
            // Removes every null entry, so the old loading row does not stay in the middle of the
            // list.
            itemList.removeAll(Collections.singleton(null));
            newsList = DataManager.getInstance(mActivity).getNewsManager().getNewsList();
            for (int i = 0; i < newsList.size(); i++) {
                itemList.add(newsList.get(i));
            }
            // Only the size of this page decides whether more pages follow; rows already loaded do
            // not count.
            if (newsList.size() < 8) {
                isNoMoreData = true;
            } else {
                itemList.add(null);
            }
            adapter.notifyDataSetChanged();
        }
        // Advanced only after a successful bind, so a failed request is retried with the same page
        // number.
        page += 1;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////// EVENTS /////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull during a load only stops the spinner, and the running request goes on.
            if(isLoading){
                refreshLayout.setRefreshing(false);
                return;
            }
            if (AppUtil.isConnected(mActivity)) {
                page = 1;
                listOffset = 0;
                isNoMoreData = false;
                // The home refresh calls getHome directly with page, which was just reset to 1;
                // its answer rebuilds the sections through displayHome.
                if(cat == 100){
                    loadedCount = 1;
                    DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, page);
                }
                else {
                    loadedCount = 0;
                    getData(false);
                }
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean status) {
            // Clears the loading flag, spinner and info view before either branch, so a failure
            // also allows a new request.
            isLoading = false;
            refreshLayout.setRefreshing(false);
            infoView.hide();
            if (status) {
                if(cat == 100) displayHome();
                else bindDataToList();
            } else {
                // A failure on the first page shows a message. A failure on a later page keeps the
                // rows, drops the loading row and stops further paging.
                if (page == 1) {
                    infoView.showInfo("No Data");
                } else {
                    isNoMoreData = true;
                    itemList.removeAll(Collections.singleton(null));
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
            // The first visible position plus the attached child count equals the item count once
            // the last row is laid out. For example, 12 plus 8 children against 20 items triggers
            // a load.
            if (layoutManager.findFirstVisibleItemPosition() + recyclerView.getChildCount() == layoutManager.getItemCount()) {
                if (newsList.size() != 0 && !isNoMoreData && !isLoading) {
                    // Home mode never pages; its rows come only from displayHome.
                    if(cat == 100) return;
                    getData(false);
                }
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object object, Object data) {
            // The first argument carries the clicked adapter position, which is used as an index
            // into itemList.
            int position = (int) object;
            Intent detailIntent = new Intent(mActivity, NewsDetailActivity.class);
            detailIntent.putExtra("data", (News) itemList.get(position));
            mActivity.startActivity(detailIntent);
        }
    };

}
