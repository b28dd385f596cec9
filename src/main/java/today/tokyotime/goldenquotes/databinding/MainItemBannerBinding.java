/*
 * Inflates main_item_banner, or wraps an existing view, and binds its banner image and two text
 * views, date and title, into final fields under a LinearLayout root. inflate passes the view tree
 * to bind, which looks up img_banner, txt_date and txt_title in that order. The private
 * constructor runs only when all three are found, and otherwise the first absent ID is reported in
 * a NullPointerException.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class MainItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final KHTextView txtDate;

  @NonNull
  public final KHTextView txtTitle;

  private MainItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBanner,
      @NonNull KHTextView txtDate, @NonNull KHTextView txtTitle) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // For example, if txt_date is missing, img_banner is found, the break leaves id at txt_date,
    // and txt_title is never looked up.
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.txt_date;
      KHTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. If it is not a LinearLayout, a
      // ClassCastException is thrown instead of the missing-view error.
      return new MainItemBannerBinding((LinearLayout) rootView, imgBanner, txtDate, txtTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing txt_title gives a message
    // ending in ":id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
