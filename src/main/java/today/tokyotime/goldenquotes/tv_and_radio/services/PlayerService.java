package today.tokyotime.goldenquotes.tv_and_radio.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.utils.Constants;

/**
 * Plays the station at DataManager.playPos of DataManager.arrayList_play. Every change is told to
 * the player bar through the local Constants.PLAY and Constants.PAUSE broadcasts.
 */
public class PlayerService extends Service {
    private static boolean isPlaying;
    private SimpleExoPlayer player;

    public static boolean getIsPlaying() {
        return isPlaying;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new SimpleExoPlayer.Builder(this).build();
    }

    /**
     * The callers send an action only while the play list is non-empty. NEXT and PREVIOUS wrap
     * around the list.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int size = DataManager.arrayList_play.size();
        switch (intent.getAction()) {
            case "action.ACTION_PLAY":
                play();
                break;
            case "action.ACTION_TOGGLE":
                if (isPlaying)
                    pause();
                else
                    resume();
                break;
            case "action.ACTION_NEXT":
                DataManager.playPos = (DataManager.playPos + 1) % size;
                play();
                break;
            case "action.ACTION_PREVIOUS":
                DataManager.playPos = (DataManager.playPos - 1 + size) % size;
                play();
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Loads the station at playPos, which also takes in a newly added play list.
     */
    private void play() {
        Stations stations = DataManager.arrayList_play.get(DataManager.playPos);
        DataManager.isNewAdded = false;
        // Station URLs may carry HTML-escaped ampersands, as in TVPlayerActivity.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(stations.getUrl().replaceAll("&amp;", "&"))));
        player.prepare();
        DataManager.isPlayed = true;
        resume();
    }

    private void resume() {
        player.play();
        isPlaying = true;
        send(Constants.PLAY);
    }

    private void pause() {
        player.pause();
        isPlaying = false;
        send(Constants.PAUSE);
    }

    private void send(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        player.release();
        isPlaying = false;
        DataManager.isPlayed = false;
        super.onDestroy();
    }
}
