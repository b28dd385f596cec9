/*
 * Shows authors from the shared news manager in a two-column grid and opens AuthorActivity with
 * the tapped Author. The view binds whatever list the manager already holds; a pull-to-refresh
 * calls getData, which asks the manager's getHome to fetch and passes onResponseListener as the
 * callback. That callback rebinds the grid or shows "No Data". The isLoading flag is shared by the
 * refresh listener, getData and the callback, and keeps pulls from starting a second fetch while
 * one is pending.
 */
package today.tokyotime.goldenquotes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.AuthorActivity;
import today.tokyotime.goldenquotes.adapters.AuthorListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;

public class AuthorListFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView;
    private InfoView infoView;
    private View rootView;
    private AuthorListAdapter adapter;
    private GridLayoutManager layoutManager;
    private List<Author> authorList;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set to true in getData when a fetch starts and cleared in onResponded; while true, the
     * refresh listener only stops the spinner.
     */
    private boolean isLoading = false;

    /**
     * The arguments are an empty Bundle, so each instance starts with no input of its own.
     */
    public static AuthorListFragment newInstance() {
        Bundle args = new Bundle();

        AuthorListFragment fragment = new AuthorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A pull made while a fetch is still running only stops the spinner, so requests never
     * overlap. Without a connection no fetch is started and the spinner stops.
     */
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

    /**
     * The loading flag and the spinner are cleared before anything else, so a later pull can fetch
     * again even when the response has no data.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean hasData) {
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

            // The tapped position indexes authorList, which is the same list the
            // current adapter was built from.
            int pos = (int) position;
            Intent intent = new Intent(mActivity, AuthorActivity.class);
            intent.putExtra("data", authorList.get(pos));
            mActivity.startActivity(intent);
        }
    };

    public AuthorListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The quote list layout is reused here; it must contain refresh_layout, recycler_view and
        // info_view, because initGUI looks up all three.
        rootView = inflater.inflate(R.layout.fragment_quote_list, container, false);
        initGUI();
        initEvent();
        // No fetch is made here, so a first view shows only what the news manager held when the
        // view was built.
        bindDataToList();
        return rootView;
    }

    private void initGUI() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        infoView = (InfoView) rootView.findViewById(R.id.info_view);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * isLoadMore only chooses between showing the loading view and hiding the info view, and the
     * refresh listener passes false. When offline, isLoading stays false and the message is shown
     * instead.
     */
    private void getData(boolean isLoadMore) {
        if (AppUtil.isConnected(mActivity)) {
            isLoading = true;
            if (isLoadMore)
                infoView.showLoading();
            else
                infoView.hide();

            // Nothing is returned here; the result reaches onResponseListener, which rebinds the
            // grid from the news manager.
            DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, 1);
        } else {
            infoView.showInfo("No Internet Connection!");
        }
    }


    /**
     * The empty ArrayList is replaced at once, so authorList is exactly what getAuthorList returns.
     * A new adapter and layout manager on every call reset the scroll position.
     */
    private void bindDataToList() {

        authorList = new ArrayList<>();
        authorList = DataManager.getInstance(mActivity).getNewsManager().getAuthorList();

        adapter = new AuthorListAdapter(mActivity, authorList, onItemClickListener);
        // Two authors per row.
        layoutManager = new GridLayoutManager(mActivity, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


}
