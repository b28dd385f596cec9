/*
 * Shows a PDF for a News item, taking the source from its short content. A value ending in ".pdf"
 * is loaded directly; anything else is fetched as a page, and the first matching PDF link in it is
 * scraped and then loaded. Loading and error states go through InfoView, both for the scrape and
 * for the PdfRendererView download. The toolbar is hidden in landscape, and back shows the
 * StartApp hook before finishing.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.rajat.pdfviewer.PdfEngine;
import com.rajat.pdfviewer.PdfQuality;
import com.rajat.pdfviewer.PdfRendererView;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.retrofit.ApiHelper;
import today.tokyotime.goldenquotes.tv_and_radio.interfaces.OnResponseWithDataListener;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.InfoView;
import today.tokyotime.goldenquotes.views.KHMoulTextView;

public class PDFViewerActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    private AppBarLayout toolbar;
    private FrameLayout btnBack;
    private LinearLayout btnFont;
    private FrameLayout btnShare;
    private KHMoulTextView txtTitle;

    private InfoView infoView;
    private News mNews;

    /**
     * Renders the downloaded PDF and reports download progress and errors through the status
     * callback set in loadPDF.
     */
    private PdfRendererView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_viewer);

        mActivity = this;
        // The "data" extra is required, since initGUI and the load choice below both read from it.
        mNews = (News) getIntent().getSerializableExtra("data");

        initGUI();
        initEvent();

        // The direct path skips the loader; the scrape path shows it until either the PDF download
        // succeeds or an error message replaces it.
        if (mNews.getShort_content().endsWith(".pdf")) {
            loadPDF(mNews.getShort_content());
        } else {
            infoView.showLoading();
            getMediaFire(mNews.getShort_content(), onResponseWithDataListener);
        }
    }

    private void initGUI() {
        toolbar = (AppBarLayout) findViewById(R.id.toolbar);
        btnBack = (FrameLayout) findViewById(R.id.btn_left);
        btnFont = (LinearLayout) findViewById(R.id.btn_font);
        btnShare = (FrameLayout) findViewById(R.id.btn_right);
        txtTitle = (KHMoulTextView) findViewById(R.id.txt_title);
        infoView = (InfoView) findViewById(R.id.info_view);
        txtTitle.setText(R.string.authors);

        pdfView = (PdfRendererView) findViewById(R.id.pdf_viewer);

        txtTitle.setText(mNews.getPost_title());
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The StartApp hook runs before the activity finishes.
        StartAppAd.onBackPressed(this);

        mActivity.finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "Changed " + newConfig.orientation);

        // Landscape hides the app bar to give the PDF the full height; any other orientation shows
        // it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the page, pulls out the first matching PDF link and unescapes "&amp;". A page with no
     * such link, a missing body, a read error or a network failure is reported as a failure with an
     * empty string.
     */
    public void getMediaFire(String url, OnResponseWithDataListener onResponseListener) {
        String cookie = "COOKIE_PLACEHOLDER";

        ApiHelper.getNewsService()
                .getData(url, cookie)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Newlines are removed first because "." in the link pattern does not
                            // match line terminators, so an anchor split across lines would
                            // otherwise be missed. A null body, as Retrofit gives for error
                            // responses, throws here and is reported as a failure.
                            String res = response.body().string().replaceAll("\\n", "");
                            // Turns "&amp;" back into "&", so query parameters in the scraped href
                            // work as a URL.
                            res = getFile(res).replaceAll("&amp;", "&");

                            if (onResponseListener != null) {
                                // Success means that getFile found a link; an empty result is
                                // passed on as a failure.
                                onResponseListener.onResponded(!res.isEmpty(), res, "");
                            }
                        } catch (Exception e) {
                            if (onResponseListener != null) {
                                onResponseListener.onResponded(false, "", "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (onResponseListener != null) {
                            onResponseListener.onResponded(false, "", "");
                        }
                    }
                });
    }

    /**
     * On success, the scraped URL is handed to loadPDF; otherwise, the not-connected message
     * replaces the loader.
     */
    private OnResponseWithDataListener onResponseWithDataListener = new OnResponseWithDataListener() {
        @Override
        public void onResponded(boolean isSuccess, String url, String extra) {
            if (isSuccess) {
                loadPDF(url);
            } else {
                infoView.showInfo(getString(R.string.err_internet_not_conn));
            }
        }
    };

    /**
     * Starts the download and render from the given URL with enhanced quality and the internal
     * engine; the result and any error arrive through the status callback below.
     */
    private void loadPDF(String url) {
        AppUtil.showLog(TAG, url);
        pdfView.initWithUrl(url, PdfQuality.ENHANCED, PdfEngine.INTERNAL);

        // The loader is hidden on download success; a failed download shows the not-connected
        // message.
        pdfView.setStatusListener(new PdfRendererView.StatusCallBack() {
            @Override
            public void onDownloadSuccess() {
                infoView.hide();
            }

            @Override
            public void onDownloadProgress(int progress, long downloadedBytes, @Nullable Long totalBytes) {

            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onError(Throwable error) {
                infoView.showInfo(getString(R.string.err_internet_not_conn));
            }

            @Override
            public void onPageChanged(int currentPage, int totalPage) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String getFile(String content) {
        try {
            final String pat = "<a\\s.*?href=\"(https://[a-zA-Z0-9]{12}.mediafire.com/[^\"]*.pdf)\"";    //regex pattern which will capture the href links from the input data
            Pattern p = Pattern.compile(pat);
            Matcher m = p.matcher(content);

            // The loop returns on its first match, so it acts as a single if.
            while (m.find()) {
                return m.group(1);
            }
        } catch (Exception e) {
        }

        return "";
    }
}
