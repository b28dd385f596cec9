/*
 * Holds the ScaleImageView of an inline image item on a detail page, found once under the imgImage
 * id.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.ScaleImageView;

public class NewsDetailImageViewHolder extends RecyclerView.ViewHolder {

    public ScaleImageView scaleImageView;

    public NewsDetailImageViewHolder(View view) {
        super(view);
        scaleImageView = view.findViewById(R.id.imgImage);
    }

}
