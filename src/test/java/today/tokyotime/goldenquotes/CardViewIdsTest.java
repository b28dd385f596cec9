/*
 * Checks that each resource id in the cardview library's R class, apart from styleable, equals the
 * id that the app's built resource table gives for the same name and type, and that the CardView
 * styleable array holds the cardBackgroundColor attr at its own index.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.lang.reflect.Field;

/** The given androidx.cardview.R keeps its numbers: each names the same resource in the built table. */
public class CardViewIdsTest extends AppTest {
    @Test
    public void givenCardViewIdsMatchTheBuiltResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : androidx.cardview.R.class.getDeclaredClasses()) {
            // Styleable members are int arrays and index constants, not resource ids, so they
            // cannot be looked up by name; the one styleable check is done after the loop.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getFields()) {
                // Style fields spell with underscores where the resource name has dots, so a field
                // A_B is looked up as style "A.B"; every other type is looked up by its field name
                // unchanged.
                String name = type.getSimpleName().equals("style") ? f.getName().replace('_', '.') : f.getName();
                // The field name is the assertion message, so a failure names the resource whose
                // number moved.
                assertEquals(name, f.getInt(null), res.getIdentifier(name, type.getSimpleName(), "today.tokyotime.goldenquotes"));
            }
        }
        int[] styleable = androidx.cardview.R.styleable.CardView;
        assertEquals(androidx.cardview.R.attr.cardBackgroundColor, styleable[androidx.cardview.R.styleable.CardView_cardBackgroundColor]);
    }
}
