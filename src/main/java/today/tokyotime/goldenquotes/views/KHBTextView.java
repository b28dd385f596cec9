/*
 * A text view that always uses the FontBold.ttf typeface from assets. The font is applied by every
 * constructor, so views created from XML and from code look the same.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.tokyotime.goldenquotes.utils.FontManager;

public class KHBTextView extends AppCompatTextView {
  public KHBTextView(Context context) {
    super(context);
    applyCustomFont(context);
  }

  public KHBTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomFont(context);
  }

  public KHBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomFont(context);
  }

  /**
   * Fetches the typeface through FontManager by asset path and sets it right after the superclass
   * has built the view.
   */
  private void applyCustomFont(Context context) {
    Typeface customFont = FontManager.getTypeface("fonts/FontBold.ttf", context);
    setTypeface(customFont);
  }
}
