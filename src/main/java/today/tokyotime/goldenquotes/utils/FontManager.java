/*
 * Loads typefaces from the app's assets by file name and caches them in a static map, so each font
 * file is read only once per process.
 */
package today.tokyotime.goldenquotes.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {

    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String baseName, Context context) {
        Typeface font = fontCache.get(baseName);
        if (font == null) {
            try {

                font = Typeface.createFromAsset(context.getAssets(), baseName);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(baseName, font);
        }
        return font;
    }

}
