/*
 * Runs SplashScreenActivity and checks that it starts MainActivity after the home fetch and stores
 * 16 as the font size.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.SplashScreenActivity;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;

/** The splash screen fetches the home feed and opens the main screen. */
public class LaunchTest extends AppTest {
    @Test
    public void firstRunFetchesHomeAndOpensMain() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent[] next = new Intent[1];
        // The started intent appears only after the fetch answers, so the test waits, keeping it
        // in an array because the lambda cannot assign a local.
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash screen writes the default font size of 16.
        assertEquals(16, AppSharedPreferences.getConstant(splash.get()).getInt("font"));
    }
}
