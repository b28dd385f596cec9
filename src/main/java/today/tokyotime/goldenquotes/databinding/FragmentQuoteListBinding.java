/*
 * Gives typed, non-null handles to the views of the fragment_quote_list layout: two banner
 * containers, an info view, a list, a pull-to-refresh wrapper and a banner. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child in a fixed order and creates
 * the binding only when all six are found. Otherwise it throws before any instance exists, so
 * every instance callers hold has all its fields set.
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

public final class FragmentQuoteListBinding implements ViewBinding {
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

  private FragmentQuoteListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still applies parent's layout parameters,
    // and the attach step stays separate. A true attachToParent with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_quote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block is left at the first null lookup, with id holding the ID that failed. For example,
    // if both banner containers exist but info_view does not, id ends as R.id.info_view and the
    // later views are never searched.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // LinearLayout gives ClassCastException rather than the missing-view message.
      return new FragmentQuoteListBinding((LinearLayout) rootView, bannerBottomContainer,
          bannerTopContainer, infoView, recyclerView, refreshLayout, startAppMrec);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
