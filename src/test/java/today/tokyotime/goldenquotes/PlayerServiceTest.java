/*
 * Drives PlayerService directly. The test fills DataManager's static play queue, sends each action
 * through one ServiceController, and idles the main looper so the service's local broadcasts
 * arrive. A receiver records every PLAY and PAUSE broadcast in sent. assertPlaying checks the
 * service's static playing flag, the private player read by reflection, the stream URI and the
 * last broadcast. The test walks next and previous across both ends of the queue, toggles, and
 * then swaps in a new queue.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;
import today.tokyotime.goldenquotes.utils.Constants;

/** PlayerService's actions over the play queue. */
public class PlayerServiceTest extends AppTest {
    /**
     * Actions of PLAY and PAUSE broadcasts, in the order they arrived.
     */
    private final List<String> sent = new ArrayList<>();
    private ServiceController<PlayerService> service;
    /**
     * Raised before each startCommand, so the start ids run 1, 2, 3 and so on.
     */
    private int startId;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    @Test
    public void actionsWalkTheQueueToggleAndTakeANewQueue() {
        Context app = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(Constants.PLAY);
        filter.addAction(Constants.PAUSE);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        // Three stations starting at position 2; the last URL holds "&amp;", and the expected
        // stream URI has a plain "&".
        queue(2, "a", "b", "c?x=1&amp;y=2");

        send("action.ACTION_PLAY");
        assertPlaying("c?x=1&y=2");
        // PLAY sets isPlayed and clears the isNewAdded flag that queue() set.
        assertTrue(DataManager.isPlayed);
        assertFalse(DataManager.isNewAdded);
        // Next from the last position (2) wraps to 0, and previous from 0 wraps back to 2.
        send("action.ACTION_NEXT");
        assertEquals(0, DataManager.playPos);
        assertPlaying("a");
        send("action.ACTION_PREVIOUS");
        assertEquals(2, DataManager.playPos);
        assertPlaying("c?x=1&y=2");

        // The first toggle pauses and broadcasts PAUSE; the second plays the same station again.
        send("action.ACTION_TOGGLE");
        assertFalse(PlayerService.getIsPlaying());
        assertFalse(player().getPlayWhenReady());
        assertEquals(Constants.PAUSE, sent.get(sent.size() - 1));
        send("action.ACTION_TOGGLE");
        assertPlaying("c?x=1&y=2");

        // A new queue flagged as new makes PLAY start at its position 1, station "e".
        queue(1, "d", "e");
        send("action.ACTION_PLAY");
        assertPlaying("e");
        // Six broadcasts: play, next, previous, toggle to pause, toggle to play, then the new
        // queue's play.
        assertEquals(Arrays.asList(Constants.PLAY, Constants.PLAY, Constants.PLAY, Constants.PAUSE, Constants.PLAY, Constants.PLAY), sent);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
    }

    /**
     * Replaces the static queue; each Stations gets a name and image and stream URLs under base(),
     * and isNewAdded marks the queue as new.
     */
    private void queue(int pos, String... urls) {
        DataManager.arrayList_play.clear();
        for (String url : urls)
            DataManager.arrayList_play.add(new Stations(url, "Station " + url, base() + "img/" + url, base() + "stream/" + url));
        DataManager.playPos = pos;
        DataManager.isNewAdded = true;
    }

    private void send(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerService.class).setAction(action);
        // The first send builds and creates the service; later sends reuse it through withIntent,
        // so one service and its player serve the whole test.
        service = service == null ? Robolectric.buildService(PlayerService.class, intent).create() : service.withIntent(intent);
        service.startCommand(0, ++startId);
        // Idling runs the posted work and delivers the broadcasts before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SimpleExoPlayer player() {
        // Reads the service's private "player" field by reflection, so this depends on that
        // field's name.
        return ReflectionHelpers.getField(service.get(), "player");
    }

    private void assertPlaying(String url) {
        assertTrue(PlayerService.getIsPlaying());
        assertTrue(player().getPlayWhenReady());
        assertEquals(base() + "stream/" + url, player().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(Constants.PLAY, sent.get(sent.size() - 1));
    }
}
