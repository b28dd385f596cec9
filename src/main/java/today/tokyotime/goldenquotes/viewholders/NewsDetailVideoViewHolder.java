/*
 * Shows a news item's video in an embedded WebView row. The constructor sizes the player from the
 * screen width and wires the full-screen button and the WebView's chrome client to the hosting
 * activity. It also turns on JavaScript and DOM storage. loadData then writes a small HTML page
 * holding one iframe, either a Facebook video plugin or a YouTube embed, chosen by what the video
 * ID looks like. The activity passed in must be a NewsDetailActivity, because it is cast to one at
 * construction and again on each full-screen click.
 */
package today.tokyotime.goldenquotes.viewholders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.models.NewsDetailVideo;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.utils.MovieWebViewChromeClient;
import today.tokyotime.goldenquotes.views.InfoView;

public class NewsDetailVideoViewHolder extends RecyclerView.ViewHolder {

  private String TAG = getClass().getSimpleName();
  public FrameLayout mItemView;
  private InfoView infoView;
  private ImageView btnFullScreen;
  private WebView player;
  private Activity mActivity;
  private boolean isLoading = false;

  protected DisplayImageOptions mUmlOptions;
  protected ImageLoadingListener eAnimateFirstListener;
  private int width = 0;
  private int height = 0;

  public NewsDetailVideoViewHolder(@NonNull View itemView, Activity mActivity) {
    super(itemView);
    this.mActivity = mActivity;
    // Worked example: a width of 1080 gives a height of 1080*720/1280 = 607 after integer
    // division. Both values feed only the Facebook plugin URL; the YouTube iframe sizes itself by
    // percentage.
    this.width = AppUtil.getWidth(mActivity);
    // 16:9 player height for the screen width
    this.height = (width * 720) / 1280;

    mItemView = (FrameLayout) itemView.findViewById(R.id.layout);
    infoView = (InfoView) itemView.findViewById(R.id.info_view);
    btnFullScreen = (ImageView) itemView.findViewById(R.id.btn_fullscreen);
    player = itemView.findViewById(R.id.player_view);

    // Every placeholder state (loading, empty URI, failure) uses ic_place_holder. Bitmaps decode
    // as RGB_565 and are cached in memory and on disk.
    mUmlOptions = new DisplayImageOptions.Builder()
      .showImageOnLoading(R.drawable.ic_place_holder)
      .showImageForEmptyUri(R.drawable.ic_place_holder)
      .showImageOnFail(R.drawable.ic_place_holder)
      .bitmapConfig(Bitmap.Config.RGB_565)
      .imageScaleType(ImageScaleType.EXACTLY)
      .cacheInMemory(true)
      .cacheOnDisk(true)
      .considerExifParams(true)
      .delayBeforeLoading(0)
      .resetViewBeforeLoading(true)
      .displayer(new SimpleBitmapDisplayer())
      .build();
    eAnimateFirstListener = new AnimateFirstDisplayListener();

    // The click only asks the activity to go full screen; the holder keeps no full-screen state of
    // its own.
    btnFullScreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((NewsDetailActivity) mActivity).setFullScreen(true);
      }
    });
    // The chrome client is built around the activity's getLayoutPlayer layout. Because of this
    // cast, a non-NewsDetailActivity host fails here at construction rather than on the first
    // click.
    player.setWebChromeClient(new MovieWebViewChromeClient(((NewsDetailActivity) mActivity).getLayoutPlayer()));
    // JavaScript and DOM storage are switched on for the embedded player page that loadData
    // writes.
    player.getSettings().setJavaScriptEnabled(true);
    player.getSettings().setDomStorageEnabled(true);
  }

  /**
   * Replaces the WebView content on every call, so a recycled holder simply reloads with the new
   * video. getVideoID serves as the Facebook URL in one branch and as the input for YouTube ID
   * extraction in the other.
   */
  public void loadData(NewsDetailVideo video) {
    // AppUtil.isFacebookVideos picks the branch from the raw ID string. Anything it rejects is
    // treated as YouTube.
    if (AppUtil.isFacebookVideos(video.getVideoID())) {
      String video_url = video.getVideoID();
      AppUtil.showLog(TAG, video_url);
      // Uri.encode percent-encodes the video URL so that its own ? and & characters cannot split
      // the plugin query string. height and width are the holder's pixel sizes from the
      // constructor.
      String link = "<iframe src=\"https://www.facebook.com/plugins/video.php?height=" + height + "&href=" + Uri.encode(video_url) + "&show_text=false&width=" + width + "&t=0\" width=\"100%\" height=\"100%\" style=\"border:none;overflow:hidden\" scrolling=\"no\" frameborder=\"0\" allowfullscreen=\"true\" allow=\"autoplay; clipboard-write; encrypted-media; picture-in-picture; web-share\" allowFullScreen=\"true\"></iframe>";
      player.loadData(link, "text/html", "utf-8");
    } else {
      // The ID from AppUtil.getYouTubeVideoId is also encoded before it goes into the embed path.
      // This iframe fills the WebView at 100% in both directions.
      String link = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube-nocookie.com/embed/" + Uri.encode(AppUtil.getYouTubeVideoId(video.getVideoID())) + "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>";
      player.loadData(link, "text/html", "utf-8");
    }
  }
}
