/*
 * Checks NewsDetailActivity: the blocks it builds from a post's content, sharing, favourites,
 * video embeds, a sideways gallery, the font panel, and a detail opened from a push that fetches
 * the post by id. Posts are fetched through NewsManager.getNewsDetail and then opened with the
 * same intent a list row uses. The screen's private mItemList is read by reflection and turned
 * into one short line per block, so block order and content can be compared as a list of strings.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.models.ItemDetail;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.NewsDetailImage;
import today.tokyotime.goldenquotes.models.NewsDetailInfo;
import today.tokyotime.goldenquotes.models.NewsDetailText;
import today.tokyotime.goldenquotes.models.NewsDetailTitle;
import today.tokyotime.goldenquotes.models.NewsDetailVideo;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.utils.AppUtil;

/** The detail screen and its block building, and the detail opened from a push. */
public class DetailTest extends AppTest {
    @Test
    public void detailShowsBlocksInOrderSharesAndSavesFavourite() {
        // Post 103 mixes images and paragraphs, so it shows that the block order follows the
        // content, with the lead image first.
        NewsDetailActivity detail = open(fetch("103"));
        String img = base() + "img/";
        assertEquals(Arrays.asList("image " + img + "n103.png", "title City opens new library", "text A new library opened today.",
                "image " + img + "n103a.png", "text It holds ten thousand books.", "text Entry is free.",
                "image " + img + "n103b.png", "text Open every day."), blocks(detail));
        assertEquals("News", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        // Row 1 is the title block, and its text is shown in the content view.
        assertEquals("City opens new library", ((TextView) row(detail, 1).findViewById(R.id.txtContent)).getText().toString());

        detail.findViewById(R.id.btn_right).performClick();
        // The share button starts a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the post's short link, base plus "?p=" and the id.
        assertEquals(base() + "?p=103", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btn_favorite).performClick();
        assertTrue(AppUtil.getBookmark(detail).stream().anyMatch(n -> n.getID().equals("103")));
        // A second tap removes the bookmark again, matched by id.
        detail.findViewById(R.id.btn_favorite).performClick();
        assertTrue(AppUtil.getBookmark(detail).stream().noneMatch(n -> n.getID().equals("103")));
    }

    @Test
    public void pushOpensDetailFetchedByIdAndFailureCloses() {
        // The font size is set to a known value so the plus step below can be checked.
        prefs().setInt("font", 16);
        CategoriesTest.fetchHome();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("is_push", true).putExtra("id", "104");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // When started with is_push and an id, MainActivity goes straight on to the detail.
        Intent push = shadowOf(main).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, push).setup().get();
        // The pushed detail fetches its post by id, so mItemList stays null until the answer
        // arrives.
        waitFor(() -> blocks(detail) != null);
        assertEquals("info 2024-05-24 12:00:00", blocks(detail).get(1));
        // The raw date in the info block is shown in day-month-year form.
        assertEquals("24 May 2024", ((TextView) row(detail, 1).findViewById(R.id.txtDate)).getText().toString());

        // The same push intent now carries a post the server does not have; the screen finishes
        // once its fetch fails.
        push.putExtra("data", new News("999"));
        NewsDetailActivity missing = Robolectric.buildActivity(NewsDetailActivity.class, push).setup().get();
        // The font panel works while the pushed post has not arrived.
        missing.findViewById(R.id.btn_plus).performClick();
        // One tap is one point, so 16 becomes 17.
        assertEquals(17, prefs().getInt("font"));
        waitFor(missing::isFinishing);
    }

    @Test
    public void videoLinksBecomePlayersAndGalleryScrollsSideways() {
        NewsDetailActivity youtube = open(fetch("104"));
        assertEquals(Arrays.asList("title Morning talk", "text A short talk.", "video https://www.youtube.com/watch?v=abcDEF12345"), blocks(youtube));
        // A YouTube link becomes a video block, and its WebView loads HTML that embeds the
        // privacy-enhanced player for that id.
        assertTrue(loaded(row(youtube, 2)).contains("youtube-nocookie.com/embed/abcDEF12345"));
        NewsDetailActivity facebook = open(fetch("105"));
        assertEquals("video https://www.facebook.com/stubpage/videos/1234567890/", blocks(facebook).get(2));
        // A Facebook video link is loaded through the Facebook video plugin page instead.
        assertTrue(loaded(row(facebook, 2)).contains("facebook.com/plugins/video.php?height="));

        NewsDetailActivity gallery = open(fetch("102"));
        List<String> blocks = blocks(gallery);
        assertEquals(7, blocks.size());
        assertEquals("text Six photos.", blocks.get(0));
        // Post 102 is one paragraph followed by six images, g1 to g6 in order.
        for (int i = 1; i <= 6; i++) assertEquals("image " + base() + "img/g" + i + ".png", blocks.get(i));
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // The counter on the third item reads "3 of 7": positions are 1-based and count all seven
        // blocks, the text one included.
        assertEquals("3 of 7", ((TextView) row(gallery, 2).findViewById(R.id.txt_view)).getText().toString());
    }

    @Test
    public void fontPanelKeepsSizeWithin10To30AndSavesIt() {
        prefs().setInt("font", 16);
        NewsDetailActivity detail = open(fetch("111"));
        detail.findViewById(R.id.btn_font).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_font).getVisibility());
        TextView sample = detail.findViewById(R.id.txt_font);
        // 25 taps from 16 would reach 41, so reaching 30 shows the upper clamp.
        for (int i = 0; i < 25; i++) detail.findViewById(R.id.btn_plus).performClick();
        assertEquals(30, prefs().getInt("font"));
        // Content rows use the same size as the sample text in the panel.
        assertEquals(sample.getTextSize(), ((TextView) row(detail, 2).findViewById(R.id.txtContent)).getTextSize(), 0.01);
        // 25 taps down from 30 would reach 5, so reaching 10 shows the lower clamp.
        for (int i = 0; i < 25; i++) detail.findViewById(R.id.btn_minus).performClick();
        assertEquals(10, prefs().getInt("font"));
        assertEquals(sample.getTextSize(), ((TextView) row(detail, 2).findViewById(R.id.txtContent)).getTextSize(), 0.01);
        // Tapping the panel's own layout hides it again.
        detail.findViewById(R.id.layout_font).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.layout_font).getVisibility());
    }

    private static AppSharedPreferences prefs() {
        return AppSharedPreferences.getConstant(RuntimeEnvironment.getApplication());
    }

    /** A post as the app reads it from the server (NewsManager.getNewsDetail). */
    static News fetch(String id) {
        boolean[] done = new boolean[2];
        DataManager.getInstance(RuntimeEnvironment.getApplication()).getNewsManager().getNewsDetail(ok -> { done[0] = true; done[1] = ok; }, id, 0);
        waitFor(() -> done[0]);
        assertTrue(done[1]);
        // On success the fetched post is held by the manager, which is where it is read from.
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getNewsManager().getNews();
    }

    /** Opens the detail the way a list row does. */
    static NewsDetailActivity open(News news) {
        // is_info false marks an ordinary post, as a list row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", news).putExtra("is_info", false);
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    static View row(NewsDetailActivity detail, int pos) {
        return CategoriesTest.row(detail.findViewById(R.id.recyclerView), pos);
    }

    private static String loaded(View videoRow) {
        // Robolectric records the HTML last passed to loadData, which holds the embed URL.
        return shadowOf((WebView) videoRow.findViewById(R.id.player_view)).getLastLoadData().data;
    }

    /** The blocks the screen built from post_content, one line each. */
    @SuppressWarnings("unchecked")
    static List<String> blocks(NewsDetailActivity detail) {
        try {
            // The block list is private, so it is read by reflection.
            Field field = NewsDetailActivity.class.getDeclaredField("mItemList");
            field.setAccessible(true);
            List<ItemDetail> items = (List<ItemDetail>) field.get(detail);
            // Null means the screen has built no blocks yet, which the push test waits on.
            if (items == null) return null;
            List<String> out = new ArrayList<>();
            for (ItemDetail item : items) {
                // Image and video lines show the URL or id, and text blocks are HTML reduced by
                // Jsoup to their plain text.
                if (item instanceof NewsDetailImage) out.add("image " + ((NewsDetailImage) item).getContent());
                else if (item instanceof NewsDetailTitle) out.add("title " + ((NewsDetailTitle) item).getTitle());
                else if (item instanceof NewsDetailText) out.add("text " + Jsoup.parse(((NewsDetailText) item).getContent()).text());
                else if (item instanceof NewsDetailVideo) out.add("video " + ((NewsDetailVideo) item).getVideoID());
                else if (item instanceof NewsDetailInfo) out.add("info " + ((NewsDetailInfo) item).getTxtDate());
                else out.add("pdf");
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
