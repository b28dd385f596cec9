/*
 * Caches the views of a learning-list row (container, image, bold title, content and category
 * text), looked up once so the row can be rebound without searching again.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class LearnViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public ImageView imgNews;
    public KHBTextView txtTitle;
    public KHTextView txtContent, txtCategory;

    public LearnViewHolder(View view) {
        super(view);
        // The layout view is assigned to a LinearLayout field, so that id must belong to a
        // LinearLayout in this row's layout.
        layout = view.findViewById(R.id.layout);
        imgNews = (ImageView) view.findViewById(R.id.img_news);
        txtTitle = (KHBTextView) view.findViewById(R.id.txt_title);
        txtContent = (KHTextView) view.findViewById(R.id.txt_content);
        txtCategory = view.findViewById(R.id.txt_category);
    }
}
