/*
 * Inflates layout_player, or wraps a supplied view, and binds its button row, three image buttons,
 * a station image and two text views into final fields. layoutPlayer is not looked up; it is the
 * root LinearLayout itself, so it matches getRoot. The inflate overloads pass the view tree to
 * bind, which checks seven child IDs in a fixed order and builds the instance through the private
 * constructor only when every one is found. The first missing ID stops binding with a
 * NullPointerException that carries that ID's resource name.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final ImageButton imgPrev;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final KHBTextView txtName;

  @NonNull
  public final KHTextView txtPlayerTitle;

  private LayoutPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ImageButton imgNext, @NonNull ImageButton imgPlay, @NonNull ImageButton imgPrev,
      @NonNull ImageView imgStation, @NonNull LinearLayout layoutPlayer,
      @NonNull KHBTextView txtName, @NonNull KHTextView txtPlayerTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrev = imgPrev;
    this.imgStation = imgStation;
    this.layoutPlayer = layoutPlayer;
    this.txtName = txtName;
    this.txtPlayerTitle = txtPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view held in layoutPlayer.
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching in the caller's hands through addView. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Lookups run buttons, img_next, img_play, img_prev, img_station, txt_name, txt_player_title.
    // For example, if only img_play is missing, buttons and img_next are found, the break leaves
    // id at img_play, and img_prev onward are never searched.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageButton imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_prev;
      ImageButton imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      // The root carries the layoutPlayer ID, so it is cast instead of searched. A root that is
      // not a LinearLayout throws ClassCastException here, after img_station is found and before
      // txt_name is checked.
      LinearLayout layoutPlayer = (LinearLayout) rootView;

      id = R.id.txt_name;
      KHBTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_player_title;
      KHTextView txtPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTitle == null) {
        break missingId;
      }

      return new LayoutPlayerBinding((LinearLayout) rootView, buttons, imgNext, imgPlay, imgPrev,
          imgStation, layoutPlayer, txtName, txtPlayerTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing txt_name yields a message
    // ending in ":id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
