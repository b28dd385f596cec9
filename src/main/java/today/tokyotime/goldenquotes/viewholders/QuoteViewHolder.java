/*
 * Holds one quote list row. The row has an author strip with a round avatar and a bold name, the
 * quote text, date and category, a news image with a play button, a bold video title, and a
 * HolderView placeholder. Every view is looked up once at construction; the placeholder's padding
 * is fixed there too.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.HolderView;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class QuoteViewHolder extends RecyclerView.ViewHolder {

  public View layout;
  public LinearLayout layoutUser;
  public CircleImageView imgAuthor;
  public KHTextView txtTitle;
  public KHTextView txtDate;
  public KHBTextView txtName;
  public KHBTextView txtVideoTitle;
  public ImageView imgNews;
  public ImageView btnPlay;
  public HolderView txtHolder;
  public KHTextView txtCategory;
  public QuoteViewHolder(@NonNull View itemView) {
    super(itemView);
    layout = itemView.findViewById(R.id.layout);
    layoutUser = (LinearLayout) itemView.findViewById(R.id.layout_user);
    imgAuthor = (CircleImageView) itemView.findViewById(R.id.img_author);
    txtTitle = (KHTextView) itemView.findViewById(R.id.txt_title);
    txtDate = (KHTextView) itemView.findViewById(R.id.txt_date);
    imgNews = (ImageView) itemView.findViewById(R.id.img_news);
    // The bold name view is bound to the txt_author id.
    txtName = (KHBTextView) itemView.findViewById(R.id.txt_author);
    btnPlay = (ImageView) itemView.findViewById(R.id.btn_play);
    txtHolder = (HolderView) itemView.findViewById(R.id.txt_holder);
    txtVideoTitle = (KHBTextView) itemView.findViewById(R.id.txt_video_title);
    txtCategory = (KHTextView) itemView.findViewById(R.id.txt_category);
    // HolderView.setPadding pads only the left and right of its autofit text, by 60 pixels,
    // keeping placeholder text off the row edges. Top and bottom padding are set to 0.
    txtHolder.setPadding(60);
  }
}
