/*
 * Gives typed access to the seven required children of the activity_media layout, whose root is a
 * FrameLayout. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * child by id in a fixed order and leaves the labelled block at the first miss, throwing with that
 * id's resource name. Only when all children are present does it build the holder through the
 * private constructor. Fields are final and set once, so a binding always carries all seven views.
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
import androidx.viewpager.widget.ViewPager;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.tv_and_radio.views.PlayerView;
import today.tokyotime.goldenquotes.views.CustomTabLayout;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHBTextView;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutRadio;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final KHBTextView txtRadio;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityMediaBinding(@NonNull FrameLayout rootView, @NonNull InfoView infoView,
      @NonNull LinearLayout layoutAdTop, @NonNull LinearLayout layoutRadio,
      @NonNull PlayerView playerView, @NonNull CustomTabLayout tabLayout,
      @NonNull KHBTextView txtRadio, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.layoutAdTop = layoutAdTop;
    this.layoutRadio = layoutRadio;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.txtRadio = txtRadio;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a requested attach is done by parent.addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Lookups run from info_view to view_pager. If layout_radio and txt_radio are both absent,
    // only layout_radio is reported, because the first break ends the block.
    missingId: {
      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_ad_top;
      LinearLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      id = R.id.layout_radio;
      LinearLayout layoutRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_radio;
      KHBTextView txtRadio = ViewBindings.findChildViewById(rootView, id);
      if (txtRadio == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of the wrong type is detected only after
      // all seven children were found.
      return new ActivityMediaBinding((FrameLayout) rootView, infoView, layoutAdTop, layoutRadio,
          playerView, tabLayout, txtRadio, viewPager);
    }
    // id keeps the value assigned just before the failed lookup, since each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
