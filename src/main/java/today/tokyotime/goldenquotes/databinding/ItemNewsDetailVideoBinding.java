/*
 * Binds the item_news_detail_video layout: a FrameLayout root holding a fullscreen ImageView, an
 * InfoView, an inner FrameLayout and a WebView player. inflate creates the view tree and hands its
 * root to bind. bind resolves the four children in a fixed order and stops at the first one that
 * cannot be found. Callers then reach each child through the public final fields, and getRoot
 * returns the outer FrameLayout.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;

public final class ItemNewsDetailVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final InfoView infoView;

  /**
   * This is a child found by R.id.layout, distinct from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final WebView playerView;

  private ItemNewsDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnFullscreen, @NonNull InfoView infoView, @NonNull FrameLayout layout,
      @NonNull WebView playerView) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.infoView = infoView;
    this.layout = layout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item itself, not the parent, because attachToRoot is false; attaching
    // happens in the next step only on request.
    View root = inflater.inflate(R.layout.item_news_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailVideoBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in declaration order and id is overwritten before each one. For example,
      // if both info_view and player_view are missing, id still holds R.id.info_view at the break,
      // so only info_view is named.
      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.player_view;
      WebView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The outer view is cast to FrameLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new ItemNewsDetailVideoBinding((FrameLayout) rootView, btnFullscreen, infoView,
          layout, playerView);
    }
    // The id is turned into its "package:type/entry" name so the error identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
