package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.activities.PDFViewerActivity;
import today.tokyotime.goldenquotes.models.News;

/** J15: the PDF viewer, opened from the detail's PDF block. */
public class PdfViewerTest extends AppTest {

    @Test
    public void pdfBlockOpensViewerThatLoadsTheFile() {
        NewsDetailActivity detail = DetailTest.open(DetailTest.fetch("108"));
        assertEquals(Arrays.asList("title Algebra lesson 1", "text Read the lesson:", "pdf"), DetailTest.blocks(detail));
        DetailTest.row(detail, 2).findViewById(R.id.btn_read).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), open.getComponent().getClassName());

        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
        assertEquals("Algebra lesson 1", ((TextView) viewer.findViewById(R.id.txt_title)).getText().toString());
        // The view downloads the file it was given into the cache.
        waitFor(() -> downloaded(viewer).startsWith("%PDF") && downloaded(viewer).endsWith("%%EOF\n"));
        assertEquals(View.GONE, viewer.findViewById(R.id.layoutInfo).getVisibility());
    }

    @Test
    public void pageThatCannotBeFetchedShowsNotConnected() {
        News lesson = DetailTest.fetch("109");
        lesson.setShort_content(base() + "files/lesson");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class).putExtra("data", lesson);
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, open).setup().get();
        String message = viewer.getString(R.string.err_internet_not_conn);
        waitFor(() -> message.equals(((TextView) viewer.findViewById(R.id.txtInfo)).getText().toString()));
        assertEquals(View.GONE, viewer.findViewById(R.id.progressBar).getVisibility());
    }

    private static String downloaded(PDFViewerActivity viewer) {
        File[] files = viewer.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        try {
            return files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
