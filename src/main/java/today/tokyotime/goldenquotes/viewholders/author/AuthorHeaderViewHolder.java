/*
 * Holds the header row of an author screen: a cover image, a round author avatar and the author
 * name in the KHBTextView bold font. Each view is looked up once at construction for the adapter
 * to fill.
 */
package today.tokyotime.goldenquotes.viewholders.author;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public class AuthorHeaderViewHolder extends RecyclerView.ViewHolder {

  public ImageView imgCover;
  public CircleImageView imgAuthor;
  public KHBTextView txtAuthor;
  public AuthorHeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
    imgAuthor = (CircleImageView) itemView.findViewById(R.id.img_author);
    txtAuthor = (KHBTextView) itemView.findViewById(R.id.txt_author);
  }
}
