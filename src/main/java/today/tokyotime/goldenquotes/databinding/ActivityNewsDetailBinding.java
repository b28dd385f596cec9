/*
 * Wraps the activity_news_detail layout, rooted in a RelativeLayout, in an immutable holder of
 * typed views. These are banner containers, minus and plus buttons with a font row and label, a
 * player area, a list and an ad Banner from the imported SDK. The inflate overloads create the
 * tree and delegate to bind. bind casts the root, looks up ten children by id in a fixed order and
 * throws for the first one absent. The root appears both as rootView and as activityNewsDetail,
 * and getRoot returns it.
 */
package today.tokyotime.goldenquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.startapp.sdk.ads.banner.Banner;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHBTextView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind assigns it by casting the root, so it is never checked by id.
   */
  @NonNull
  public final RelativeLayout activityNewsDetail;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerTopContainer;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutFont;

  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup result is cast to Banner on assignment. A view of another class under this id
   * therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Banner startAppMrec;

  @NonNull
  public final KHBTextView txtFont;

  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNewsDetail, @NonNull LinearLayout bannerBottomContainer,
      @NonNull LinearLayout bannerTopContainer, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull InfoView infoView, @NonNull LinearLayout layoutFont,
      @NonNull RelativeLayout layoutPlayer, @NonNull RecyclerView recyclerView,
      @NonNull Banner startAppMrec, @NonNull KHBTextView txtFont) {
    this.rootView = rootView;
    this.activityNewsDetail = activityNewsDetail;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerTopContainer = bannerTopContainer;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.infoView = infoView;
    this.layoutFont = layoutFont;
    this.layoutPlayer = layoutPlayer;
    this.recyclerView = recyclerView;
    this.startAppMrec = startAppMrec;
    this.txtFont = txtFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it even though the inflater never
    // attaches the root; attachToParent then adds the root in a separate call.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    RelativeLayout activityNewsDetail = (RelativeLayout) rootView;

    int id;
    // Ids are checked in the listed order. Three of them (infoView, recyclerView, startAppMrec)
    // use camelCase entry names, and each must match the layout exactly or its lookup returns
    // null.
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

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_font;
      LinearLayout layoutFont = ViewBindings.findChildViewById(rootView, id);
      if (layoutFont == null) {
        break missingId;
      }

      id = R.id.layout_player;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      Banner startAppMrec = ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      id = R.id.txt_font;
      KHBTextView txtFont = ViewBindings.findChildViewById(rootView, id);
      if (txtFont == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView is cast again here, giving the same
      // object already held in activityNewsDetail.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, activityNewsDetail,
          bannerBottomContainer, bannerTopContainer, btnMinus, btnPlus, infoView, layoutFont,
          layoutPlayer, recyclerView, startAppMrec, txtFont);
    }
    // Runs only after a break. For example, if txt_font is the only missing child, all nine
    // earlier lookups succeed and the message names txt_font.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
