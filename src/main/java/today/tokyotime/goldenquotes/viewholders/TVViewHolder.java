/*
 * Holds one TV list row: the clickable layout, an icon image and a name text view. Each is found
 * once by id at construction so binding does no repeated lookups.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class TVViewHolder extends RecyclerView.ViewHolder {

  public View view;
  public ImageView imgIcon;
  public KHTextView txtName;
  public TVViewHolder(@NonNull View itemView) {
    super(itemView);
    view = itemView.findViewById(R.id.layout);
    imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
    txtName = (KHTextView) itemView.findViewById(R.id.txt_name);
  }
}
