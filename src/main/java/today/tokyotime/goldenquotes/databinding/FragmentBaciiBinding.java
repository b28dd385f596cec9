/*
 * Gives typed access to the fragment_bacii layout: a LinearLayout root with two LinearLayout
 * containers, an InfoView, a RecyclerView, a SwipeRefreshLayout and a Banner. bind checks the six
 * child ids in field order and stops at the first absent one. It calls the private constructor
 * only when all six resolve, so a holder never has a null field. inflate is the usual entry point,
 * while bind alone serves a tree that already exists.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.startapp.sdk.ads.banner.Banner;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;

public final class FragmentBaciiBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are descendants found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerTopContainer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Banner startAppMrec;

  private FragmentBaciiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerBottomContainer, @NonNull LinearLayout bannerTopContainer,
      @NonNull InfoView infoView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Banner startAppMrec) {
    this.rootView = rootView;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerTopContainer = bannerTopContainer;
    this.infoView = infoView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.startAppMrec = startAppMrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaciiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaciiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attachment to the lines below and keeps the return value the
    // layout's root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bacii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaciiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both banner containers are missing, only banner_bottom_container is reported, since it
      // is checked first.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout is looked up from rootView just like recycler_view, so the two need not be
      // nested in each other for binding to succeed.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      return new FragmentBaciiBinding((LinearLayout) rootView, bannerBottomContainer,
          bannerTopContainer, infoView, recyclerView, refreshLayout, startAppMrec);
    }
    // getResourceName turns the stored id into its package:type/entry form, and can itself throw
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
