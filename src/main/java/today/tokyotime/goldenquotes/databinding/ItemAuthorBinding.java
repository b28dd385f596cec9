/*
 * Binds the item_author layout, a CardView root holding an author image, a FrameLayout and two
 * text views. inflate builds the tree and passes it to bind. bind resolves img_author, layout,
 * txt_author and txt_number_of_post in that order, and either returns a fully populated binding or
 * throws naming the first absent ID.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final KHBTextView txtAuthor;

  @NonNull
  public final KHTextView txtNumberOfPost;

  private ItemAuthorBinding(@NonNull CardView rootView, @NonNull ImageView imgAuthor,
      @NonNull FrameLayout layout, @NonNull KHBTextView txtAuthor,
      @NonNull KHTextView txtNumberOfPost) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.layout = layout;
    this.txtAuthor = txtAuthor;
    this.txtNumberOfPost = txtNumberOfPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation. addView runs only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // For example, if img_author is found but layout is missing, id stays R.id.layout, txt_author
    // and txt_number_of_post are never searched, and the message names layout.
    missingId: {
      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.layout;
      // The shared ID R.id.layout is read as a FrameLayout here. The found view is cast on
      // assignment, so a view of another type with that ID throws ClassCastException instead of
      // reaching the missing-view message.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_author;
      KHBTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_number_of_post;
      KHTextView txtNumberOfPost = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfPost == null) {
        break missingId;
      }

      // The root must be a CardView; the cast runs only after all four children are found.
      return new ItemAuthorBinding((CardView) rootView, imgAuthor, layout, txtAuthor,
          txtNumberOfPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
