/*
 * Drives the TV and radio screen end to end under Robolectric. It waits for both tab pages, opens
 * a TV channel from the grid, and checks the TV player's stream, its landscape layout and how it
 * handles stop and start. It then picks a radio station and drives PlayerService through the
 * player bar. Started services are only recorded, so each intent the bar sends is read back with
 * nextService and replayed into one ServiceController with start ids 1 to 4. The controller is
 * kept in a field so the @After method can destroy it even when an assertion fails partway
 * through.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import today.tokyotime.goldenquotes.activities.MediaActivity;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.tv_and_radio.activities.TVPlayerActivity;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;

/** The TV and radio screen, its TV player and its player bar. */
public class MediaTest extends AppTest {
    /**
     * Created from the first ACTION_PLAY intent and reused for later actions; it stays null if the
     * test fails before the radio part.
     */
    private ServiceController<PlayerService> service;

    @After
    public void stopService() {
        // Destroying the service releases its player so that it cannot carry into the next test.
        if (service != null) service.destroy();
    }

    @Test
    public void tvOpensPlayerAndRadioPlaysThroughTheBar() {
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ViewPager pager = media.findViewById(R.id.view_pager);
        // The tab pages come up asynchronously; once page 47 (radio) has a view, page() can find
        // both lists below.
        waitFor(() -> pager.getAdapter() != null && page(media, 47) != null);
        TabLayout tabs = media.findViewById(R.id.tab_layout);
        assertEquals("TV", tabs.getTabAt(0).getText().toString());
        assertEquals("Radio", tabs.getTabAt(1).getText().toString());

        RecyclerView tv = page(media, 46);
        // The TV page is a grid three columns wide.
        assertEquals(3, ((GridLayoutManager) tv.getLayoutManager()).getSpanCount());
        // The tap only records the start intent, so the next started activity is read from the
        // shadow.
        click(tv, 0);
        Intent open = shadowOf(media).getNextStartedActivity();
        assertEquals(TVPlayerActivity.class.getName(), open.getComponent().getClassName());

        // The player is built from the recorded intent so it receives the chosen channel's extras.
        ActivityController<TVPlayerActivity> tvc = Robolectric.buildActivity(TVPlayerActivity.class, open).setup();
        TVPlayerActivity player = tvc.get();
        assertEquals("Channel 1", ((TextView) player.findViewById(R.id.txt_title)).getText().toString());
        com.google.android.exoplayer2.ui.PlayerView video = player.findViewById(R.id.player_view);
        assertFalse(video.getUseController());
        assertEquals(base() + "stream/tv1.m3u8", video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(video.getPlayer().getPlayWhenReady());
        // Adding the land qualifier and delivering the new configuration puts the player into
        // landscape, where the toolbar and both ad layouts must be hidden.
        RuntimeEnvironment.setQualifiers("+land");
        tvc.configurationChange(player.getResources().getConfiguration());
        assertEquals(View.GONE, player.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.layout_ad_top).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.layout_ad_bottom).getVisibility());
        // Leaving the screen releases the stream; coming back plays it again.
        Player first = video.getPlayer();
        // After stop the old player must be idle; after start a different player instance must
        // exist and must already be set to play.
        tvc.pause().stop();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        tvc.start();
        assertNotSame(first, video.getPlayer());
        assertTrue(video.getPlayer().getPlayWhenReady());
        player.onBackPressed();

        // Tapping radio row 1 fills DataManager's queue with that page's three stations, sets
        // playPos to 1 and sends ACTION_PLAY.
        click(page(media, 47), 1);
        assertEquals(3, DataManager.arrayList_play.size());
        assertEquals(1, DataManager.playPos);
        // The recorded ACTION_PLAY intent is replayed into a new service controller with start id
        // 1.
        service = Robolectric.buildService(PlayerService.class, nextService(media, "action.ACTION_PLAY")).create().startCommand(0, 1);
        View bar = media.findViewById(R.id.player_view);
        // The bar appears once the service is playing; it shows the station at position 1 and the
        // title "Live Now".
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("FM 102", text(bar, R.id.txt_name));
        assertEquals("Live Now", text(bar, R.id.txt_player_title));

        // Each bar button only sends an intent; the test relays it with the next start id, and the
        // bar then follows the service.
        bar.findViewById(R.id.img_play).performClick();
        service.withIntent(nextService(media, "action.ACTION_TOGGLE")).startCommand(0, 2);
        waitFor(() -> "Paused".equals(text(bar, R.id.txt_player_title)));
        bar.findViewById(R.id.img_next).performClick();
        service.withIntent(nextService(media, "action.ACTION_NEXT")).startCommand(0, 3);
        // Next from position 1 moves to the station "FM 105".
        waitFor(() -> "FM 105".equals(text(bar, R.id.txt_name)));
        bar.findViewById(R.id.img_prev).performClick();
        // The previous intent is checked but never delivered, so the service stays on FM 105 and
        // keeps playing.
        nextService(media, "action.ACTION_PREVIOUS");

        // Leaving the screen with the radio paused leaves it paused.
        bar.findViewById(R.id.img_play).performClick();
        service.withIntent(nextService(media, "action.ACTION_TOGGLE")).startCommand(0, 4);
        waitFor(() -> "Paused".equals(text(bar, R.id.txt_player_title)));
        media.onBackPressed();
        // A back press while paused must start no service.
        assertNull(shadowOf(media).getNextStartedService());
    }

    /**
     * Finds the fragment whose "id" argument is the Category with this id; returns its list, or
     * null while that fragment has no view yet, so it can be polled.
     */
    private static RecyclerView page(MediaActivity media, int id) {
        for (Fragment f : media.getSupportFragmentManager().getFragments()) {
            if (((Category) f.getArguments().getSerializable("id")).getId() == id && f.getView() != null)
                return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * An off-screen list is not laid out, so it is measured at 480x800 and laid out by hand; only
     * then does it bind rows, which findViewHolderForAdapterPosition needs.
     */
    private static void click(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.layout).performClick();
    }

    /**
     * Pops the next recorded service intent, requires that it targets PlayerService with the given
     * action, and returns it for replay; if nothing was recorded, the test fails.
     */
    private static Intent nextService(MediaActivity media, String action) {
        Intent intent = shadowOf(media).getNextStartedService();
        assertEquals(PlayerService.class.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
        return intent;
    }
}
