/*
 * Checks AppUtil's recognition of YouTube, Facebook and PDF links with the ids it extracts, and
 * its date texts: a fixed day-month-year form and a relative "ago" form, with text that is not a
 * date passed through unchanged.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import today.tokyotime.goldenquotes.utils.AppUtil;

/** The link rules the detail's blocks rest on, and the date texts of the rows and the detail. */
public class LinkRulesTest extends AppTest {

    @Test
    public void videoAndPdfLinksAreDetectedWithTheirIds() {
        // Four YouTube URL shapes (watch, short link, mobile with v after another parameter,
        // shorts) all give the same 11-character id.
        for (String yt : new String[]{"https://www.youtube.com/watch?v=abcDEF12345", "https://youtu.be/abcDEF12345",
                "http://m.youtube.com/watch?feature=share&v=abcDEF12345", "https://www.youtube.com/shorts/abcDEF12345"}) {
            assertTrue(yt, AppUtil.isYouTubeVideo(yt));
            assertEquals(yt, "abcDEF12345", AppUtil.getYouTubeVideoId(yt));
            assertFalse(yt, AppUtil.isFacebookVideos(yt));
        }
        // A bare domain inside prose is not a video link.
        assertFalse(AppUtil.isYouTubeVideo("Watch it on youtube.com today"));

        assertTrue(AppUtil.isFacebookVideos("https://www.facebook.com/stubpage/videos/1234567890/"));
        assertEquals("1234567890", AppUtil.getFacebookVideoId("https://www.facebook.com/stubpage/videos/1234567890/"));
        assertTrue(AppUtil.isFacebookVideos("https://m.facebook.com/video.php?v=987654321"));
        assertEquals("987654321", AppUtil.getFacebookVideoId("https://m.facebook.com/video.php?v=987654321"));
        assertTrue(AppUtil.isFacebookVideos("https://fb.watch/abcXYZ/"));
        // An fb.watch link counts as a Facebook video but has no numeric id in it, so the id is
        // null.
        assertNull(AppUtil.getFacebookVideoId("https://fb.watch/abcXYZ/"));
        // Facebook links that are not under a video path are not videos.
        assertFalse(AppUtil.isFacebookVideos("https://www.facebook.com/stubpage/posts/1"));

        assertTrue(AppUtil.isPDFUrl(base() + "files/algebra1.pdf"));
        // ".pdf" ending a path segment counts even when another segment follows it.
        assertTrue(AppUtil.isPDFUrl("https://www.mediafire.com/file/abc/lesson.pdf/file"));
        assertFalse(AppUtil.isPDFUrl(base() + "files/geometry1.html"));
        // A file name inside prose is not a PDF link.
        assertFalse(AppUtil.isPDFUrl("Read algebra1.pdf"));
    }

    @Test
    public void datesReadAsDayMonthYearAndAsTimeAgo() {
        // The time part is dropped and the month is written in words.
        assertEquals("24 May 2024", AppUtil.getDate("2024-05-24 18:00:00"));
        // Text that does not parse as a date comes back unchanged, in both forms.
        assertEquals("yesterday", AppUtil.getDate("yesterday"));
        // Five and a half minutes before now; the extra 30 seconds keep the result at five minutes
        // while the test runs.
        String fiveMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 5 * 60_000 - 30_000));
        assertEquals("5 minutes ago", AppUtil.getRelativeTimeDisplayString(fiveMinutesAgo, RuntimeEnvironment.getApplication()));
        assertEquals("soon", AppUtil.getRelativeTimeDisplayString("soon", RuntimeEnvironment.getApplication()));
    }
}
