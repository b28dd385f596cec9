/*
 * Holds one news list row: the clickable layout, title, date, category text, news image and a
 * HolderView placeholder. All of these are looked up once at construction for the adapter to bind.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.HolderView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class NewsViewHolder extends RecyclerView.ViewHolder {
  public View layout;
  public KHTextView txtTitle;
  public KHTextView txtDate;
  public ImageView imgNews;
  public HolderView holderView;
  public KHTextView txtCategory;
  public NewsViewHolder(@NonNull View itemView) {
    super(itemView);

    layout = itemView.findViewById(R.id.layout);
    txtTitle = (KHTextView) itemView.findViewById(R.id.txt_title);
    txtDate = (KHTextView) itemView.findViewById(R.id.txt_date);
    imgNews = (ImageView) itemView.findViewById(R.id.img_news);
    // The HolderView sits under the txt_holder id. Through its showInfo and hide methods, the
    // adapter can show or drop a placeholder overlay for the row.
    holderView = (HolderView) itemView.findViewById(R.id.txt_holder);
    txtCategory = (KHTextView) itemView.findViewById(R.id.txt_category);
  }
}
