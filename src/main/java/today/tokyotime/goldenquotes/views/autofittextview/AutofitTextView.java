/*
 * Text view that picks the largest text size whose wrapped layout fits the padded height, stepping
 * down one pixel at a time from the size it was built with. It fits again whenever the text or the
 * view size changes.
 */
package today.tokyotime.goldenquotes.views.autofittextview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text, from the size set in the layout down to 8sp, until it fits
 * its width and height.
 */
public class AutofitTextView extends AppCompatTextView {
  /**
   * Starting size, read once after the superclass has applied the layout's text size; later
   * setTextSize calls from refit leave it unchanged.
   */
  private float maxSize;

  public AutofitTextView(Context context) {
    super(context);
    maxSize = getTextSize();
  }

  public AutofitTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    maxSize = getTextSize();
  }

  public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    maxSize = getTextSize();
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int before, int after) {
    super.onTextChanged(text, start, before, after);
    refit();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    refit();
  }

  private void refit() {
    int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
    // Before layout the view has no size, so fitting waits for onSizeChanged.
    if (maxSize <= 0 || width <= 0 || height <= 0) return;
    float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    TextPaint paint = new TextPaint(getPaint());
    float size = maxSize;
    for (; size > min; size--) {
      paint.setTextSize(size);
      StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
              getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
      if (layout.getHeight() <= height) break;
    }
    // If no size above the 8sp floor fits, the floor is used, e.g. with min 21px and start 40px,
    // sizes 40 down to 22 fail, the loop stops at 21 and 21 is set.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, min));
  }
}
