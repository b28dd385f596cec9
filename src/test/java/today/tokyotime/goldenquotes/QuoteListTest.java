/*
 * Tests the main screen's latest and video tabs, a received push, and how QuoteListAdapter picks
 * and binds its row kinds. It also holds static helpers that other tests import. call turns a
 * NewsManager callback into a boolean, main fetches home page 1 and then builds MainActivity, and
 * list finds the QuoteListFragment for a category id. count idles the looper for 50 ms before
 * reading the row count, and page scrolls to the end and waits for a given count. pullDown fakes a
 * finger pull on the refresh layout, and the push test registers OneSignal's receiver by hand.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.OSNotificationController;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import today.tokyotime.goldenquotes.activities.AuthorActivity;
import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.data.NewsManager;
import today.tokyotime.goldenquotes.fragments.QuoteListFragment;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.ongsignal.OneSignalNotificationReceivedHandler;
import today.tokyotime.goldenquotes.viewholders.GalleryViewHolder;
import today.tokyotime.goldenquotes.viewholders.ImageViewHolder;
import today.tokyotime.goldenquotes.viewholders.LearnViewHolder;
import today.tokyotime.goldenquotes.viewholders.LoadingViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsViewHolder;
import today.tokyotime.goldenquotes.viewholders.QuoteViewHolder;

/** The latest tab, the video tab, a received push and the row kinds of QuoteListAdapter. */
public class QuoteListTest extends AppTest {

    static NewsManager manager() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication()).getNewsManager();
    }

    /** Runs one NewsManager request and returns what its listener was told. */
    static boolean call(Consumer<OnResponseListener> request) {
        // A lambda can't assign a local, so a one-slot array holds the status; it stays null until
        // the listener runs.
        Boolean[] ok = new Boolean[1];
        request.accept(status -> ok[0] = status);
        waitFor(() -> ok[0] != null);
        return ok[0];
    }

    /** Home page 1 fetched as the splash screen does before it opens the main screen. */
    static MainActivity main() {
        assertTrue(call(l -> manager().getHome(l, 1)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView list(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by the Category in the "data" argument: 0 is the latest tab and -2
            // the video tab.
            if (f instanceof QuoteListFragment && ((Category) f.getArguments().getSerializable("data")).getId() == id) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Throws rather than returning null, so a missing tab fails with its id.
        throw new AssertionError("no list " + id);
    }

    static int count(RecyclerView rv) {
        // Idling 50 ms lets posted adapter updates run first; the result is -1 while the list has
        // no adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Scrolls to the last row and waits for the list to hold the given number of rows. */
    static void page(RecyclerView rv, int expected) {
        // Scrolling to the last row makes the list ask for its next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> count(rv) == expected);
    }

    private static Intent started(Activity activity, View tapped) {
        tapped.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger pull on the list's refresh layout; the host draws no frames, so the spinner's animation is ended by hand. */
    private static void pullDown(RecyclerView rv) throws Exception {
        // The pull must start with the list at its top, or the refresh layout leaves the gesture
        // to the list.
        rv.scrollToPosition(0);
        count(rv);
        ViewGroup v = (ViewGroup) rv.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y=10, then 21 moves in 30 px steps to y=630, then up after 700 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 630; y += 30) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 50, 630, 0));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is whichever child of the refresh layout is not the list.
        end.invoke(v.getChildAt(v.getChildAt(0) == rv ? 1 : 0));
    }

    @Test
    public void latestTabPagesOpensAndReloads() throws Exception {
        MainActivity main = main();
        RecyclerView rv = list(main, 0);
        // Ten home items plus the loading row at position 10.
        assertEquals(11, count(rv));

        QuoteViewHolder row = (QuoteViewHolder) rv.findViewHolderForAdapterPosition(0);
        Intent detail = started(main, row.layout);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((News) detail.getSerializableExtra("data")).getID());
        // Both the author name and the author image open author 1.
        for (View author : new View[]{row.txtName, row.imgAuthor}) {
            Intent i = started(main, author);
            assertEquals(AuthorActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(1, ((Author) i.getSerializableExtra("data")).getId());
        }

        // Page 2 raises the count to 21; page 3 holds five items, so the count stops at 25 and one
        // more scroll adds nothing.
        page(rv, 21);
        page(rv, 25);
        page(rv, 25);

        pullDown(rv);
        // A refresh reloads from page 1, back to 11 rows.
        waitFor(() -> count(rv) == 11);

        // With no active network, the refresh layout must not be left refreshing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CategoriesTest.refresh((View) rv.getParent()).isRefreshing());
    }

    /** OneSignal builds the manifest's receive handler, and a push that it receives reloads the latest tab from page 1. */
    @Test
    public void receivedPushReloadsTheLatestTab() {
        Application app = RuntimeEnvironment.getApplication();
        // The step of OneSignal's init that reads the manifest; the rest waits for an app id, which the app never sets.
        ReflectionHelpers.callStaticMethod(OSNotificationController.class, "setupNotificationServiceExtension",
                ClassParameter.from(Context.class, app));
        // The handler built from the manifest must be the app's own class.
        assertTrue(ReflectionHelpers.getStaticField(OneSignal.class, "remoteNotificationReceivedHandler")
                instanceof OneSignalNotificationReceivedHandler);

        assertTrue(call(l -> manager().getHome(l, 1)));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rv = list(main.get(), 0);
        // Paging first to 21 makes the reload back to 11 visible.
        page(rv, 21);
        // OneSignal's own manifest declares this receiver; library manifests are not merged here.
        app.registerReceiver(new FCMBroadcastReceiver(), new IntentFilter("com.google.android.c2dm.intent.RECEIVE"));
        // An ordered broadcast like a push from the push service, whose "a" data carries post_id
        // 101.
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("custom", "{\"i\":\"6f2a1c3e-0000-4000-8000-000000000001\",\"a\":{\"post_id\":\"101\"}}")
                .putExtra("alert", "Love is patient"), null);
        waitFor(() -> count(rv) == 11);
        // The handler hands the push back to OneSignal at once, which shows it.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() == 1);

        // Once the screen is gone, no list is left to receive "refresh".
        main.pause().stop().destroy();
        // LocalBroadcastManager.sendBroadcast returns false when no receiver matched.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("refresh")));
    }

    @Test
    public void videoTabListsTheVideos() {
        // The video tab lists items 104 and 105, and its rows show the play button.
        RecyclerView rv = list(main(), -2);
        waitFor(() -> count(rv) == 2);
        assertEquals(View.VISIBLE, ((QuoteViewHolder) rv.findViewHolderForAdapterPosition(0)).btnPlay.getVisibility());
    }

    @Test
    public void rowKindFollowsCatTypeAndType() {
        RecyclerView rv = list(main(), 0);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // home items 101..107: quote, gallery, news, two videos, image, learn; then the loading row
        Class<?>[] kinds = {QuoteViewHolder.class, GalleryViewHolder.class, NewsViewHolder.class, QuoteViewHolder.class,
                QuoteViewHolder.class, ImageViewHolder.class, LearnViewHolder.class};
        for (int i = 0; i < kinds.length; i++) {
            // Each position's view type must create the view holder class listed for it.
            assertEquals(kinds[i], adapter.createViewHolder(rv, adapter.getItemViewType(i)).getClass());
        }
        assertEquals(LoadingViewHolder.class, adapter.createViewHolder(rv, adapter.getItemViewType(10)).getClass());
        // The cast lets bindViewHolder accept the holders made here.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        QuoteViewHolder video = (QuoteViewHolder) a.createViewHolder(rv, a.getItemViewType(3));
        a.bindViewHolder(video, 3);
        assertEquals(View.VISIBLE, video.btnPlay.getVisibility());
        // Rebinding the video holder to a quote at position 0 must hide the play button again.
        a.bindViewHolder(video, 0);
        assertEquals(View.GONE, video.btnPlay.getVisibility());

        // Gallery 102 has six images: the label counts those past five, and five or fewer show none.
        GalleryViewHolder gallery = (GalleryViewHolder) a.createViewHolder(rv, a.getItemViewType(1));
        a.bindViewHolder(gallery, 1);
        // Six images minus the five shown leaves one.
        assertEquals("And 1 more...", gallery.txtMore.getText().toString());
        // Edits item 102's image list as the adapter holds it, then rebinds; with five images,
        // then three, the label stays hidden.
        List<String> images = ReflectionHelpers.<List<News>>getField(a, "newsList").get(1).getImages();
        images.remove(5);
        a.bindViewHolder(gallery, 1);
        assertEquals(View.GONE, gallery.txtMore.getVisibility());
        images.subList(3, 5).clear();
        a.bindViewHolder(gallery, 1);
        assertEquals(View.GONE, gallery.txtMore.getVisibility());
    }
}
