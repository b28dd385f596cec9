/*
 * Caches the views of an author row (container, image, name and post count), found once by id, so
 * an adapter can rebind recycled rows without looking them up again.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class AuthorViewHolder extends RecyclerView.ViewHolder {
    public View layout;
    public ImageView imgAuthor;
    public KHBTextView txtName;
    public KHTextView txtPostCount;

    public AuthorViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        // These casts require the layout to use matching widget types under these ids; a mismatch
        // throws ClassCastException here.
        imgAuthor = (ImageView) view.findViewById(R.id.img_author);
        txtName = (KHBTextView) view.findViewById(R.id.txt_author);
        txtPostCount = (KHTextView) view.findViewById(R.id.txt_number_of_post);
    }
}
