/*
 * Opens QuoteListActivity for a category and for an author, and DetailPagerActivity for a category
 * with sub-categories, each with the model passed in the "data" extra. The home feed is loaded
 * before each test so that categories and authors can be taken from the shared manager. The row
 * counting, paging and per-page list lookups come from QuoteListTest.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static today.tokyotime.goldenquotes.QuoteListTest.count;
import static today.tokyotime.goldenquotes.QuoteListTest.list;
import static today.tokyotime.goldenquotes.QuoteListTest.manager;
import static today.tokyotime.goldenquotes.QuoteListTest.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import today.tokyotime.goldenquotes.activities.DetailPagerActivity;
import today.tokyotime.goldenquotes.activities.QuoteListActivity;
import today.tokyotime.goldenquotes.models.Category;

/** Quotes of a category, quotes of an author and the sub-category pager. */
public class CategoryQuotesTest extends AppTest {

    @Before
    public void home() {
        // Every test reads categories or authors from the manager, so the home feed has to load
        // first, and the test stops here if it fails.
        assertTrue(QuoteListTest.call(l -> manager().getHome(l, 1)));
    }

    private static Category category(int id) {
        // A linear search; an unknown id fails the test instead of returning null.
        for (Category c : manager().getCategories()) if (c.getId() == id) return c;
        throw new AssertionError("no category " + id);
    }

    private static <T extends Activity> T start(Class<T> type, Serializable data) {
        // The model is sent under the "data" key, the same key the app's screens are started with
        // in the other tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("data", data);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void categoryListsItsQuotes() {
        QuoteListActivity activity = start(QuoteListActivity.class, category(10));
        assertEquals("Love", title(activity));
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        // Quotes load after the screen starts, so the test waits until all four rows have been
        // bound.
        waitFor(() -> count(rv) == 4);
    }

    @Test
    public void authorListsItsQuotesPaged() {
        // An author from the home feed is also accepted as the "data" extra, and its name becomes
        // the title.
        QuoteListActivity activity = start(QuoteListActivity.class, manager().getAuthorList().get(0));
        assertEquals("Sok Dara", title(activity));
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        waitFor(() -> count(rv) == 11);
        // The first page gives 11 rows; paging on to 13 is checked by QuoteListTest.page.
        page(rv, 13);
    }

    @Test
    public void pagerShowsOneTabAndListPerSubCategory() {
        Category parent = category(11);
        // The manager's detail list is filled with category 11's sub-categories before the screen
        // starts, as tapping such a category does in the app.
        manager().setDetailList(parent.getSub());
        DetailPagerActivity activity = start(DetailPagerActivity.class, parent);
        assertEquals("Life & Work", title(activity));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Work", tabs.getTabAt(0).getText().toString());
        assertEquals("Family", tabs.getTabAt(1).getText().toString());
        // Each page's list is found by its sub-category id, 111 for Work and 112 for Family.
        RecyclerView work = list(activity, 111), family = list(activity, 112);
        waitFor(() -> count(work) == 4 && count(family) == 3);
    }
}
