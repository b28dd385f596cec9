/*
 * Inflates or binds the item_news_detail_title layout and holds its LinearLayout root with a
 * single KHBTextView child, txtContent. The inflate overloads delegate to bind, which resolves the
 * child once and either builds the binding or throws naming the missing id. getRoot hands back the
 * exact view that bind was given, so adding that view to a parent shows this item.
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
import today.tokyotime.goldenquotes.views.KHBTextView;

public final class ItemNewsDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHBTextView txtContent;

  private ItemNewsDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull KHBTextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root rather than the parent; when
    // the caller asks to attach, addView below does it explicitly.
    View root = inflater.inflate(R.layout.item_news_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailTitleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtContent;
      // The id matches the one used by the text item binding, yet here the child is read as a
      // KHBTextView. The type is fixed by this layout alone.
      KHBTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNewsDetailTitleBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resolved resource name of the id that was being looked up
    // when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
