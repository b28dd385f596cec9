/*
 * Shows a compact player bar with a station image, name, status line and previous, play and next
 * buttons, inflated into this LinearLayout. Button taps do not change playback here: each one
 * sends an action intent to PlayerService, and only when the shared play list in DataManager has
 * entries. The bar's look is set from outside: updateUI paints the current station as live with a
 * pause icon, and showPause switches to the paused look. DataManager.arrayList_play, playPos and
 * isPlayed are static shared state that this view reads but never writes.
 */
package today.tokyotime.goldenquotes.tv_and_radio.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.tv_and_radio.services.PlayerService;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHTextView;

public class PlayerView extends LinearLayout {
    private ImageView imgStation;
    private KHBTextView txtName;
    private KHTextView txtStatus;
    private ImageView imgPrevious;
    private ImageView imgPlay;
    private ImageView imgNext;

    public PlayerView(Context context) {
        super(context);
        init();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so a PlayerView built in code or from XML gets the same
     * children and listeners. The lookups only find these ids because inflate has already attached
     * the layout to this view.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_player, this);

        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtStatus = findViewById(R.id.txt_player_title);
        imgPrevious = findViewById(R.id.img_prev);
        imgPlay = findViewById(R.id.img_play);
        imgNext = findViewById(R.id.img_next);

        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playPause();
            }
        });

        imgNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        imgPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previous();
            }
        });
    }

    /**
     * Reads the station at DataManager.playPos. Unlike the button handlers it does not check the
     * list's size, so playPos must point at an existing entry when this is called.
     */
    public void updateUI() {
        Stations stations = DataManager.arrayList_play.get(DataManager.playPos);

        ImageLoader.getInstance().displayImage(stations.getImage(), imgStation);
        txtName.setText(stations.getName());
        imgPlay.setImageResource(R.drawable.ic_pause);
        txtStatus.setText("Live Now");
    }

    /**
     * Only the icon and status text change; the station image and name from the last updateUI stay
     * as they were.
     */
    public void showPause() {
        imgPlay.setImageResource(R.drawable.ic_play);
        txtStatus.setText("Paused");
    }

    /**
     * With an empty play list a tap does nothing, so no intent reaches the service.
     */
    public void playPause() {
        if(DataManager.arrayList_play.size() > 0) {
            Intent intentService = new Intent(getContext(), PlayerService.class);

            // If DataManager.isPlayed is true the tap sends ACTION_TOGGLE, otherwise ACTION_PLAY;
            // the service decides what each action does.
            if(DataManager.isPlayed) {
                intentService.setAction("action.ACTION_TOGGLE");
                getContext().startService(intentService);
            } else {
                intentService.setAction("action.ACTION_PLAY");
                getContext().startService(intentService);
            }
        }
    }

    /**
     * Uses the same empty-list guard as playPause, so with no stations the button is inert.
     */
    public void next() {
        if(DataManager.arrayList_play.size() > 0) {
            Intent intentService = new Intent(getContext(), PlayerService.class);
            intentService.setAction("action.ACTION_NEXT");
            getContext().startService(intentService);
        }
    }

    /**
     * Same guard and pattern as next, sending ACTION_PREVIOUS instead.
     */
    public void previous() {
        if(DataManager.arrayList_play.size() > 0) {
            Intent intentService = new Intent(getContext(), PlayerService.class);
            intentService.setAction("action.ACTION_PREVIOUS");
            getContext().startService(intentService);
        }
    }
}
