/*
 * Inflates the layout_info_view resource, or wraps a view that is already inflated, and keeps its
 * required views in final fields. Both inflate overloads hand the view tree to bind. bind resolves
 * each ID in a fixed order, uses the root itself as layoutInfo, and calls the private constructor
 * only after every lookup succeeds, so no field of an instance is null. A missing child ends
 * binding with a NullPointerException that names the first absent ID.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class LayoutInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHTextView btnAllow;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final KHTextView txtInfo;

  private LayoutInfoViewBinding(@NonNull LinearLayout rootView, @NonNull KHTextView btnAllow,
      @NonNull LinearLayout layoutInfo, @NonNull ProgressBar progressBar,
      @NonNull KHTextView txtInfo) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is also the object held in layoutInfo.
    return rootView;
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only through the addView call
    // below; a non-null parent still shapes the root's layout parameters. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_allow;
      KHTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      // The root view carries this ID itself, so it is cast instead of looked up. A root that is
      // not a LinearLayout throws ClassCastException at this point, before progressBar and txtInfo
      // are checked.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      KHTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new LayoutInfoViewBinding((LinearLayout) rootView, btnAllow, layoutInfo, progressBar,
          txtInfo);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing txtInfo
    // gives "Missing required view with ID: <package>:id/txtInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
