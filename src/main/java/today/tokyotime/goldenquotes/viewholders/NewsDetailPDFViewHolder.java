/*
 * Holds the bold text view that serves as the read button of a PDF item on a detail page, found
 * once by id.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public class NewsDetailPDFViewHolder extends RecyclerView.ViewHolder {

    public KHBTextView btnRead;

    public NewsDetailPDFViewHolder(View view) {
        super(view);
        btnRead = view.findViewById(R.id.btn_read);
    }

}
