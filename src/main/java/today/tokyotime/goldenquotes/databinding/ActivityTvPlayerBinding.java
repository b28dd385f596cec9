/*
 * Gives typed access to the activity_tv_player layout: a LinearLayout root, a PlayerView, a
 * FrameLayout named content, a Banner, an Mrec and several LinearLayout containers. inflate builds
 * the tree detached, optionally adds it to parent, then passes it to bind, which resolves eight
 * children by id in order. activityMediaList is not looked up but is the root view itself, so it
 * and getRoot() return the same object.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import today.tokyotime.goldenquotes.R;

public final class ActivityTvPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Banner startAppMrec;

  @NonNull
  public final Mrec startAppMrecBottom;

  private ActivityTvPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull LinearLayout bannerBottomContainer,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout content,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdTop,
      @NonNull LinearLayout layoutBottom, @NonNull PlayerView playerView,
      @NonNull Banner startAppMrec, @NonNull Mrec startAppMrecBottom) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerContainer = bannerContainer;
    this.content = content;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.layoutBottom = layoutBottom;
    this.playerView = playerView;
    this.startAppMrec = startAppMrec;
    this.startAppMrecBottom = startAppMrecBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, so bind receives that root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_tv_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child id is present; no id is assigned for this field because it comes
      // from the root itself.
      LinearLayout activityMediaList = (LinearLayout) rootView;
      // Each step first stores the id, then looks it up, so when a lookup returns null the labeled
      // break leaves id pointing at that view for the error message.
      id = R.id.banner_bottom_container;
      LinearLayout bannerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.layout_ad_top;
      LinearLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      id = R.id.startAppMrecBottom;
      // Typed as Mrec while startAppMrec above is a Banner; a view with this id but of another
      // class fails the assignment with ClassCastException.
      Mrec startAppMrecBottom = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrecBottom == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both the root field and activityMediaList receive
      // that same LinearLayout.
      return new ActivityTvPlayerBinding((LinearLayout) rootView, activityMediaList,
          bannerBottomContainer, bannerContainer, content, layoutAdBottom, layoutAdTop,
          layoutBottom, playerView, startAppMrec, startAppMrecBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
