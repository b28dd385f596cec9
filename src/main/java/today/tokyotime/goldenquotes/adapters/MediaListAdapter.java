/*
 * Binds News stations to rows whose layout depends on the adapter's category, not on the item: id
 * 46 inflates item_tv with TVViewHolder, any other id item_media with MediaViewHolder. Both kinds
 * show the post title and the large article image with the cached options, and the whole row view
 * takes the tap.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.viewholders.MediaViewHolder;
import today.tokyotime.goldenquotes.viewholders.TVViewHolder;

/**
 * Stations of a media category: grid cells (item_tv) for category 46, list rows otherwise. A tap
 * passes the Integer position.
 */
public class MediaListAdapter extends BaseRecyclerAdapter {

    private List<News> newsList;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; getItemViewType is not overridden, so every row of one adapter uses
     * the same layout.
     */
    private Category category;

    public MediaListAdapter(Activity activity, List<News> newsList, OnItemClickListener onItemClickListener, Category category) {
        super(activity);
        this.newsList = newsList;
        this.onItemClickListener = onItemClickListener;
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example a category with id 46 gives item_tv cells, one with id 12 gives item_media
        // rows.
        if (category.getId() == 46) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv, parent, false);
            return new TVViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        News news = newsList.get(position);
        // Built on each bind and shared by both branches; it captures this bind's position and
        // ignores taps when no listener was given.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClicked(position, position);
                }
            }
        };
        // Dispatch is by holder class, which onCreateViewHolder picked from the category id.
        if (holder instanceof TVViewHolder) {
            TVViewHolder viewHolder = (TVViewHolder) holder;
            viewHolder.txtName.setText(news.getPost_title());
            // Each News must carry an ArticleImage here, since getLarge is called on it directly.
            ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), viewHolder.imgIcon, mUmlOptions, eAnimateFirstListener);
            viewHolder.view.setOnClickListener(onClickListener);
        } else {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            viewHolder.txtName.setText(news.getPost_title());
            ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), viewHolder.imgIcon, mUmlOptions, eAnimateFirstListener);
            viewHolder.view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // newsList is read live, so its current size decides the row count.
        return newsList.size();
    }
}
