/*
 * Holds a section header row in a list. Its single text view, txt_section, is looked up once when
 * the holder is created.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class SectionViewHolder extends RecyclerView.ViewHolder {

  public KHTextView txtSection;
  public SectionViewHolder(@NonNull View itemView) {
    super(itemView);
    txtSection = (KHTextView) itemView.findViewById(R.id.txt_section);
  }
}
