/*
 * An overlay for status messages. It can show a spinner while loading, a plain message, or a
 * message with an action button. init inflates layout_info_view and finds its views. Each show
 * method then sets the visibility of all parts, so whichever one was called last fully decides the
 * overlay's state, and hide removes it entirely.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import today.tokyotime.goldenquotes.R;

public class InfoView extends LinearLayout {

  private LinearLayout mLayout;
  private ProgressBar mProgressBar;
  private KHTextView txtInfo;
  private KHTextView btnAllow;
  private Context mContext;
  public InfoView(Context context) {
    super(context);
    init();
  }

  public InfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init(){
    inflate(getContext(), R.layout.layout_info_view, this);
    mLayout = (LinearLayout) findViewById(R.id.layoutInfo);
    mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
    txtInfo = (KHTextView) findViewById(R.id.txtInfo);
    btnAllow = (KHTextView) findViewById(R.id.btn_allow);
  }

  /**
   * Same as showLoading(String) with an empty message: the text view stays visible but blank.
   */
  public void showLoading(){
    mLayout.setVisibility(View.VISIBLE);
    // A clickable overlay consumes touches, so views beneath it cannot be tapped while loading.
    // The showInfo variants set this back to false.
    mLayout.setClickable(true);
    mProgressBar.setVisibility(View.VISIBLE);
    txtInfo.setVisibility(View.VISIBLE);
    txtInfo.setText("");
    btnAllow.setVisibility(View.GONE);
  }

  public void showLoading(String message){
    mLayout.setVisibility(View.VISIBLE);
    mLayout.setClickable(true);
    mProgressBar.setVisibility(View.VISIBLE);
    txtInfo.setVisibility(View.VISIBLE);
    txtInfo.setText(message);
    btnAllow.setVisibility(View.GONE);
  }

  /**
   * Hides the spinner and the button and shows only the message.
   */
  public void showInfo(String message){
    mLayout.setVisibility(View.VISIBLE);
    mLayout.setClickable(false);
    mProgressBar.setVisibility(View.GONE);
    txtInfo.setVisibility(View.VISIBLE);
    txtInfo.setText(message);
    btnAllow.setVisibility(View.GONE);
  }

  /**
   * This is the only variant that shows btnAllow. The listener is replaced on every call and stays
   * attached after other show calls hide the button.
   */
  public void showInfo(String message, OnClickListener mListener){
    mLayout.setVisibility(View.VISIBLE);
    mLayout.setClickable(false);
    mProgressBar.setVisibility(View.GONE);
    txtInfo.setVisibility(View.VISIBLE);
    txtInfo.setText(message);
    btnAllow.setVisibility(View.VISIBLE);
    btnAllow.setOnClickListener(mListener);
  }

  /**
   * GONE removes the whole overlay, including its layout space.
   */
  public void hide(){
    mLayout.setVisibility(View.GONE);
  }

}
