/*
 * Drives the Bac II and categories tabs of MainActivity after the home feed has been loaded once
 * through the shared NewsManager. Each test checks the grid's columns and rows, checks that taps
 * start the right screen with the right Category, triggers a pull to refresh and then an offline
 * case. The helpers find a tab's view by fragment type, force a RecyclerView to lay out a given
 * row, and fire the SwipeRefreshLayout listener the way the gesture would. fetchHome is static so
 * other test classes can reuse it.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import today.tokyotime.goldenquotes.activities.DetailPagerActivity;
import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.QuoteListActivity;
import today.tokyotime.goldenquotes.bacII.fragments.BacIIFragment;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.data.NewsManager;
import today.tokyotime.goldenquotes.fragments.CategoryListFragment;
import today.tokyotime.goldenquotes.models.Category;

/** The Bac II tab and the categories tab of the main screen. */
public class CategoriesTest extends AppTest {

    @Test
    public void bacIITabShowsFormCategoriesOpensThemAndTellsOffline() {
        // The tabs read categories from the manager, so the home feed must be loaded before the
        // activity is built.
        fetchHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main, BacIIFragment.class);
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        // The Bac II list gets its adapter only after its own request answers, so the test waits
        // instead of reading the list at once.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Khmer", ((TextView) row(grid, 0).findViewById(R.id.txt_author)).getText().toString());
        // Row 0 has no sub-categories and opens a quote list for category 201; row 1 opens the
        // sub-category pager for category 202.
        assertOpens(main, grid, 0, QuoteListActivity.class, 201);
        assertOpens(main, grid, 1, DetailPagerActivity.class, 202);
        // Opening the pager row also fills the manager's detail list, here with two entries for
        // category 202.
        assertEquals(2, DataManager.getInstance(main).getNewsManager().getDetailList().size());

        RecyclerView.Adapter<?> before = grid.getAdapter();
        SwipeRefreshLayout pull = refresh(tab);
        waitFor(() -> !pull.isRefreshing());
        // A successful pull builds a new adapter rather than changing the old one, so identity
        // shows that the reload happened.
        assertNotSame(before, grid.getAdapter());
        assertEquals(3, grid.getAdapter().getItemCount());

        // With no active network the app sees itself as offline; a new MainActivity is built
        // because the first one has already loaded.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View offline = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), BacIIFragment.class);
        assertEquals("No Internet Connection!", ((TextView) offline.findViewById(R.id.txtInfo)).getText().toString());
        // Offline, the tab shows the message and never sets an adapter.
        assertNull(((RecyclerView) offline.findViewById(R.id.recycler_view)).getAdapter());
        // refresh turns the spinner on before calling the listener, so false here means the
        // listener turned it off straight away.
        assertFalse(refresh(offline).isRefreshing());
    }

    @Test
    public void categoriesTabShowsHomeCategoriesAndRefreshes() {
        fetchHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bac = tab(main, BacIIFragment.class).findViewById(R.id.recycler_view);
        // The categories tab is checked only after the Bac II request has finished, because that
        // answer also writes to the manager's categories.
        waitFor(() -> bac.getAdapter() != null);
        View tab = tab(main, CategoryListFragment.class);
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The home feed gives four categories, in a three-column grid.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Life & Work", ((TextView) row(grid, 1).findViewById(R.id.txt_author)).getText().toString());
        assertOpens(main, grid, 0, QuoteListActivity.class, 10);
        assertOpens(main, grid, 1, DetailPagerActivity.class, 11);

        // The Bac II answer replaced the manager's categories; a pull reloads the home's.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        SwipeRefreshLayout pull = refresh(tab);
        waitFor(() -> !pull.isRefreshing());
        assertNotSame(before, grid.getAdapter());
        assertEquals(4, grid.getAdapter().getItemCount());
        // After the pull, the fourth category is 13 again, which shows the home list was reloaded
        // over the Bac II one.
        assertEquals(13, DataManager.getInstance(main).getNewsManager().getCategories().get(3).getId());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, a pull stops the spinner at once.
        assertFalse(refresh(tab).isRefreshing());
    }

    /** Loads the home feed as the splash screen does, so the main screen has its categories. */
    static NewsManager fetchHome() {
        NewsManager manager = DataManager.getInstance(RuntimeEnvironment.getApplication()).getNewsManager();
        // done[0] records that the callback ran and done[1] keeps its success flag; an array is
        // used because a lambda may only capture effectively final locals.
        boolean[] done = new boolean[2];
        manager.getHome(ok -> { done[0] = true; done[1] = ok; }, 1);
        waitFor(() -> done[0]);
        // A failed fetch fails here rather than later in a test that needs the categories.
        assertTrue(done[1]);
        return manager;
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Only attached fragments are searched, so a tab that was never created counts as absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Lays the list out on a 480x800 screen scrolled to the row, and returns the row's view. */
    static View row(RecyclerView list, int pos) {
        // Scrolling first makes the requested position part of the next layout pass.
        list.scrollToPosition(pos);
        // Robolectric does not lay views out by itself; an exact measure and layout make the
        // RecyclerView bind rows, otherwise findViewHolderForAdapterPosition returns null and the
        // next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void assertOpens(Activity main, RecyclerView grid, int pos, Class<?> screen, int id) {
        // The click goes to the row's inner layout view, which holds the click listener, not to
        // the row itself.
        row(grid, pos).findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen reads its Category from the "data" extra, so the id shows which category was
        // handed over.
        assertEquals(id, ((Category) intent.getSerializableExtra("data")).getId());
    }

    /** Pulls to refresh as the gesture does: the spinner shows and the screen's listener runs. */
    static SwipeRefreshLayout refresh(View root) {
        try {
            SwipeRefreshLayout layout = root.findViewById(R.id.refresh_layout);
            // SwipeRefreshLayout keeps its listener in a private field, so it is read by
            // reflection.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is switched on before the listener runs, so a listener that turns it off
            // can be seen doing so.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            return layout;
        } catch (ReflectiveOperationException e) {
            // Reflection errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
