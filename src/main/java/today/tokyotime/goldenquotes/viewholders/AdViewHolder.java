/*
 * Holds the ScaleImageView for an ad row, looked up once when the holder is created, so binding
 * can reuse it.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.ScaleImageView;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public ScaleImageView imgAd;

    public AdViewHolder(View view) {
        super(view);

        imgAd = view.findViewById(R.id.img_ad);
    }

}
