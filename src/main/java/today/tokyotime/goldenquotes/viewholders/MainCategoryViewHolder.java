/*
 * Caches the container, image, bold name and post-count text of a main category row for reuse when
 * it is rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class MainCategoryViewHolder extends RecyclerView.ViewHolder {
    public View layout;
    public ImageView imgNews;
    public KHBTextView txtName;
    public KHTextView txtNumberOfPost;

    public MainCategoryViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        // These lookups use the img_author, txt_author and txt_number_of_post ids, so the category
        // layout must declare those ids.
        imgNews = (ImageView) view.findViewById(R.id.img_author);
        txtName = (KHBTextView) view.findViewById(R.id.txt_author);
        txtNumberOfPost = (KHTextView) view.findViewById(R.id.txt_number_of_post);
    }
}
