/*
 * Image view that takes the width it is offered and derives its height from the drawable's aspect
 * ratio. It falls back to normal measuring when there is no drawable or the drawable's size is
 * unknown.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Takes the full width it is given and a height that keeps the picture's aspect ratio.
 */
public class ScaleImageView extends AppCompatImageView {
  public ScaleImageView(Context context) {
    super(context);
  }

  public ScaleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable d = getDrawable();
    if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Integer math with the height spec ignored, e.g. a width of 1080 and an 800x600 drawable give
    // 1080*600/800 = 810.
    setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
  }
}
