/*
 * Caches the views of a gallery post row: a user header with the author image, name and date; five
 * image slots; a "more" label; and a category label. Everything is looked up once, in the
 * constructor, so an adapter can rebind recycled rows cheaply.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public View layout;
    public LinearLayout layoutUser;
    public CircleImageView imgAuthor;
    public KHTextView txtDate;
    public KHBTextView txtName;
    public KHMoulTextView txtMore;
    /**
     * There are always five slots; how many of them show an image is decided by the code that
     * binds the row.
     */
    public ImageView img1,img2,img3,img4,img5;
    public KHTextView txtCategory;

    public GalleryViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        layoutUser = view.findViewById(R.id.layout_user);
        imgAuthor = (CircleImageView) view.findViewById(R.id.img_author);
        txtDate = (KHTextView) view.findViewById(R.id.txt_date);
        // With no explicit cast, findViewById's type is inferred from the field, so a different
        // widget type under this id fails with ClassCastException at this assignment.
        txtName = view.findViewById(R.id.txt_author);
        txtMore = view.findViewById(R.id.txt_more);
        img1 = view.findViewById(R.id.img_image_1);
        img2 = view.findViewById(R.id.img_image_2);
        img3 = view.findViewById(R.id.img_image_3);
        img4 = view.findViewById(R.id.img_image_4);
        img5 = view.findViewById(R.id.img_image_5);
        txtCategory = view.findViewById(R.id.txt_category);
    }
}
