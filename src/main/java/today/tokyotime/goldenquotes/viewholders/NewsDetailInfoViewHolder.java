/*
 * Holds the date text and share button of a detail page's info item, looked up once by id.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public class NewsDetailInfoViewHolder extends RecyclerView.ViewHolder {

    public KHTextView txtDate;
    public LinearLayout btnShare;

    public NewsDetailInfoViewHolder(View view) {
        super(view);
        txtDate = view.findViewById(R.id.txtDate);
        // The share button is a LinearLayout and not a Button, so taps rely on a click listener
        // set on that container.
        btnShare = view.findViewById(R.id.btnShare);
    }

}
