/*
 * Gives typed access to the activity_splash_screen layout: a FrameLayout root with an ImageView
 * under btn_close, a ScaleImageView and a FrameLayout under layout_ad. Every holder is created
 * through bind, called either directly on an existing tree or from inflate. The private
 * constructor is reached only after all three lookups succeed.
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
import today.tokyotime.goldenquotes.views.ScaleImageView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ScaleImageView imgSplash;

  @NonNull
  public final FrameLayout layoutAd;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ScaleImageView imgSplash, @NonNull FrameLayout layoutAd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgSplash = imgSplash;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The generic lookup returns the type on the left, so a view with this id but another class
      // fails here with ClassCastException rather than returning null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Lookups run in declared order and stop at the first null, so if both btn_close and
      // img_splash are absent only btn_close is reported.
      id = R.id.img_splash;
      ScaleImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The cast to FrameLayout must match the layout's top element.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, btnClose, imgSplash, layoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
