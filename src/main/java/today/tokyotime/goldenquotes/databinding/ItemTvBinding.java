/*
 * Binds the item_tv layout: a CardView root containing an icon ImageView, a SquareLayout and a
 * KHTextView name label. inflate creates the tree and hands the root to bind. bind resolves
 * img_icon, layout and txt_name in that order and stops at the first missing one. A successful
 * bind exposes all three children as non-null final fields, with the CardView available from
 * getRoot.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;
import today.tokyotime.goldenquotes.views.SquareLayout;

public final class ItemTvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Found by R.id.layout among the card's descendants; it is a child SquareLayout, separate from
   * the CardView root.
   */
  @NonNull
  public final SquareLayout layout;

  @NonNull
  public final KHTextView txtName;

  private ItemTvBinding(@NonNull CardView rootView, @NonNull ImageView imgIcon,
      @NonNull SquareLayout layout, @NonNull KHTextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layout = layout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToRoot is false; this is the view bind
    // must receive, and optional attaching follows separately.
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Three lookups run in order, and each assigns id before searching. For example, if layout
      // is missing but img_icon exists, the second lookup breaks with id equal to R.id.layout, and
      // txt_name is never checked.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      SquareLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_name;
      KHTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root has to be a CardView, otherwise this cast throws ClassCastException.
      return new ItemTvBinding((CardView) rootView, imgIcon, layout, txtName);
    }
    // The failing id is resolved to its full resource name, so the exception names the exact child
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
