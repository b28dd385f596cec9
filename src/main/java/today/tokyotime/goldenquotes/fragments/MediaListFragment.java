/*
 * Lists the news items of one Category passed as an argument and starts playback when one is
 * tapped. The category is read in onCreate, and bindDataToList uses it for the adapter and the
 * layout choice. It also builds stationsList, one Stations per item in the same order. A tap on a
 * "tv" item opens TVPlayerActivity with that item's Stations. Any other tap loads the whole
 * station list into DataManager's shared play fields and starts PlayerService. A banner ad is
 * added with each view and destroyed with it.
 */
package today.tokyotime.goldenquotes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.MediaListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.tv_and_radio.activities.TVPlayerActivity;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;

public class MediaListFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    private RecyclerView recyclerView;
    private View rootView;
    private MediaListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    private List<News> newsList;
    private List<Stations> stationsList;
    private AdView mFAdViewBottom;
    private LinearLayout layoutAdBottom;
    /**
     * Read from the "id" argument in onCreate. newInstance always sets it, and both bindDataToList
     * and the click handler use it.
     */
    private Category cat;

    public static MediaListFragment newInstance(Category cat) {
        Bundle args = new Bundle();
        args.putSerializable("id", cat);
        MediaListFragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MediaListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cat = (Category) getArguments().getSerializable("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media_list, container, false);
        initGUI();
        initEvent();
        bindDataToList();
        initAd();
        return rootView;
    }

    private void initGUI() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutAdBottom = (LinearLayout) rootView.findViewById(R.id.layout_ad_bottom);
    }

    private void initEvent() {

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClicked(Object position, Object data) {

            int pos = (int) position;
            // pos indexes cat.getNews(), which is the same list the adapter and stationsList were
            // built from.
            News st = cat.getNews().get(pos);

            // This builds the same Stations as toStation would for this item.
            Stations stations = new Stations(st.getID(), st.getPost_title(), st.getArticleImage().getLarge(), st.getShort_content());

            // The media type is compared without regard to case, so "TV" also opens the video
            // player; every other value goes to the audio service.
            if (st.getMedia_type().equalsIgnoreCase("tv")) {
                st.getPost_content();
                Intent mIntent = new Intent(mActivity, TVPlayerActivity.class);
                mIntent.putExtra("STATIONS", stations);
                mActivity.startActivity(mIntent);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);

            } else {
                // The whole station list, not only the tapped item, is copied into the shared play
                // list, and playPos holds the tapped index. For example, a tap on the third row
                // sets playPos to 2. These static fields are set before the service is started.
                DataManager.isNewAdded = true;
                DataManager.arrayList_play.clear();
                DataManager.arrayList_play.addAll(stationsList);
                DataManager.playPos = pos;
                Intent intent = new Intent(mActivity, PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                mActivity.startService(intent);
            }
        }
    };

    private void bindDataToList() {
        newsList = new ArrayList<>();
        stationsList = new ArrayList<>();
        newsList = cat.getNews();
        // toStations keeps the order of newsList, so a position from the adapter indexes both
        // lists.
        stationsList = toStations(newsList);

        adapter = new MediaListAdapter(mActivity, newsList, onItemClickListener,cat);
        // Category id 46 gets a three-column grid; every other id gets a single vertical list.
        if (cat.getId() == 46) {
            gridLayoutManager = new GridLayoutManager(mActivity, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
    }

    private void initAd() {
        mFAdViewBottom = new AdView(getActivity(), getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        layoutAdBottom.addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();
    }

    /**
     * Builds one Stations per news item, in order, so the result has the same size and positions
     * as the input.
     */
    private List<Stations> toStations(List<News> st) {
        List<Stations> stations = new ArrayList<>();
        for (int i = 0; i < st.size(); i++) {
            News n = st.get(i);
            stations.add(toStation(n));
        }

        return stations;
    }

    private Stations toStation(News st) {
        Stations stations = new Stations(st.getID(), st.getPost_title(), st.getArticleImage().getLarge(), st.getShort_content());
        return stations;
    }

    @Override
    public void onDestroyView() {
        // Releases the banner created in initAd before the view hierarchy is torn down.
        mFAdViewBottom.destroy();
        super.onDestroyView();
    }
}
