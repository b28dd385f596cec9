/*
 * Inflates or binds the item_tab_text layout, a LinearLayout root with a single KHTextView,
 * txtMenu. The inflate overloads end in bind. bind looks up the child once and either returns the
 * binding or throws with the missing id's name.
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

public final class ItemTabTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHTextView txtMenu;

  private ItemTabTextBinding(@NonNull LinearLayout rootView, @NonNull KHTextView txtMenu) {
    this.rootView = rootView;
    this.txtMenu = txtMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item rather than the parent because attachToRoot is false; attaching,
    // when asked, happens through addView just after.
    View root = inflater.inflate(R.layout.item_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_menu;
      // The lookup searches below the root, so txt_menu must be on a descendant, not on the root
      // view.
      KHTextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new ItemTabTextBinding((LinearLayout) rootView, txtMenu);
    }
    // getResourceName turns the id into its readable "package:type/entry" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
