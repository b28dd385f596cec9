/*
 * Binds the item_author_header layout, a LinearLayout root with a circular author image, a cover
 * image, a FrameLayout and a bold-styled text view. inflate creates the tree and calls bind. bind
 * checks img_author, img_cover, layout and txt_author in order, and throws on the first one
 * missing.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;

public final class ItemAuthorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final KHBTextView txtAuthor;

  private ItemAuthorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgCover,
      @NonNull FrameLayout layout, @NonNull KHBTextView txtAuthor) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgCover = imgCover;
    this.layout = layout;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root parent's layout parameters.
    // Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_author_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block, so id always names the earliest missing view in
    // the order below.
    missingId: {
      id = R.id.img_author;
      // img_author is read as a CircleImageView here, while ItemAuthorBinding reads the same ID as
      // a plain ImageView. Each binding casts to its own declared type, so only the view in the
      // inflated layout decides which cast succeeds.
      CircleImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout;
      // A view with ID layout that is not a FrameLayout fails this assignment with
      // ClassCastException rather than a null result.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_author;
      KHBTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every child check has passed.
      return new ItemAuthorHeaderBinding((LinearLayout) rootView, imgAuthor, imgCover, layout,
          txtAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
