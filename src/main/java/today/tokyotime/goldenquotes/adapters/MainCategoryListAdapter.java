/*
 * Binds each Category to an inflated item_author row: its name, a post count label and an icon
 * loaded by URL with the cached options. categoryList is kept by reference, so getItemCount
 * follows later changes to the caller's list.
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
import today.tokyotime.goldenquotes.viewholders.MainCategoryViewHolder;

/**
 * Category grid cells on the author row layout: icon, name and post count. A tap passes the
 * Integer position.
 */
public class MainCategoryListAdapter extends BaseRecyclerAdapter {

    private List<Category> categoryList;
    private OnItemClickListener onItemClickListener;

    public MainCategoryListAdapter(Activity activity, List<Category> categoryList, OnItemClickListener onItemClickListener) {
        super(activity);
        this.categoryList = categoryList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author, parent, false);
        return new MainCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Category category = categoryList.get(position);
        // The cast holds because onCreateViewHolder only creates MainCategoryViewHolder.
        MainCategoryViewHolder viewHolder = (MainCategoryViewHolder) holder;
        viewHolder.txtName.setText(category.getName());
        // The label is the count followed by a fixed English word, e.g. 12 becomes "12 Posts".
        viewHolder.txtNumberOfPost.setText(category.getPost_count() + " Posts");
        ImageLoader.getInstance().displayImage(category.getIcon(), viewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
        // A new listener is set on each bind, capturing this bind's position; both arguments of
        // OnItemClicked get that position, and with a null listener the tap does nothing.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClicked(position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
