/*
 * Inflates layout_tool_bar_detail, or wraps a given view, and binds four clickable containers,
 * three images and a title text view into final fields. toolbar is the root AppBarLayout itself
 * rather than a child, so it and getRoot return one object. The inflate overloads hand the view
 * tree to bind. bind checks eight child IDs in a fixed order and builds the instance through the
 * private constructor only when all of them are present. The first missing ID ends binding with a
 * NullPointerException that carries its resource name.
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

import com.google.android.material.appbar.AppBarLayout;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public final class LayoutToolBarDetailBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout btnFavorite;

  @NonNull
  public final LinearLayout btnFont;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final KHMoulTextView txtTitle;

  private LayoutToolBarDetailBinding(@NonNull AppBarLayout rootView,
      @NonNull FrameLayout btnFavorite, @NonNull LinearLayout btnFont,
      @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight, @NonNull ImageView imgFavorite,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull AppBarLayout toolbar,
      @NonNull KHMoulTextView txtTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnFont = btnFont;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgFavorite = imgFavorite;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // This is the same AppBarLayout object that is stored in toolbar.
    return rootView;
  }

  @NonNull
  public static LayoutToolBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through addView below, while a non-null
    // parent still shapes layout parameters. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tool_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Lookups run btn_favorite, btn_font, btn_left, btn_right, img_favorite, img_left, img_right,
    // txt_title. For example, if only img_left is missing, the five IDs before it are found, the
    // break leaves id at img_left, and img_right and txt_title are never searched.
    missingId: {
      id = R.id.btn_favorite;
      FrameLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_font;
      LinearLayout btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btn_left;
      FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The root carries the toolbar ID, so it is cast rather than looked up. A root that is not
      // an AppBarLayout throws ClassCastException here, after img_right is found and before
      // txt_title is checked.
      AppBarLayout toolbar = (AppBarLayout) rootView;

      id = R.id.txt_title;
      KHMoulTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutToolBarDetailBinding((AppBarLayout) rootView, btnFavorite, btnFont, btnLeft,
          btnRight, imgFavorite, imgLeft, imgRight, toolbar, txtTitle);
    }
    // A missing btn_font, for example, gives "Missing required view with ID:
    // <package>:id/btn_font", using the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
