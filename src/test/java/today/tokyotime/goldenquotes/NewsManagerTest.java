/*
 * Checks NewsManager's parsing and caching through QuoteListTest.call, which waits for the
 * listener and returns its status. One test fetches home page 3 and then page 1, inspects the
 * parsed news, categories and authors, and checks the "data" cache in shared preferences. The
 * other checks that a failed detail request and a cached home without "result" each report false.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static today.tokyotime.goldenquotes.QuoteListTest.call;
import static today.tokyotime.goldenquotes.QuoteListTest.manager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import today.tokyotime.goldenquotes.data.NewsManager;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;

/** NewsManager: parsing the home, caching page 1, and its error paths. */
public class NewsManagerTest extends AppTest {
    @Test
    public void homeIsParsedAndOnlyPageOneIsCached() {
        NewsManager m = manager();
        AppSharedPreferences prefs = AppSharedPreferences.getConstant(RuntimeEnvironment.getApplication());
        // The cache is emptied first so the test can show that page 3 does not write to it.
        prefs.setString("data", "");
        assertTrue(call(l -> m.getHome(l, 3)));
        // Page 3 holds five items and leaves the cache as it was.
        assertEquals(5, m.getNewsList().size());
        assertEquals("", prefs.getString("data"));

        assertTrue(call(l -> m.getHome(l, 1)));
        News quote = m.getNewsList().get(0), gallery = m.getNewsList().get(1);
        assertEquals("101", quote.getID());
        assertEquals("Love is patient", quote.getPost_title());
        assertEquals("Love", quote.getCategory());
        assertEquals("quote", quote.getCat_type());
        // The large image URL is checked only by its ending, since its prefix comes from the
        // server.
        assertTrue(quote.getArticleImage().getLarge().endsWith("img/q101.png"));
        assertEquals("Sok Dara", quote.getAuthor().getName());
        assertEquals("author", quote.getAuthor().getUser_role());
        // Item 102 is the gallery with six images; QuoteListTest relies on this count.
        assertEquals(6, gallery.getImages().size());
        // Four categories; the second has two subcategories, the first with id 111.
        assertEquals(4, m.getCategories().size());
        Category life = m.getCategories().get(1);
        assertEquals("Life & Work", life.getName());
        assertEquals(2, life.getSub().size());
        assertEquals(111, life.getSub().get(0).getId());
        assertEquals(3, m.getAuthorList().size());
        // Page 1 also stores the "review" value, here 1.
        assertEquals(1, prefs.getInt("review"));
        assertTrue(prefs.getString("data").contains("\"categories\""));
        // The cached JSON holds "categories", and getHomeFromLocal rebuilds the home from it and
        // reports true.
        assertTrue(call(m::getHomeFromLocal));
    }

    @Test
    public void errorsReportFalse() {
        NewsManager m = manager();
        AppSharedPreferences prefs = AppSharedPreferences.getConstant(RuntimeEnvironment.getApplication());
        // the server answers 404 for an unknown post: Retrofit gives no body
        assertFalse(call(l -> m.getNewsDetail(l, "999", 1)));
        // a cached home without "result"
        prefs.setString("data", "{\"token\":\"t\",\"categories\":[],\"authors\":[]}");
        // The cache has a token, categories and authors but no "result", so the local load reports
        // false.
        assertFalse(call(m::getHomeFromLocal));
    }
}
