/*
 * Caches the container, icon and label of a menu row, looked up once by id, so recycled rows can
 * be rebound directly.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    public View layout;
    public ImageView imgMenu;
    public KHTextView txtMenu;

    public MenuViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        imgMenu = (ImageView) view.findViewById(R.id.img_menu);
        txtMenu = (KHTextView) view.findViewById(R.id.txt_menu);
    }
}
