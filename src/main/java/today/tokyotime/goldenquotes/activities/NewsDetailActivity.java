/*
 * Shows one news article as a vertical list of image, title, info, text, video and PDF items, or
 * as a horizontally paged list for galleries. The News comes from the "data" intent extra. When
 * the screen is opened from a push, the article is refetched by ID and type through DataManager,
 * and onResponseListener swaps in the fetched copy. setDataToView then builds the item list and
 * hands it to NewsDetailListAdapter. A shared text size, kept between 10 and 30 in preferences, is
 * changed from a popup, and the adapter is refreshed to pick it up. Back presses and full-screen
 * changes are coordinated with the adapter, and two public getters expose the content and player
 * layouts.
 */
package today.tokyotime.goldenquotes.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.NewsDetailListAdapter;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.databinding.ActivityNewsDetailBinding;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.ItemDetail;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.NewsDetailImage;
import today.tokyotime.goldenquotes.models.NewsDetailInfo;
import today.tokyotime.goldenquotes.models.NewsDetailPDF;
import today.tokyotime.goldenquotes.models.NewsDetailText;
import today.tokyotime.goldenquotes.models.NewsDetailTitle;
import today.tokyotime.goldenquotes.models.NewsDetailVideo;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHBTextView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class NewsDetailActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    private ActivityNewsDetailBinding binding;
    private Activity mActivity;

    private RelativeLayout layoutContent;
    private FrameLayout btnBack;
    private LinearLayout btnFont;
    private FrameLayout btnShare;
    private FrameLayout btnFavorite;
    private ImageView imgFavorite;
    private KHMoulTextView txtTitle;
    private RelativeLayout layoutPlayer;

    private RecyclerView mRecyclerView;
    private LinearLayout layoutFont;
    private ImageView btnMinus;
    private KHBTextView txtFont;
    private ImageView btnPlus;

    /**
     * Image-loader settings: the same placeholder is used while loading, for an empty URI and on
     * failure, and bitmaps are decoded as RGB_565 (2 bytes per pixel instead of 4) and cached both
     * in memory and on disk.
     */
    protected DisplayImageOptions mUmlOptions;
    protected ImageLoadingListener eAnimateFirstListener;

    private News mNews;
    /**
     * Taken from the "is_push" extra; when true, the article is refetched instead of trusting the
     * passed copy.
     */
    private boolean isPushed = false;
    /**
     * From the "is_info" extra, defaulting to true; controls whether the info row is added for
     * non-gallery articles.
     */
    private boolean isShowInfo = false;
    private NewsDetailListAdapter mAdapter;
    private InfoView infoView;
    private List<ItemDetail> mItemList;

    /**
     * isFullScreen is set by setFullScreen and cleared there or on back in landscape; orientation
     * holds the last value reported to onConfigurationChanged and stays ORIENTATION_UNDEFINED
     * until the first change.
     */
    private boolean isFullScreen = false;
    private boolean isPaused = false;
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Value of the "type" extra, passed unchanged with the ID when the article is refetched.
     */
    private int type = 0;

    /**
     * Text size shared with the adapter through the "font" preference; the popup buttons change it
     * only in steps of one within 10 to 30.
     */
    private int font = 0;

    private String currentId = "";

    /**
     * Reflects whether the article's ID is in the stored bookmarks; set in setDataToView and
     * flipped by bookmark().
     */
    private boolean isFavorite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mActivity = this;
        // The "data" extra must be present even on the push path, because initGUI, getData and the
        // event log below all read the ID or category from it.
        mNews = (News) getIntent().getSerializableExtra("data");
        isPushed = getIntent().getBooleanExtra("is_push", false);
        isShowInfo = getIntent().getBooleanExtra("is_info", true);
        type = getIntent().getIntExtra("type", 0);

        initGUI();
        initEvent();

        // A pushed article is shown with a loader and rendered only after the fetch answers;
        // otherwise the passed News is rendered straight away.
        if (isPushed) {
            infoView.showLoading();
            getData(true);
        } else {
            setDataToView();
        }

        logEvent("open_detail", mNews.getID());

        //Initialize banner facebook
        initAd();
    }

    private void initGUI() {
        layoutContent = (RelativeLayout) findViewById(R.id.activity_news_detail);

        layoutPlayer = (RelativeLayout) findViewById(R.id.layout_player);

        btnBack = (FrameLayout) findViewById(R.id.btn_left);
        btnFont = (LinearLayout) findViewById(R.id.btn_font);
        btnFavorite = (FrameLayout) findViewById(R.id.btn_favorite);
        imgFavorite = (ImageView) findViewById(R.id.img_favorite);
        btnShare = (FrameLayout) findViewById(R.id.btn_right);
        txtTitle = (KHMoulTextView) findViewById(R.id.txt_title);
        infoView = (InfoView) findViewById(R.id.infoView);

        // An empty or null category falls back to the "latest" string as the toolbar title.
        if (mNews.getCategory() != null && !mNews.getCategory().equalsIgnoreCase("")) {
            txtTitle.setText(mNews.getCategory());
        } else {
            txtTitle.setText(R.string.latest);
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutFont = (LinearLayout) findViewById(R.id.layout_font);
        btnMinus = (ImageView) findViewById(R.id.btn_minus);
        txtFont = (KHBTextView) findViewById(R.id.txt_font);
        btnPlus = (ImageView) findViewById(R.id.btn_plus);

        btnFont.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);

        mUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        eAnimateFirstListener = new AnimateFirstDisplayListener();

        mRecyclerView.setNestedScrollingEnabled(false);

        btnShare.setVisibility(View.VISIBLE);
        btnFavorite.setVisibility(View.VISIBLE);

        // The font preference is read once here; later changes go through the popup buttons, which
        // write it back.
        font = AppSharedPreferences.getConstant(mActivity).getInt("font");

        txtFont.setTextSize(font);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
        btnShare.setOnClickListener(onClickListener);
        btnFont.setOnClickListener(onClickListener);
        btnFavorite.setOnClickListener(onClickListener);

        layoutFont.setOnClickListener(onClickListener);

        btnPlus.setOnClickListener(onClickListener);
        btnMinus.setOnClickListener(onClickListener);
    }

    /**
     * Asks the news manager for the article by ID and type; the answer arrives in
     * onResponseListener, which then reads the result from the same manager.
     */
    private void getData(boolean isPushed) {
        if (AppUtil.isConnected(mActivity)) {
            infoView.showLoading();

            DataManager.getInstance(mActivity).getNewsManager().getNewsDetail(
                    onResponseListener,
                    mNews.getID(), type);
        } else {
            // Without a connection, the screen closes at once instead of showing an error.
            mActivity.finish();
        }
    }

    /**
     * Rebuilds mItemList from mNews and attaches a new adapter, so it can run again after a
     * refetch without keeping old items. Items are added in order: header image, title, info, then
     * body pieces.
     */
    private void setDataToView() {
        mItemList = new ArrayList<>();

        // A header image is added only when the large image URL is non-empty and the article is
        // neither a video nor a gallery.
        if (!mNews.getArticleImage().getLarge().equalsIgnoreCase("")) {
            if (!mNews.getType().equalsIgnoreCase("video") && !mNews.getType().equalsIgnoreCase("gallery")) {
                NewsDetailImage img = new NewsDetailImage(mNews.getArticleImage().getLarge());
                mItemList.add(img);
            }
        }

        if (!mNews.getType().equalsIgnoreCase("gallery")) {
            mItemList.add(new NewsDetailTitle(mNews.getPost_title()));
        }

        if (isShowInfo && !mNews.getType().equalsIgnoreCase("gallery")) {
            NewsDetailInfo detailInfo = new NewsDetailInfo(mNews.getID(), mNews.getPost_date(), mNews.getPost_title());
            detailInfo.setGuid(mNews.getGuid());
            mItemList.add(detailInfo);
        }

        // Replace each <img> tag with a marker so images can be placed between paragraphs
        String content = mNews.getPost_content();
        // Case-insensitive; matches a whole img tag that has a single- or double-quoted src, so
        // the entire tag is replaced, not just the URL.
        String patternImg = "(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";
        String replacementImg = "SSSSS" + "_TAG_IMAGE_" + "SSSSS";
        content = content.replaceAll(patternImg, replacementImg);

        // Example: "<p>A</p><img src='x'><p>B</p>" becomes
        // "<p>A</p>SSSSS_TAG_IMAGE_SSSSS<p>B</p>", which splits into "<p>A</p>", "_TAG_IMAGE_" and
        // "<p>B</p>".
        String arrPatternImg[] = content.split("SSSSS");


        List<String> items = new ArrayList<>();

        if (!mNews.getType().equalsIgnoreCase("video")) {
            for (int i = 0; i < arrPatternImg.length; i++) {
                // Each piece is further cut at every paragraph boundary, so "<p>A</p><p>B</p>"
                // yields "<p>A" and "B</p>".
                String arrSplit[] = arrPatternImg[i].split("</p>\\s*<p>");

                for (int k = 0; k < arrSplit.length; k++) {
                    // Jsoup's text() is used only to test for visible text; fragments holding only
                    // tags or whitespace are dropped, while a marker piece keeps the text
                    // "_TAG_IMAGE_" and survives.
                    String tmp = Jsoup.parse(arrSplit[k]).text();

                    String value = arrSplit[k];

                    if (!tmp.equalsIgnoreCase("")) {
                        // Only a leading "<p>" is removed; the trailing "</p>" of the last
                        // fragment is kept in the stored HTML.
                        if (value.startsWith("<p>")) {
                            value = value.replaceFirst("<p>", "");
                        }

                        items.add(value);
                    }
                }
            }
        } else {
            for (int i = 0; i < arrPatternImg.length; i++) {
                String arrSplit[] = arrPatternImg[i].split("</p>\\s*<p>");

                for (int k = 0; k < arrSplit.length; k++) {
                    String tmp = Jsoup.parse(arrSplit[k]).text();

                    String value = arrSplit[k];

                    if (!tmp.equalsIgnoreCase("")) {
                        if (value.startsWith("<p>")) {
                            value = value.replaceFirst("<p>", "");
                        }

                        items.add(value);
                    }
                }
            }
        }

        // Counts image markers seen so far: the k-th marker takes the k-th entry of getImages(),
        // so that list must follow the order of the img tags in the content.
        int k = 0;
        for (int i = 0; i < items.size(); i++) {
            String plainText = Jsoup.parse(items.get(i)).text();

            if (plainText.equalsIgnoreCase("_TAG_IMAGE_")) {
                NewsDetailImage image = new NewsDetailImage(mNews.getImages().get(k));
                mItemList.add(image);
                k++;
            } else {
                // Checks run in a fixed order: Facebook video, then YouTube, then PDF, then plain
                // text. A string matching more than one pattern takes the first match, and a
                // Facebook video is flagged as not YouTube.
                if (AppUtil.isFacebookVideos(plainText)) {
                    NewsDetailVideo video = new NewsDetailVideo(plainText);
                    video.setYoutube(false);
                    mItemList.add(video);
                } else {
                    if (AppUtil.isYouTubeVideo(plainText)) {
                        NewsDetailVideo video = new NewsDetailVideo(plainText);
                        mItemList.add(video);
                    } else {
                        if (AppUtil.isPDFUrl(plainText)) {
                            NewsDetailPDF pdf = new NewsDetailPDF(plainText);
                            pdf.setNews(mNews);
                            mItemList.add(pdf);
                        } else {
                            // Text items keep the HTML fragment rather than the plain text, unlike
                            // the video and PDF items, which get the extracted text.
                            NewsDetailText text = new NewsDetailText(items.get(i));
                            mItemList.add(text);
                        }
                    }
                }
            }

        }

        // Galleries scroll horizontally, and PagerSnapHelper snaps to one item per swipe; the
        // adapter's third argument tells it which layout it is in.
        if (mNews.getType().equalsIgnoreCase("gallery")) {
            mAdapter = new NewsDetailListAdapter(mActivity, mItemList, true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);

        } else {
            mAdapter = new NewsDetailListAdapter(mActivity, mItemList, false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        }

        mRecyclerView.setAdapter(mAdapter);

        // Marks the article as a favorite when any stored bookmark has the same ID, ignoring case;
        // when none match, the icon is left as the layout sets it.
        List<News> bookmarks = new ArrayList<>();
        bookmarks = AppUtil.getBookmark(mActivity);

        for (int i = 0; i < bookmarks.size(); i++) {
            if (bookmarks.get(i).getID().equalsIgnoreCase(mNews.getID())) {
                imgFavorite.setImageResource(R.drawable.ic_favorite);
                isFavorite = true;
            }
        }

    }

    /**
     * Hides the loader in both cases; on success, the manager's current News replaces the one from
     * the intent before rendering, and on failure the screen closes.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            infoView.hide();
            if (isSuccess) {
                mNews = DataManager.getInstance(mActivity).getNewsManager().getNews();
                setDataToView();
            } else {
                mActivity.finish();
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The branches are independent checks against the clicked view, and each click matches
            // at most one of them.
            if (v == btnBack) {
                onBackPressed();
            }

            if (v == btnFont) {
                // The font button opens the size popup, and tapping the popup's own layout closes
                // it again.
                layoutFont.setVisibility(View.VISIBLE);
            }

            if (v == layoutFont) {
                layoutFont.setVisibility(View.GONE);
            }

            // Size changes stop at 10 and 30. The adapter, once built, is refreshed even at a bound.
            if (v == btnMinus) {
                if (font > 10) {
                    font--;
                    AppSharedPreferences.getConstant(mActivity).setInt("font", font);
                    txtFont.setTextSize(font);
                }

                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }

            if (v == btnPlus) {
                if (font < 30) {
                    font++;
                    AppSharedPreferences.getConstant(mActivity).setInt("font", font);
                    txtFont.setTextSize(font);
                }

                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }

            if (v == btnShare) {
                //Share article
                Intent share = new Intent(Intent.ACTION_SEND);
                // Shares the article's guid as plain text, with the title used as both the subject
                // and the chooser title.
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, mNews.getPost_title());
                share.putExtra(Intent.EXTRA_TEXT, mNews.getGuid());
                mActivity.startActivity(Intent.createChooser(share, mNews.getPost_title()));
            }

            if (v == btnFavorite) {
                bookmark();
            }

        }
    };

    /**
     * Outside full screen, back closes the screen if no adapter exists yet, otherwise it is handed
     * to the adapter.
     */
    @Override
    public void onBackPressed() {
        if (!isFullScreen) {
            if (mAdapter == null) {
                mActivity.finish();
            } else {
                mAdapter.onBackPressed();
            }
        } else {
            // In full screen, the orientation is forced back to portrait and the flag cleared only
            // when the last reported orientation was landscape; the adapter is told to close full
            // screen in either case.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isPaused = true;
                isFullScreen = false;
            }

            mAdapter.closeFullScreen();

        }
    }

    /**
     * Full screen is tied to orientation: entering it requests landscape and leaving it requests
     * portrait, along with the flag that onBackPressed checks.
     */
    public void setFullScreen(boolean isFull) {
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isFullScreen = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFullScreen = false;
        }
    }

    public RelativeLayout getLayoutContent() {
        return layoutContent;
    }

    /**
     * Android calls this, rather than recreating the activity, only when the manifest declares
     * that the activity handles the change; the stored orientation is what onBackPressed tests.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "Changed " + newConfig.orientation);

        orientation = newConfig.orientation;


    }

    /**
     * Toggles the stored bookmark for the current article and keeps the icon and isFavorite in
     * step with it.
     */
    private void bookmark() {
        if (isFavorite) {
            AppUtil.removeFromBookmark(mActivity, mNews);
            imgFavorite.setImageResource(R.drawable.ic_favorite_border);
            isFavorite = false;
        } else {
            AppUtil.addToBookmark(mActivity, mNews);
            imgFavorite.setImageResource(R.drawable.ic_favorite);
            isFavorite = true;
        }
    }


    public RelativeLayout getLayoutPlayer() {
        return layoutPlayer;
    }

    /**
     * Loads a 50dp Facebook banner whose placement ID comes from a string resource, and adds it to
     * the bottom container of the bound layout.
     */
    private void initAd() {
        AdView adView = new AdView(this, this.getString(R.string.FB_BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        binding.bannerBottomContainer.addView(adView);
    }

}
