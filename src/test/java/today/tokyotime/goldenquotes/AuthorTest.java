/*
 * Robolectric tests that open the author screen for authors taken from the stub server's home data
 * and check its list. The first test walks one author's page: header and post rows appear, a post
 * row starts NewsDetailActivity with that News, the header cover opens a full-screen zoomable
 * image dialog that its clear button closes, and a pull to refresh keeps the same count. The
 * second trims a gallery post's images in place and checks that its "more" label is hidden.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import today.tokyotime.goldenquotes.activities.AuthorActivity;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.views.TouchImageView;

/** The author page with its header, posts, refresh, detail and full-image dialog. */
public class AuthorTest extends AppTest {

    @Test
    public void authorPageListsPostsAndOpensThem() {
        // Index 2 of the home author list is the author whose page the stub serves with four
        // posts.
        Author desk = CategoriesTest.fetchHome().getAuthorList().get(2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("data", desk);
        AuthorActivity screen = Robolectric.buildActivity(AuthorActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Header, then the author's four posts (103, 105, 106, 117).
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Editor Desk", ((TextView) CategoriesTest.row(list, 0).findViewById(R.id.txt_author)).getText().toString());

        CategoriesTest.row(list, 1).findViewById(R.id.layout).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", ((News) detail.getSerializableExtra("data")).getID());
        // The default of true makes the check fail if the extra is missing, instead of passing
        // because it is absent.
        assertFalse(detail.getBooleanExtra("is_info", true));

        // Row 0 is the header; its cover opens a dialog whose imgImage and btnClear match the
        // layout of AppUtil.showImage.
        CategoriesTest.row(list, 0).findViewById(R.id.img_cover).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertTrue(image.findViewById(R.id.imgImage) instanceof TouchImageView);
        image.findViewById(R.id.btnClear).performClick();
        assertFalse(image.isShowing());

        SwipeRefreshLayout pull = CategoriesTest.refresh(screen.findViewById(android.R.id.content));
        // Waiting until refreshing ends lets the reload finish before the count is checked.
        waitFor(() -> !pull.isRefreshing());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void galleryPostWithFewImagesIsShown() {
        Author sophea = CategoriesTest.fetchHome().getAuthorList().get(1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class).putExtra("data", sophea);
        RecyclerView list = Robolectric.buildActivity(AuthorActivity.class, open).setup().get().findViewById(R.id.recycler_view);
        // Nine rows: the header and this author's eight posts.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        // Post 102 is a gallery of six; three of them are left.
        List<String> images = ReflectionHelpers.<List<News>>getField(list.getAdapter(), "newsList").get(1).getImages();
        // Removing indices 3 to 5 leaves three images, and notifyItemChanged then rebinds row 1
        // with the shorter gallery.
        images.subList(3, 6).clear();
        list.getAdapter().notifyItemChanged(1);
        // With only three images the row shows no "more" label, and the label is GONE rather than
        // merely invisible.
        assertEquals(View.GONE, CategoriesTest.row(list, 1).findViewById(R.id.txt_more).getVisibility());
    }
}
