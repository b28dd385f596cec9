/*
 * Checks the favourites tab of MainActivity and the bookmark list that AppUtil keeps. The tab
 * reads the bookmarks when it is shown and again on resume, and shows an info panel while the list
 * is empty. Bookmarks are added and removed by post id, and a saved post keeps its title.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static today.tokyotime.goldenquotes.QuoteListTest.count;
import static today.tokyotime.goldenquotes.QuoteListTest.list;
import static today.tokyotime.goldenquotes.QuoteListTest.manager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppUtil;

/** The favorites tab, and the bookmark rules of AppUtil. */
public class FavoritesTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favoritesTabShowsBookmarksAndRereadsOnResume() {
        // The home feed supplies a real post to bookmark.
        assertTrue(QuoteListTest.call(l -> manager().getHome(l, 1)));
        News first = manager().getNewsList().get(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The favourites page is the quote list whose category id is -1.
        RecyclerView rv = list(controller.get(), -1);
        // The info panel is a sibling of the list, two levels up from it.
        View page = (View) rv.getParent().getParent();
        assertEquals(0, count(rv));
        assertEquals("You haven't add any post as favorite yet.", ((TextView) page.findViewById(R.id.txtInfo)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutInfo).getVisibility());

        AppUtil.addToBookmark(context, first);
        // Adding a bookmark does not change an open tab; only the pause and resume make it read
        // the list again.
        controller.pause().resume();
        assertEquals(1, count(rv));
        assertEquals(View.GONE, page.findViewById(R.id.layoutInfo).getVisibility());
    }

    @Test
    public void bookmarksAreAddedAndRemovedById() {
        assertEquals(0, AppUtil.getBookmark(context).size());
        News a = new News("101");
        a.setPost_title("Love is patient");
        AppUtil.addToBookmark(context, a);
        AppUtil.addToBookmark(context, new News("102"));
        // Removal matches by id, so a new News with the same id removes the stored one.
        AppUtil.removeFromBookmark(context, new News("102"));
        List<News> saved = AppUtil.getBookmark(context);
        assertEquals(1, saved.size());
        assertEquals("101", saved.get(0).getID());
        // The stored post keeps fields other than the id, here its title.
        assertEquals("Love is patient", saved.get(0).getPost_title());
        // Removing an id that is not saved leaves the list as it was.
        AppUtil.removeFromBookmark(context, new News("999"));
        assertEquals(1, AppUtil.getBookmark(context).size());
    }
}
