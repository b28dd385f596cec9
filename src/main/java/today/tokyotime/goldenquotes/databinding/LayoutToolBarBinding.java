/*
 * Inflates layout_tool_bar, or wraps an existing view whose root is an AppBarLayout, and binds two
 * FrameLayouts, an image and a title text view into final fields. The inflate overloads pass the
 * view tree to bind. bind looks up the four IDs in order and calls the private constructor only
 * once all four are found. The first absent ID ends binding with a NullPointerException that names
 * it.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public final class LayoutToolBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnTv;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final KHMoulTextView txtTitle;

  private LayoutToolBarBinding(@NonNull AppBarLayout rootView, @NonNull FrameLayout btnLeft,
      @NonNull FrameLayout btnTv, @NonNull ImageView imgLeft, @NonNull KHMoulTextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnTv = btnTv;
    this.imgLeft = imgLeft;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Order is btn_left, btn_tv, img_left, txt_title. For example, if btn_tv is missing, btn_left
    // is found, id stays at btn_tv, and img_left and txt_title are never looked up.
    missingId: {
      id = R.id.btn_left;
      FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      FrameLayout btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.txt_title;
      KHMoulTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. If it is not an AppBarLayout, a
      // ClassCastException is thrown instead of the missing-view error.
      return new LayoutToolBarBinding((AppBarLayout) rootView, btnLeft, btnTv, imgLeft, txtTitle);
    }
    // The resource name has the form package:type/entry, for example "<package>:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
