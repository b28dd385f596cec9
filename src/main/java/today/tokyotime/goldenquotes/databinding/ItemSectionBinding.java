/*
 * Inflates or binds the item_section layout, a LinearLayout root with one KHTextView, txtSection.
 * The inflate overloads pass the new root to bind. bind resolves the single child and returns a
 * binding whose field and root are fixed from then on. If the child is missing, bind throws with
 * the child's resource name.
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

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHTextView txtSection;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull KHTextView txtSection) {
    this.rootView = rootView;
    this.txtSection = txtSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the section's own root, which
    // bind requires; attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_section;
      // Only descendants of the root are searched, so txt_section has to be on a child view.
      KHTextView txtSection = ViewBindings.findChildViewById(rootView, id);
      if (txtSection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSectionBinding((LinearLayout) rootView, txtSection);
    }
    // The message uses the full "package:type/entry" resource name of txt_section when that child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
