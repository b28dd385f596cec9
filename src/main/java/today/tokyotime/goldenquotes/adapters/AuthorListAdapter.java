/*
 * Feeds a RecyclerView with one row per author, showing the name, post count and avatar. Every row
 * uses the same author layout, and a tap hands the row position to the listener given at
 * construction. The adapter keeps the list it was given, and getItemCount reads that list's size
 * on each call.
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
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.viewholders.AuthorViewHolder;

public class AuthorListAdapter extends BaseRecyclerAdapter {

    private String TAG = getClass().getSimpleName();

    private List<Author> authorList;
    private OnItemClickListener onItemClickListener;


    public AuthorListAdapter(Activity aActivity, List<Author> authorList, OnItemClickListener onItemClickListener) {
        super(aActivity);
        this.authorList = authorList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {


            // No view type is checked, so every row gets an AuthorViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author, parent, false);
            return new AuthorViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AuthorViewHolder) {
            Author model = authorList.get(position);
            AuthorViewHolder authorViewHolder = (AuthorViewHolder) holder;
            authorViewHolder.txtName.setText(model.getName());
            // The count gets a fixed suffix, so 12 reads "12 Posts" and 1 reads "1 Posts".
            authorViewHolder.txtPostCount.setText(model.getPosts_count() + " Posts");
            ImageLoader.getInstance().displayImage(model.getImage(), authorViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);
            authorViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no listener was given; otherwise the position is
                    // passed as both arguments.
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }

                }
            });
        }



    }

    @Override
    public int getItemCount() {
        return authorList.size();
    }


}
