package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Retrofit;

import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.SplashScreenActivity;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.retrofit.RetrofitClient;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;

/** Splash's cached and offline branches. */
public class SplashTest extends AppTest {
    private static final String CACHED = "{\"result\":[],\"categories\":[{\"id\":99,\"name\":\"Cached\"}],\"authors\":[],\"review\":0}";

    private static AppSharedPreferences prefs() {
        return AppSharedPreferences.getConstant(RuntimeEnvironment.getApplication());
    }

    private static List<Integer> categoryIds() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getNewsManager().getCategories()
                .stream().map(Category::getId).collect(Collectors.toList());
    }

    @Test
    public void cachedHomeLoadsAtOnceThenRefreshesOnlineAndOpensMain() {
        prefs().setString("data", CACHED);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).create();
        assertEquals(List.of(99), categoryIds());
        splash.start().resume().visible();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(List.of(10, 11, 12, 13), categoryIds());
        assertEquals(1, prefs().getInt("review"));
    }

    @Test
    public void failedRefreshOpensMainFromCache() {
        prefs().setString("data", CACHED);
        // The refresh asks a path that the server does not have.
        ReflectionHelpers.setStaticField(RetrofitClient.class, "mInstance", new Retrofit.Builder().baseUrl(base() + "gone/").build());
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals(List.of(99), categoryIds());
        } finally {
            ReflectionHelpers.setStaticField(RetrofitClient.class, "mInstance", null);
        }
    }

    @Test
    public void offlineClosesWithoutCacheAndOpensMainFromCache() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        prefs().setString("data", "");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ឧបករណ៍របស់អ្នកមិនបានភ្ជាប់អីនធឺណេតទេ.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        prefs().setString("data", CACHED);
        SplashScreenActivity cached = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(cached).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(99), categoryIds());
    }
}
