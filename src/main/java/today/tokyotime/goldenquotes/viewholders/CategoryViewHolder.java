/*
 * Caches the container, round image and bold name of a category row for reuse when the row is
 * rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public View layout;
    public CircleImageView imgNews;
    public KHBTextView txtName;

    public CategoryViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        // The image and name are found under the img_author and txt_author ids, so a category
        // layout must use those ids.
        imgNews = (CircleImageView) view.findViewById(R.id.img_author);
        txtName = (KHBTextView) view.findViewById(R.id.txt_author);
    }
}
