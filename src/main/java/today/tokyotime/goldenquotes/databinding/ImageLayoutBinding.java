/*
 * Binds the image_layout tree, a FrameLayout root holding a clear button and a TouchImageView.
 * inflate builds the tree and hands it to bind. bind checks btnClear and then imgImage, and
 * returns a binding only when both are present.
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

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.TouchImageView;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TouchImageView imgImage;

  private ImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull TouchImageView imgImage) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters during inflation. Attaching happens only
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // btnClear is searched first, so when both views are absent the error names btnClear.
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.imgImage;
      TouchImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      // After both lookups succeed, a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new ImageLayoutBinding((FrameLayout) rootView, btnClear, imgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
