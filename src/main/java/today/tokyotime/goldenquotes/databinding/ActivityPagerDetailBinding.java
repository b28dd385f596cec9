/*
 * Binds the activity_pager_detail layout: a LinearLayout root holding two banner containers, an
 * InfoView, a CustomTabLayout and a ViewPager. inflate builds the tree and hands the root to bind.
 * bind finds the five children in order and throws for the first one absent; otherwise it
 * constructs the immutable holder. getRoot returns the bound root.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.CustomTabLayout;
import today.tokyotime.goldenquotes.views.InfoView;

public final class ActivityPagerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerTopContainer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from bind with all five views present.
   */
  private ActivityPagerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerBottomContainer, @NonNull LinearLayout bannerTopContainer,
      @NonNull InfoView infoView, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerTopContainer = bannerTopContainer;
    this.infoView = infoView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagerDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the child that was not
    // found, for example tab_layout if the CustomTabLayout is missing.
    missingId: {
      id = R.id.banner_bottom_container;
      LinearLayout bannerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomContainer == null) {
        break missingId;
      }

      id = R.id.banner_top_container;
      LinearLayout bannerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopContainer == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityPagerDetailBinding((LinearLayout) rootView, bannerBottomContainer,
          bannerTopContainer, infoView, tabLayout, viewPager);
    }
    // Resolves the id to its resource name for the message. The exception thrown is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
