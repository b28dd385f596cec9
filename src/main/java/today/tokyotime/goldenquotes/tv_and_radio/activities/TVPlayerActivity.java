/*
 * Plays a TV station's HLS stream full width with no on-screen controls, with a top banner and a
 * bottom rectangle ad around it. onCreate reads the station from the intent, binds views, builds
 * the player and then the ads, in that order. The player is released in onStop and on back press,
 * and built again in onStart, so the player field is null whenever the screen is stopped. Turning
 * to landscape hides the toolbar and every ad container, so only the video stays visible; portrait
 * shows them again.
 */
package today.tokyotime.goldenquotes.tv_and_radio.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.material.appbar.AppBarLayout;
import com.startapp.sdk.adsbase.StartAppAd;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.BaseActivity;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class TVPlayerActivity extends BaseActivity implements Player.EventListener {
    private String TAG = getClass().getSimpleName();
    /**
     * Read from the "STATIONS" intent extra; initGUI and initializePlayer both dereference it, so
     * the extra must be present.
     */
    private Stations stations;
    private KHMoulTextView txtTitle;
    private FrameLayout btnBack;
    private LinearLayout layoutBottom;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private FrameLayout layoutPlayer;
    private AppBarLayout toolbar;
    private LinearLayout layoutAdViewBottom;
    private LinearLayout layoutAdViewTop;
    /**
     * Both ad views are created in initAd and destroyed in onDestroy.
     */
    private AdView mFAdViewTop;
    private AdView mFAdViewBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initGUI must run before setUp, because initializePlayer uses playerView and stations;
        // initAd must run here too, since onDestroy destroys the ad views it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_player);
        mActivity = this;
        stations = (Stations) getIntent().getSerializableExtra("STATIONS");
        initGUI();
        initEvent();
        setUp();
        initAd();

    }

    private void initGUI() {
        // Keeps the display on while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = (AppBarLayout) findViewById(R.id.toolbar);
        btnBack = (FrameLayout) findViewById(R.id.btn_left);
        txtTitle = (KHMoulTextView) findViewById(R.id.txt_title);

        txtTitle.setText(stations.getName());
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layoutPlayer = (FrameLayout) findViewById(R.id.content);
        playerView = (PlayerView) findViewById(R.id.player_view);
        layoutAdViewBottom = (LinearLayout) findViewById(R.id.layout_ad_bottom);
        layoutAdViewTop = (LinearLayout) findViewById(R.id.layout_ad_top);

        layoutBottom.setVisibility(View.GONE);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
    }

    private void setUp() {
        initializePlayer();
    }

    /**
     * One listener shared by the clickable views; it tells them apart by comparing view identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack)
                onBackPressed();
        }
    };

    /**
     * Does not call super; it lets StartApp react to the back press, frees the player, then
     * finishes with the hold/exit animations.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        // Releasing here and again in onStop is harmless, since releasePlayer does nothing once
        // player is null.
        releasePlayer();
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar and both ad rows and banner containers so the player has the
        // whole screen; portrait restores them. Other orientation values leave visibility
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            layoutAdViewTop.setVisibility(View.GONE);
            layoutAdViewBottom.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
            findViewById(R.id.banner_bottom_container).setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.setVisibility(View.VISIBLE);
            layoutAdViewTop.setVisibility(View.VISIBLE);
            layoutAdViewBottom.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_bottom_container).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Builds a fresh player each call, so callers must first release any old one; onStart only
     * calls it when player is null.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        // Play-when-ready makes playback start as soon as enough of the stream has buffered, with
        // no user action.
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        // Controls are hidden, so the viewer cannot pause or seek.
        playerView.setUseController(false);
        // Station URLs may carry HTML-escaped ampersands, so "a=1&amp;b=2" becomes "a=1&b=2"
        // before parsing.
        String  inputUrl = stations.getUrl().replaceAll("&amp;","&");

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        // The URL is treated as HLS and fetched over HTTP through DefaultHttpDataSource.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(Uri.parse(inputUrl)));
        player.setMediaSource(mediaSource);
        // prepare starts loading the media; nothing is fetched before this call.
        player.prepare();
    }

    /**
     * Nulling the field after release marks the player as gone, which onStart relies on to rebuild
     * it.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player released in onStop is built again when the screen comes back.
        if (player == null) initializePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Freeing the player here stops playback and buffering while the screen is not visible.
        releasePlayer();
    }

    /**
     * Ad views are destroyed before super.onDestroy; this assumes initAd ran during onCreate.
     */
    @Override
    protected void onDestroy() {
        mFAdViewTop.destroy();
        mFAdViewBottom.destroy();
        super.onDestroy();
    }

    /**
     * Creates a 50-high banner in banner_container and a 250-high rectangle in
     * banner_bottom_container, using placement ids from string resources; loadAd requests each ad
     * and the views fill in when it arrives.
     */
    private void initAd() {

        mFAdViewTop = new com.facebook.ads.AdView(this, getString(R.string.BANNER_TOP), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(mFAdViewTop);
        mFAdViewTop.loadAd();

        mFAdViewBottom = new com.facebook.ads.AdView(this, getString(R.string.BANNER_BOTTOM), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainerBottom = (LinearLayout) findViewById(R.id.banner_bottom_container);
        adContainerBottom.addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();

    }
}
