package today.tokyotime.goldenquotes.views.bannerslider.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The slides a Slider shows: how many, and the view of each.
 */
public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract View getView(ViewGroup parent, int position);
}
