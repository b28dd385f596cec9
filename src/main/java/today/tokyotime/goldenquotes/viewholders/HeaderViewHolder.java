/*
 * Holds the banner Slider of a header row, looked up once when the holder is created.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.bannerslider.Slider;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public Slider slider;

    public HeaderViewHolder(View view) {
        super(view);
        slider = view.findViewById(R.id.slider);
    }
}
