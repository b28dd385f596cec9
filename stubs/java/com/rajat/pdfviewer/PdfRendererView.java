// Plain stand-in for the PDF viewer view (not served): downloads the file into the cache dir and reports its status; it draws no pages.
package com.rajat.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

public class PdfRendererView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StatusCallBack statusListener;

    public PdfRendererView(Context context) {
        super(context);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    public void initWithUrl(String url, PdfQuality quality, PdfEngine engine) {
        File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        report(StatusCallBack::onDownloadStart);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long bytes = done;
                        report(cb -> cb.onDownloadProgress(total > 0 ? (int) (bytes * 100 / total) : 0, bytes, total > 0 ? total : null));
                    }
                }
                report(StatusCallBack::onDownloadSuccess);
            } catch (Exception e) {
                report(cb -> cb.onError(e));
            }
        }).start();
    }

    private void report(Consumer<StatusCallBack> event) {
        handler.post(() -> {
            if (statusListener != null) event.accept(statusListener);
        });
    }

    public interface StatusCallBack {
        void onDownloadStart();

        void onDownloadProgress(int progress, long downloadedBytes, Long totalBytes);

        void onDownloadSuccess();

        void onError(Throwable error);

        void onPageChanged(int currentPage, int totalPage);
    }
}
