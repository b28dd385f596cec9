/*
 * Holds one text row of a news-detail list. It looks up the txtContent text view once when the
 * holder is built, so the adapter can bind text without searching the row again.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class NewsDetailTextViewHolder extends RecyclerView.ViewHolder {

  public KHTextView textView;
  public NewsDetailTextViewHolder(@NonNull View itemView) {
    super(itemView);

    textView = itemView.findViewById(R.id.txtContent);

  }
}
