package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;

/** Base of the app's tests: the stub API server on a free port, set as the app's base URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("api.base.url") == null) {
            try {
                int port = StubServer.start(0).getAddress().getPort();
                System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Each test starts as a new process would: the app's singletons hold the previous test's application. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(AppSharedPreferences.class, "mAppShareConstant", null);
        ReflectionHelpers.setStaticField(DataManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        DataManager.arrayList_play.clear();
        DataManager.playPos = 0;
        DataManager.isPlayed = false;
        DataManager.isNewAdded = true;
        // Android names the process after the package, and WorkManager runs OneSignal's work only there.
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
    }

    protected static String base() {
        return System.getProperty("api.base.url");
    }

    /** Runs the main looper until the condition holds (answers of the stub server come from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
