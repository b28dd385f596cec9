/*
 * Binds the item_gallery layout, a CardView root with a circular author image, five numbered image
 * slots, two LinearLayouts and four text views. Either inflate overload creates the tree and
 * passes it to bind. bind checks all twelve children in a fixed order: the author image, images
 * one to five, layout, layout_user, txt_author, txt_category, txt_date and txt_more. It constructs
 * the binding only when every lookup succeeds. The first missing ID ends the search and is
 * reported by name in a NullPointerException, so a held binding never has an unset view.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgImage1;

  @NonNull
  public final ImageView imgImage2;

  @NonNull
  public final ImageView imgImage3;

  @NonNull
  public final ImageView imgImage4;

  @NonNull
  public final ImageView imgImage5;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final KHBTextView txtAuthor;

  @NonNull
  public final KHTextView txtCategory;

  @NonNull
  public final KHTextView txtDate;

  @NonNull
  public final KHMoulTextView txtMore;

  /**
   * Takes the root plus twelve child references in the same order bind finds them. It is private,
   * so every instance passes through bind's null checks first.
   */
  private ItemGalleryBinding(@NonNull CardView rootView, @NonNull CircleImageView imgAuthor,
      @NonNull ImageView imgImage1, @NonNull ImageView imgImage2, @NonNull ImageView imgImage3,
      @NonNull ImageView imgImage4, @NonNull ImageView imgImage5, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutUser, @NonNull KHBTextView txtAuthor,
      @NonNull KHTextView txtCategory, @NonNull KHTextView txtDate,
      @NonNull KHMoulTextView txtMore) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgImage1 = imgImage1;
    this.imgImage2 = imgImage2;
    this.imgImage3 = imgImage3;
    this.imgImage4 = imgImage4;
    this.imgImage5 = imgImage5;
    this.layout = layout;
    this.layoutUser = layoutUser;
    this.txtAuthor = txtAuthor;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters during inflation. Attaching is a separate addView call
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // One int tracks progress through the twelve lookups. Its value at a break is the ID that came
    // back null, and no later view is searched.
    missingId: {
      id = R.id.img_author;
      CircleImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      // The image slots are checked in number order, so if img_image_3 is absent the error names
      // img_image_3 even when slots 4 and 5 are also missing.
      id = R.id.img_image_1;
      ImageView imgImage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage1 == null) {
        break missingId;
      }

      id = R.id.img_image_2;
      ImageView imgImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage2 == null) {
        break missingId;
      }

      id = R.id.img_image_3;
      ImageView imgImage3 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage3 == null) {
        break missingId;
      }

      id = R.id.img_image_4;
      ImageView imgImage4 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage4 == null) {
        break missingId;
      }

      id = R.id.img_image_5;
      ImageView imgImage5 = ViewBindings.findChildViewById(rootView, id);
      if (imgImage5 == null) {
        break missingId;
      }

      // layout is read as a LinearLayout here, like in ItemCategoryBinding. A view of another type
      // under this ID fails the assignment with ClassCastException rather than breaking out.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.txt_author;
      KHBTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_category;
      KHTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_date;
      KHTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // txt_more is the last lookup, so reaching the return below means all twelve children exist.
      id = R.id.txt_more;
      KHMoulTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root cast to CardView runs only now; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new ItemGalleryBinding((CardView) rootView, imgAuthor, imgImage1, imgImage2, imgImage3,
          imgImage4, imgImage5, layout, layoutUser, txtAuthor, txtCategory, txtDate, txtMore);
    }
    // The failing numeric ID is resolved to its resource name so the exception names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
