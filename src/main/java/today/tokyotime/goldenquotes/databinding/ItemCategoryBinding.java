/*
 * Binds the item_category layout, a CardView root with a circular image, a LinearLayout and a text
 * view. inflate builds the tree and passes it to bind. bind finds img_author, layout and
 * txt_author in that order, returning the binding only when all three exist.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final KHBTextView txtAuthor;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CircleImageView imgAuthor,
      @NonNull LinearLayout layout, @NonNull KHBTextView txtAuthor) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.layout = layout;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while inflating. addView is the only attach step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // For example, with img_author and layout present but txt_author absent, id ends as
    // R.id.txt_author and the message names it.
    missingId: {
      id = R.id.img_author;
      CircleImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.layout;
      // Here layout is declared as a LinearLayout, whereas ItemAuthorBinding and
      // ItemAuthorHeaderBinding read the same ID as a FrameLayout. The type of the view in
      // item_category must match this declaration or the assignment throws ClassCastException.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_author;
      KHBTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      // A root that is not a CardView fails here, but only once all three children have been
      // found.
      return new ItemCategoryBinding((CardView) rootView, imgAuthor, layout, txtAuthor);
    }
    // The numeric ID is turned into its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
