/*
 * Caches the views of a media list row: an icon, a name, an info frame, a progress bar and a
 * playing indicator, looked up once for reuse when the row is rebound.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public View view;
    public ImageView imgIcon;
    public KHTextView txtName;
    public FrameLayout layout;
    public ProgressBar progressBar;
    public ImageView imgPlaying;

    public MediaViewHolder(View v) {
        super(v);
        // The field named view is the child with the layout id, not the root view passed in; the
        // root is still available as itemView.
        view = v.findViewById(R.id.layout);
        imgIcon = v.findViewById(R.id.img_icon);
        txtName = v.findViewById(R.id.txt_name);
        layout = v.findViewById(R.id.layout_info);
        progressBar = v.findViewById(R.id.progress_bar);
        imgPlaying = v.findViewById(R.id.img_playing);
    }
}
