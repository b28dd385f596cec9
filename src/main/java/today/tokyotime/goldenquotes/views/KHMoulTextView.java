/*
 * A text view that always uses the KhmerOSMoul.ttf typeface from assets. Each constructor applies
 * it after the superclass constructor, so views created from XML and from code share the font.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.tokyotime.goldenquotes.utils.FontManager;

public class KHMoulTextView extends AppCompatTextView {
  public KHMoulTextView(Context context) {
    super(context);
    applyCustomFont(context);
  }

  public KHMoulTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomFont(context);
  }

  public KHMoulTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomFont(context);
  }

  /**
   * Fetches the typeface through FontManager by its asset path and sets it on this view. Any
   * typeface set earlier in the superclass constructor is replaced.
   */
  private void applyCustomFont(Context context) {
    Typeface customFont = FontManager.getTypeface("fonts/KhmerOSMoul.ttf", context);
    setTypeface(customFont);
  }
}
