/*
 * Inflates or binds the item_news_detail_text layout and keeps a typed reference to its one
 * KHTextView child, txtContent, beside the LinearLayout root. Both inflate overloads end in bind.
 * bind looks up the child once, so callers can read the field directly instead of searching the
 * tree. If the child is absent, bind throws before any binding object exists.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class ItemNewsDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHTextView txtContent;

  private ItemNewsDetailTextBinding(@NonNull LinearLayout rootView,
      @NonNull KHTextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params, but the call
    // returns the inflated view, not the parent. Attaching is done separately below so that bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.item_news_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailTextBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtContent;
      // The lookup searches the root's descendants, so the id must sit on a child, not on the
      // root.
      KHTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemNewsDetailTextBinding((LinearLayout) rootView, txtContent);
    }
    // getResourceName gives the full "package:type/entry" name, so the message ends in something
    // like ":id/txtContent" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
