/*
 * Inflates layout_notification, or wraps an existing view, and keeps its required views in final
 * fields: a LinearLayout of buttons, one image, four image buttons, two text views and a text-area
 * container. The inflate overloads produce the view tree and pass it to bind. bind resolves each
 * ID in order and calls the private constructor only when all of them are present, so no field is
 * null. notificationbg is not searched for, because it is the root view itself. Binding fails with
 * a NullPointerException that names the first ID it cannot find.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.tokyotime.goldenquotes.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView imageViewNoti;

  @NonNull
  public final ImageButton imageViewNotiClose;

  @NonNull
  public final ImageButton imageViewNotiNext;

  @NonNull
  public final ImageButton imageViewNotiPlay;

  @NonNull
  public final ImageButton imageViewNotiPrev;

  @NonNull
  public final RelativeLayout notificationbg;

  @NonNull
  public final TextView textViewNotiArtist;

  @NonNull
  public final TextView textViewNotiName;

  @NonNull
  public final LinearLayout textarea;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ImageView imageViewNoti,
      @NonNull ImageButton imageViewNotiClose, @NonNull ImageButton imageViewNotiNext,
      @NonNull ImageButton imageViewNotiPlay, @NonNull ImageButton imageViewNotiPrev,
      @NonNull RelativeLayout notificationbg, @NonNull TextView textViewNotiArtist,
      @NonNull TextView textViewNotiName, @NonNull LinearLayout textarea) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imageViewNoti = imageViewNoti;
    this.imageViewNotiClose = imageViewNotiClose;
    this.imageViewNotiNext = imageViewNotiNext;
    this.imageViewNotiPlay = imageViewNotiPlay;
    this.imageViewNotiPrev = imageViewNotiPrev;
    this.notificationbg = notificationbg;
    this.textViewNotiArtist = textViewNotiArtist;
    this.textViewNotiName = textViewNotiName;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout object that is stored in notificationbg.
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done only by addView below, while a non-null
    // parent still supplies layout parameters. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Nine views are required here. The first lookup that returns null skips straight to the throw,
    // and later IDs are never checked.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.imageView_noti;
      ImageView imageViewNoti = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoti == null) {
        break missingId;
      }

      id = R.id.imageView_noti_close;
      ImageButton imageViewNotiClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiClose == null) {
        break missingId;
      }

      id = R.id.imageView_noti_next;
      ImageButton imageViewNotiNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiNext == null) {
        break missingId;
      }

      id = R.id.imageView_noti_play;
      ImageButton imageViewNotiPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPlay == null) {
        break missingId;
      }

      id = R.id.imageView_noti_prev;
      ImageButton imageViewNotiPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPrev == null) {
        break missingId;
      }

      // The root holds the notificationbg ID, so it is cast rather than looked up. If it is not a
      // RelativeLayout, a ClassCastException is raised after the six button and image lookups pass
      // and before the two text views and textarea are checked.
      RelativeLayout notificationbg = (RelativeLayout) rootView;

      id = R.id.textView_noti_artist;
      TextView textViewNotiArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiArtist == null) {
        break missingId;
      }

      id = R.id.textView_noti_name;
      TextView textViewNotiName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiName == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      // The root cast here is the same object as notificationbg, so both constructor arguments
      // refer to one view.
      return new LayoutNotificationBinding((RelativeLayout) rootView, buttons, imageViewNoti,
          imageViewNotiClose, imageViewNotiNext, imageViewNotiPlay, imageViewNotiPrev,
          notificationbg, textViewNotiArtist, textViewNotiName, textarea);
    }
    // For example, if buttons through textView_noti_artist are found but textView_noti_name is
    // missing, id still holds textView_noti_name. The message then ends with
    // ":id/textView_noti_name", in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
