/*
 * Binds the layout_drawer layout, whose FrameLayout root also serves as layoutInfo, together with
 * a profile image, an InfoView, a RecyclerView and a profile label. inflate builds the tree and
 * passes the root to bind. bind resolves four children by id and takes layoutInfo from the root
 * itself. A successful result therefore holds the root twice, as rootView and as layoutInfo, and
 * both refer to the same object.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final InfoView infoView;

  /**
   * Always the same object as rootView, not a separate child; changing it changes the drawer's
   * root.
   */
  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KHTextView txtProfile;

  private LayoutDrawerBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull InfoView infoView, @NonNull FrameLayout layoutInfo,
      @NonNull RecyclerView recyclerView, @NonNull KHTextView txtProfile) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.infoView = infoView;
    this.layoutInfo = layoutInfo;
    this.recyclerView = recyclerView;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the drawer's own root, which bind casts and
    // keeps; attaching is optional and explicit.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in order img_profile, info_view, recycler_view, txt_profile, and the first
      // one missing ends the block with its id.
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so a root carrying the layout_info id
      // could not be found that way. It is taken by casting instead, and this step sets no id and
      // can never cause a break.
      FrameLayout layoutInfo = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      KHTextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the same FrameLayout is passed in both
      // first and fourth positions.
      return new LayoutDrawerBinding((FrameLayout) rootView, imgProfile, infoView, layoutInfo,
          recyclerView, txtProfile);
    }
    // Only ids of the four looked-up children can reach this message, because layoutInfo is never
    // searched by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
