/*
 * Binds the item_quote layout, a CardView root with eleven required children: play button, author
 * avatar, news image, two LinearLayouts, several KH text views, a HolderView and a video title.
 * inflate produces the tree and passes its root to bind. bind fills the children one by one and
 * gives up on the first absent id. On success every field is non-null and fixed for the binding's
 * lifetime. getRoot returns the CardView, the view to add to a list or parent.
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
import today.tokyotime.goldenquotes.views.HolderView;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class ItemQuoteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is CardView, so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgNews;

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

  /**
   * Despite its txt prefix, this field is typed HolderView, not a text view; the type comes from
   * the layout.
   */
  @NonNull
  public final HolderView txtHolder;

  @NonNull
  public final KHTextView txtTitle;

  @NonNull
  public final KHBTextView txtVideoTitle;

  private ItemQuoteBinding(@NonNull CardView rootView, @NonNull ImageView btnPlay,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgNews,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutUser,
      @NonNull KHBTextView txtAuthor, @NonNull KHTextView txtCategory,
      @NonNull KHTextView txtDate, @NonNull HolderView txtHolder, @NonNull KHTextView txtTitle,
      @NonNull KHBTextView txtVideoTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgAuthor = imgAuthor;
    this.imgNews = imgNews;
    this.layout = layout;
    this.layoutUser = layoutUser;
    this.txtAuthor = txtAuthor;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtHolder = txtHolder;
    this.txtTitle = txtTitle;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView itself, which bind needs; the optional
    // attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Eleven lookups follow in the same order as the fields. Each sets id first, so a break
      // leaves id on the child that failed. For example, if txt_date is the only child absent, the
      // seven lookups before it succeed, the eighth breaks, and the message names txt_date.
      // Children after the first missing one are never looked up, so only one missing id is
      // reported per call.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_author;
      CircleImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_news;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      // R.id.layout is searched among the CardView's descendants, so it names an inner
      // LinearLayout, not the card root.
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

      id = R.id.txt_holder;
      HolderView txtHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtHolder == null) {
        break missingId;
      }

      id = R.id.txt_title;
      KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      KHBTextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast requires the root to be a
      // CardView, otherwise ClassCastException is thrown here.
      return new ItemQuoteBinding((CardView) rootView, btnPlay, imgAuthor, imgNews, layout,
          layoutUser, txtAuthor, txtCategory, txtDate, txtHolder, txtTitle, txtVideoTitle);
    }
    // Converts the failing id to its full resource name so the exception states which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
