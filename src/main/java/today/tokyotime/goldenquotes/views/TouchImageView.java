/*
 * Image view that zooms by pinch or double tap and pans by drag, all through one Matrix. Touches
 * feed a scale detector and a gesture detector, and both send zooms to zoom. On first use zoom
 * switches the view to the MATRIX scale type and remembers the previous type, so reset can return
 * to it. The current zoom is kept in scale and clamped to the range 1 to 4.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with pinch and double tap (up to 4x) and pans while zoomed. A single tap
 * still reaches the click listener.
 */
public class TouchImageView extends AppCompatImageView {
  private final Matrix matrix = new Matrix();
  private float scale = 1f;
  /**
   * Scale type restored when the zoom returns to 1, captured by zoom just before it switches to
   * MATRIX.
   */
  private ScaleType fitType = ScaleType.FIT_CENTER;
  private ScaleGestureDetector scaleDetector;
  private GestureDetector gestureDetector;

  public TouchImageView(Context context) {
    super(context);
    init(context);
  }

  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
      }
    });
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (scale > 1f) reset();
        else zoom(2.5f, e.getX(), e.getY());
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (scale > 1f) {
          matrix.postTranslate(-dx, -dy);
          setImageMatrix(matrix);
        }
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        return performClick();
      }
    });
  }

  private void zoom(float factor, float x, float y) {
    float s = Math.max(1f, Math.min(scale * factor, 4f));
    if (getScaleType() != ScaleType.MATRIX) {
      fitType = getScaleType();
      // Starting from the matrix that the fit type produced keeps the picture where it was when
      // zooming begins.
      matrix.set(getImageMatrix());
      setScaleType(ScaleType.MATRIX);
    }
    // Scales by the ratio to the clamped target, e.g. scale 3 with factor 2 clamps to 4 and
    // applies 4/3.
    matrix.postScale(s / scale, s / scale, x, y);
    scale = s;
    // Back at 1, the fit type is restored instead of keeping the matrix, and the next zoom reloads
    // the matrix from the fitted image.
    if (scale == 1f) reset();
    else setImageMatrix(matrix);
  }

  private void reset() {
    scale = 1f;
    setScaleType(fitType);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    // A new picture starts unzoomed, so an offset left over from the old one is not applied to it.
    if (scale > 1f) reset();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    // While the image is zoomed the parent may not intercept, so drags pan the image instead of
    // scrolling the parent.
    getParent().requestDisallowInterceptTouchEvent(scale > 1f);
    return true;
  }
}
