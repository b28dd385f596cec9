/*
 * Binds the layout_holder_view layout, whose FrameLayout root doubles as layoutInfo, along with an
 * ImageView progressBar and an AutofitTextView, txtInfo. inflate builds the tree and calls bind.
 * bind takes layoutInfo straight from the root and then looks up the two children in order. The
 * resulting binding stores the root twice, once privately for getRoot and once in the public
 * layoutInfo field.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.autofittextview.AutofitTextView;

public final class LayoutHolderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutInfo;

  /**
   * Although named progressBar, the field is typed ImageView, so only ImageView methods are
   * available through it.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final AutofitTextView txtInfo;

  private LayoutHolderViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutInfo,
      @NonNull ImageView progressBar, @NonNull AutofitTextView txtInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this view's own root because attachToRoot is false; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.layout_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderViewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is used directly instead of searched for, because the lookup helper examines only
      // descendants. This step assigns no id and cannot fail the block, apart from a
      // ClassCastException on a non-FrameLayout root.
      FrameLayout layoutInfo = (FrameLayout) rootView;

      // progressBar is checked before txt_info. If both are missing, id still holds
      // R.id.progressBar at the break, so only progressBar is named.
      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AutofitTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The same FrameLayout is passed both as the root and as layoutInfo, so the two always refer
      // to one view.
      return new LayoutHolderViewBinding((FrameLayout) rootView, layoutInfo, progressBar, txtInfo);
    }
    // Only progressBar or txt_info can be named here, since layoutInfo is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
