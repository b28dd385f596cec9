/*
 * Text view that sets the Khmer font asset as its typeface in every constructor. The font is
 * applied after the superclass has read any XML attributes, so it overrides a typeface given in
 * the layout.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.tokyotime.goldenquotes.utils.FontManager;

/**
 * Every constructor applies the regular Khmer font, so layouts need no font attribute.
 */
public class KHTextView extends AppCompatTextView {
  public KHTextView(Context context) {
    super(context);
    setNormal(context);
  }

  public KHTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setNormal(context);
  }

  public KHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setNormal(context);
  }

  /**
   * Public, so callers can apply the font again after construction.
   */
  public void setNormal(Context context) {
    setTypeface(FontManager.getTypeface("fonts/KhmerOS.ttf", context));
  }
}
