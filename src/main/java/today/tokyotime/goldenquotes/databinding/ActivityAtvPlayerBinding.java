/*
 * Wraps the views of the activity_atv_player layout so callers get typed, non-null references
 * instead of repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind casts the root, looks up each required child by id and builds one immutable holder
 * through the private constructor. The root is exposed twice, through getRoot and as
 * activityMediaList. If a required child is absent, bind throws instead of returning a partial
 * binding, so every public field is set once a binding exists.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;

public final class ActivityAtvPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * has no id of its own to check.
   */
  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final ImageButton imgSound;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final FrameLayout videoSurfaceFrame;

  /**
   * Private, so instances come only from bind after every child has been found; the final fields
   * are never reassigned.
   */
  private ActivityAtvPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull LinearLayout bannerBottomContainer,
      @NonNull LinearLayout bannerContainer, @NonNull ImageButton imgPlay,
      @NonNull ImageButton imgSound, @NonNull LinearLayout layoutAdBottom,
      @NonNull LinearLayout layoutAdTop, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutControls, @NonNull SurfaceView videoSurface,
      @NonNull FrameLayout videoSurfaceFrame) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerContainer = bannerContainer;
    this.imgPlay = imgPlay;
    this.imgSound = imgSound;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.layoutBottom = layoutBottom;
    this.layoutControls = layoutControls;
    this.videoSurface = videoSurface;
    this.videoSurfaceFrame = videoSurfaceFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_atv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtvPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    LinearLayout activityMediaList = (LinearLayout) rootView;

    // Checks run in the listed order and the first absent id wins: if both img_play and img_sound
    // are missing, the message names only img_play.
    int id;
    missingId: {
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

      id = R.id.img_play;
      ImageButton imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageButton imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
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

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.video_surface_frame;
      FrameLayout videoSurfaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceFrame == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and activityMediaList are the same
      // LinearLayout instance. A root of another type already failed with ClassCastException at
      // the first cast.
      return new ActivityAtvPlayerBinding((LinearLayout) rootView, activityMediaList,
          bannerBottomContainer, bannerContainer, imgPlay, imgSound, layoutAdBottom, layoutAdTop,
          layoutBottom, layoutControls, videoSurface, videoSurfaceFrame);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
