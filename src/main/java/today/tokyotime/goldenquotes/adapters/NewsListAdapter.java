/*
 * Fills a paged news list in a RecyclerView with loading rows, an optional banner slider at the
 * top, section headers, ads and news rows. Null entries in the list stand for the loading row, and
 * position 0 becomes the banner header when isHasBanner is set. The activity, image options and
 * first-display listener come from BaseRecyclerAdapter. Taps on news rows go to the supplied
 * OnItemClickListener, while taps on banner slides open NewsDetailActivity directly.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Ads;
import today.tokyotime.goldenquotes.models.Item;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.Section;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.viewholders.AdViewHolder;
import today.tokyotime.goldenquotes.viewholders.HeaderViewHolder;
import today.tokyotime.goldenquotes.viewholders.LoadingViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsViewHolder;
import today.tokyotime.goldenquotes.viewholders.SectionViewHolder;
import today.tokyotime.goldenquotes.views.bannerslider.adapters.MainSliderAdapter;
import today.tokyotime.goldenquotes.views.bannerslider.event.OnSlideClickListener;

public class NewsListAdapter extends BaseRecyclerAdapter {
    /**
     * May hold null entries, each shown as a loading row. Held by reference, so its size is the
     * adapter's count.
     */
    private List<Item> newsList;
    private OnItemClickListener onItemClickListener;
    private List<News> banner;
    /**
     * When true, the row at position 0 shows the banner slider, not newsList.get(0), though that
     * entry still counts toward getItemCount.
     */
    private boolean isHasBanner = false;

    private String TAG = getClass().getSimpleName();
    private int VIEW_TYPE_LOADING = 0;
    private int VIEW_TYPE_NEWS = 1;
    private int VIEW_TYPE_HEADER = 2;
    private int VIEW_TYPE_AD = 3;
    private int VIEW_TYPE_SECTION = 4;

    public NewsListAdapter(Activity activity, List<Item> newsList, OnItemClickListener onItemClickListener, List<News> banner, boolean isHasBanner) {
        super(activity);
        this.newsList = newsList;
        this.onItemClickListener = onItemClickListener;
        this.banner = banner;
        this.isHasBanner = isHasBanner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The fallback is the news layout, used for VIEW_TYPE_NEWS and any code not matched here.
        if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == VIEW_TYPE_SECTION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
            return new SectionViewHolder(view);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsViewHolder) {
            // The article image must be present, since getLarge() is called on it without a check.
            final News news = (News) (newsList.get(position));
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            viewHolder.txtTitle.setText(news.getPost_title());
            viewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));
            ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), viewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be null; then taps do nothing. The row position is passed
                    // as both arguments.
                    if (onItemClickListener != null)
                        onItemClickListener.OnItemClicked(position, position);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // A new slider adapter is built each time the header row binds, from the current
            // banner list.
            MainSliderAdapter mainSliderAdapter = new MainSliderAdapter(banner, mActivity);
            viewHolder.slider.setAdapter(mainSliderAdapter);
            viewHolder.slider.setInterval(3000);
            viewHolder.slider.setLoopSlides(true);
            viewHolder.slider.setOnSlideClickListener(new OnSlideClickListener() {
                @Override
                public void onSlideClick(int position) {
                    Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                    // Sets the category on the shared banner item itself before sending it.
                    banner.get(position).setCategory(mActivity.getString(R.string.home));
                    intent.putExtra("data", banner.get(position));
                    mActivity.startActivity(intent);
                }
            });
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            Ads ads = (Ads) newsList.get(position);
            ImageLoader.getInstance().displayImage(ads.getSrc(), viewHolder.imgAd, mUmlOptions, eAnimateFirstListener);
        } else if (holder instanceof SectionViewHolder) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            Section section = (Section) newsList.get(position);
            viewHolder.txtSection.setText(section.getCategory().getName());
        }

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so a null entry shows as loading even at position 0 with a banner.
        if (newsList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        }

        // Position 0 ignores the item's own flags: it is either the banner header or a news row.
        if (position == 0) {
            if (isHasBanner) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_NEWS;
            }
        }


        // Section wins over ads when both flags are set; anything else is drawn as news and cast
        // to News when bound.
        if (newsList.get(position).isSection()) {
            return VIEW_TYPE_SECTION;
        } else if (newsList.get(position).isAds()) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_NEWS;
        }
    }
}
