/*
 * Binds the item_detail layout, a FrameLayout root holding a TouchImageView, an InfoView, a
 * WebView and a text view. The inflate overloads create the tree and defer to bind. bind resolves
 * img_image, info_view, player_view and txt_content in order, and either returns a binding with
 * all four set or throws naming the first missing ID.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHTextView;
import today.tokyotime.goldenquotes.views.TouchImageView;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView imgImage;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final WebView playerView;

  @NonNull
  public final KHTextView txtContent;

  private ItemDetailBinding(@NonNull FrameLayout rootView, @NonNull TouchImageView imgImage,
      @NonNull InfoView infoView, @NonNull WebView playerView, @NonNull KHTextView txtContent) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.infoView = infoView;
    this.playerView = playerView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters on the root.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so for example a layout lacking both player_view and
    // txt_content reports only player_view.
    missingId: {
      id = R.id.img_image;
      TouchImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // playerView is an android.webkit.WebView and must be a descendant of rootView, since
      // findChildViewById does not match the root itself.
      WebView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      KHTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The FrameLayout cast on the root is the last check and throws ClassCastException for any
      // other root type.
      return new ItemDetailBinding((FrameLayout) rootView, imgImage, infoView, playerView,
          txtContent);
    }
    // getResourceName gives the full name of the failing ID, which is joined onto the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
