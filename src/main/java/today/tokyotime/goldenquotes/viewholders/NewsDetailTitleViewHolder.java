/*
 * Holds one title row of a news-detail list. It uses the same txtContent id as the text row, but
 * the view is a KHBTextView, which sets the FontBold.ttf typeface.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public class NewsDetailTitleViewHolder extends RecyclerView.ViewHolder {

  public KHBTextView textView;
  public NewsDetailTitleViewHolder(@NonNull View itemView) {
    super(itemView);

    textView = itemView.findViewById(R.id.txtContent);

  }
}
