/*
 * Tests the PDF viewer. The first test opens post 108 through DetailTest's helpers, taps the PDF
 * block's read button, builds the viewer from the recorded intent and waits for a complete PDF
 * file in the cache directory. The second gives the viewer three links that yield no file; each
 * must end with the not-connected message and a hidden progress bar. The third serves a page from
 * a local HttpServer and checks that getMediaFire reports the first link with class "file", and
 * reports false for a page that has none.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.activities.PDFViewerActivity;
import today.tokyotime.goldenquotes.models.News;

/** The PDF viewer, opened from the detail's PDF block. */
public class PdfViewerTest extends AppTest {

    @Test
    public void pdfBlockOpensViewerThatLoadsTheFile() {
        NewsDetailActivity detail = DetailTest.open(DetailTest.fetch("108"));
        // Post 108 renders three blocks, so the PDF block is row 2.
        assertEquals(Arrays.asList("title Algebra lesson 1", "text Read the lesson:", "pdf"), DetailTest.blocks(detail));
        DetailTest.row(detail, 2).findViewById(R.id.btn_read).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), open.getComponent().getClassName());

        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
        assertEquals("Algebra lesson 1", ((TextView) viewer.findViewById(R.id.txt_title)).getText().toString());
        // The view downloads the file it was given into the cache.
        waitFor(() -> downloaded(viewer).startsWith("%PDF") && downloaded(viewer).endsWith("%%EOF\n"));
        // The info layout, used for errors, stays hidden after a successful load.
        assertEquals(View.GONE, viewer.findViewById(R.id.layoutInfo).getVisibility());
    }

    @Test
    public void linkThatGivesNoFileShowsNotConnected() {
        // A page that cannot be fetched, 109's page that holds no file link, a file that cannot be downloaded.
        for (String link : new String[]{base() + "files/lesson", null, base() + "gone/lesson.pdf"}) {
            News lesson = DetailTest.fetch("109");
            if (link != null) lesson.setShort_content(link);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class).putExtra("data", lesson);
            PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
            String message = viewer.getString(R.string.err_internet_not_conn);
            // Each case must end showing err_internet_not_conn with the progress bar gone.
            waitFor(() -> message.equals(((TextView) viewer.findViewById(R.id.txtInfo)).getText().toString()));
            assertEquals(View.GONE, viewer.findViewById(R.id.progressBar).getVisibility());
        }
    }

    @Test
    public void pageGivesItsFirstFileLinkOrFails() throws IOException {
        // Such a page on one line: the file link, then a mirror and a help file.
        byte[] page = ("<p>Download</p><a class=\"file\" href=\"https://abcdefghijkl.mediafire.com/file/a/lesson.pdf\">lesson</a>"
                + " <a href=\"https://mnopqrstuvwx.mediafire.com/file/b/mirror.pdf\">mirror</a> <a href=\"/help.pdf\">help</a>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The length sent is exactly the page's byte count, and close ends the exchange.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        server.start();
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class).putExtra("data", DetailTest.fetch("108"));
            PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
            String[] link = new String[1];
            String file = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            // 109's page holds no such link.
            for (String[] c : new String[][]{{file, "true https://abcdefghijkl.mediafire.com/file/a/lesson.pdf"}, {base() + "files/geometry1.html", "false "}}) {
                // Reset before each call so the wait sees this call's callback and not the
                // previous one.
                link[0] = null;
                viewer.getMediaFire(c[0], (ok, str, extra) -> link[0] = ok + " " + str);
                waitFor(() -> link[0] != null);
                assertEquals(c[1], link[0]);
            }
        } finally {
            // Stopped with no delay, inside finally, so the port is freed even when an assertion
            // fails.
            server.stop(0);
        }
    }

    /**
     * Reads the first .pdf file in the cache as ISO-8859-1, which maps each byte to one char, so
     * binary content survives; returns "" when there is no file or it can't be read, so callers
     * keep polling.
     */
    private static String downloaded(PDFViewerActivity viewer) {
        File[] files = viewer.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        try {
            return files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
