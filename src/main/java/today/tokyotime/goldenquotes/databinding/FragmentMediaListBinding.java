/*
 * Gives typed access to the fragment_media_list layout: a LinearLayout root with a LinearLayout
 * under layout_ad_bottom, a RecyclerView and a Banner. Both inflate overloads inflate detached,
 * attach only on request and delegate to bind. bind resolves the three ids in order, then either
 * calls the private constructor or throws naming the first id that was not found.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.startapp.sdk.ads.banner.Banner;

import today.tokyotime.goldenquotes.R;

public final class FragmentMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Banner startAppMrec;

  private FragmentMediaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdBottom, @NonNull RecyclerView recyclerView,
      @NonNull Banner startAppMrec) {
    this.rootView = rootView;
    this.layoutAdBottom = layoutAdBottom;
    this.recyclerView = recyclerView;
    this.startAppMrec = startAppMrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the inflated root as the return value; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // startAppMrec is checked last, so it is reported only when layout_ad_bottom and
      // recycler_view were both found.
      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      return new FragmentMediaListBinding((LinearLayout) rootView, layoutAdBottom, recyclerView,
          startAppMrec);
    }
    // Reached only through a break; on success the return inside the block skips this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
