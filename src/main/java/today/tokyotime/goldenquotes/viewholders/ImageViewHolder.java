/*
 * Caches the card container, scaled image and category label of an image row, for reuse when the
 * row is rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;
import today.tokyotime.goldenquotes.views.ScaleImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public CardView layout;
    public ScaleImageView imgNews;
    public KHTextView txtCategory;

    public ImageViewHolder(View view) {
        super(view);
        // The field is a CardView, so the view with the layout id must be a CardView or this
        // assignment throws.
        layout = view.findViewById(R.id.layout);
        imgNews = (ScaleImageView) view.findViewById(R.id.img_image);
        txtCategory = view.findViewById(R.id.txt_category);
    }
}
