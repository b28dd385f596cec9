/*
 * Looks up the zoomable image and a bold text view of a detail page once, so they can be reused
 * when the page is rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.TouchImageView;

/**
 * Full-screen image page, shown in a zoomable TouchImageView.
 */
public class NewsDetailImageFullViewHolder extends RecyclerView.ViewHolder {

    public TouchImageView touchImageView;
    public KHBTextView txtView;

    public NewsDetailImageFullViewHolder(View view) {
        super(view);
        // The imgImage id is also read by NewsDetailImageViewHolder as a ScaleImageView, so each
        // layout must put the matching widget type under it.
        touchImageView = view.findViewById(R.id.imgImage);
        txtView = view.findViewById(R.id.txt_view);
    }

}
