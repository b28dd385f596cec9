/*
 * Wraps a loading-row view; it keeps no child references because nothing in the row is rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
