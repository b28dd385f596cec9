/*
 * A placeholder overlay that can be put over list images: a background image behind an
 * auto-fitting message. Every constructor runs init, which builds the image options and inflates
 * the overlay. showInfo loads the background and shows the text, hide removes the overlay, and
 * setPadding sets the side padding of the text.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;
import today.tokyotime.goldenquotes.views.autofittextview.AutofitTextView;

public class HolderView extends LinearLayout {

  private AutofitTextView autofitTextView;
  private FrameLayout mLayout;
  private ImageView imgImage;
  private Context mContext;
  protected DisplayImageOptions mUmlOptions;
  protected DisplayImageOptions mNoCachedUmlOptions;

  protected ImageLoadingListener eAnimateFirstListener;
  public HolderView(Context context) {
    super(context);
    init();
  }

  public HolderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HolderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * The image options are built before inflation. Unlike the video holder's options, they set no
   * placeholder drawables.
   */
  private void init(){
    mUmlOptions = new DisplayImageOptions.Builder()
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
    // Passing this as the root attaches layout_holder_view's children directly under this
    // LinearLayout, so the lookups below search its own children.
    inflate(getContext(), R.layout.layout_holder_view, this);
    mLayout = (FrameLayout) findViewById(R.id.layoutInfo);
    autofitTextView = (AutofitTextView) findViewById(R.id.txt_info);
    // The background image view is found under the progressBar id.
    imgImage = (ImageView) findViewById(R.id.progressBar);
  }

  public void showInfo(String text){
    ImageLoader.getInstance().displayImage("drawable://" + R.drawable.bg_holder, imgImage, mUmlOptions, eAnimateFirstListener);
    mLayout.setVisibility(View.VISIBLE);
    mLayout.setClickable(false);
    autofitTextView.setText(text);
  }

  /**
   * GONE rather than INVISIBLE, so the overlay also gives up its layout space.
   */
  public void hide(){
    mLayout.setVisibility(View.GONE);
  }

  /**
   * Overloads View padding with a single value applied to the left and right of the message only.
   * Top and bottom are set to 0.
   */
  public void setPadding(int padding){
    autofitTextView.setPadding(padding,0,padding,0);
  }

}
