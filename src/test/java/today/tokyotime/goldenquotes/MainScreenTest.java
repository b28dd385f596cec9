/*
 * Drives MainActivity the way the app launches it, through SplashScreenActivity, and checks the
 * five tabs and their titles, the fragment kind behind each pager page, the drawer rows and what
 * each tap does, a OneSignal push opened into the detail, and the banner ads. throughSplash runs
 * the splash screen and returns the intent it starts Main with, so most tests build Main from that
 * intent. Drawer rows are bound and clicked with the main looper idled so that posted work
 * finishes. Pager pages are found by the tags FragmentPagerAdapter gives its fragments.
 */
package today.tokyotime.goldenquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import today.tokyotime.goldenquotes.activities.DetailPagerActivity;
import today.tokyotime.goldenquotes.activities.MainActivity;
import today.tokyotime.goldenquotes.activities.MediaActivity;
import today.tokyotime.goldenquotes.activities.NewsDetailActivity;
import today.tokyotime.goldenquotes.activities.QuoteListActivity;
import today.tokyotime.goldenquotes.activities.SplashScreenActivity;
import today.tokyotime.goldenquotes.bacII.fragments.BacIIFragment;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.fragments.CategoryListFragment;
import today.tokyotime.goldenquotes.fragments.QuoteListFragment;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.ongsignal.OneSignalNotificationOpenHandler;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.viewholders.MenuViewHolder;
import today.tokyotime.goldenquotes.viewholders.SectionViewHolder;

/** The main screen, the drawer, push and ads; the pager and drawer id rules. */
public class MainScreenTest extends AppTest {
    private static final Application APP = RuntimeEnvironment.getApplication();

    /** Runs Splash with the intent and returns the intent it starts Main with. */
    private static Intent throughSplash(Intent intent) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        // Splash starts Main only after its fetch answers, so the test waits for the started
        // intent.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, throughSplash(null)).setup().get();
    }

    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static RecyclerView menu(MainActivity main) {
        // The drawer's list sits inside the navigation view, so it is looked up there and not in
        // the pager's pages.
        return main.findViewById(R.id.navigation).findViewById(R.id.recycler_view);
    }

    private static RecyclerView.ViewHolder menuRow(MainActivity main, int pos) {
        RecyclerView rv = menu(main);
        rv.scrollToPosition(pos);
        // Idling the main looper runs the posted scroll and layout, so the holder for pos exists.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static Intent tapMenu(MainActivity main, int pos) {
        ((MenuViewHolder) menuRow(main, pos)).layout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    private static Fragment page(MainActivity main, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the page's
        // item id, which by default is its position.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    @Test
    public void mainHasFiveTabsOpensOnBacIIAndShowsTvOnlyForReview() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        TextView title = main.findViewById(R.id.txt_title);
        int[] names = {R.string.latest, R.string.video, R.string.bac_II, R.string.categories, R.string.favorites};
        int[] icons = {R.drawable.ic_feed, R.drawable.ic_movie, R.drawable.ic_bac, R.drawable.ic_category, R.drawable.ic_favorite};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(main.getString(names[i]), ((TextView) tab.findViewById(R.id.txt_menu)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
        }
        // The main screen opens on page 2, the Bac II tab.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        // The header shows the app name on the Bac II and favourites pages and the tab's name on
        // the video and categories pages.
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        pager.setCurrentItem(1);
        assertEquals(main.getString(R.string.video), title.getText().toString());
        pager.setCurrentItem(3);
        assertEquals(main.getString(R.string.categories), title.getText().toString());
        pager.setCurrentItem(4);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());

        View tv = main.findViewById(R.id.btn_tv);
        assertEquals(View.VISIBLE, tv.getVisibility());
        tv.performClick();
        assertEquals(MediaActivity.class.getName(), next(main).getComponent().getClassName());
        // With the "review" preference set to 0, a new main screen hides the TV button.
        AppSharedPreferences.getConstant(APP).setInt("review", 0);
        MainActivity noReview = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, noReview.findViewById(R.id.btn_tv).getVisibility());
    }

    @Test
    public void pagerPageIdsPickTheFragmentKind() {
        MainActivity main = startMain();
        // Latest uses category id 0, video -2 and favourites -1; the entries for pages 2 and 3 are
        // not read because those pages are not quote lists.
        int[] quoteIds = {0, -2, 0, 0, -1};
        for (int i : new int[]{0, 1, 4}) {
            QuoteListFragment f = (QuoteListFragment) page(main, i);
            assertEquals(quoteIds[i], ((Category) f.getArguments().getSerializable("data")).getId());
        }
        assertTrue(page(main, 2) instanceof BacIIFragment);
        assertTrue(page(main, 3) instanceof CategoryListFragment);
    }

    @Test
    public void drawerListsCategoriesThenCommunityAndOpensACategory() {
        MainActivity main = startMain();
        // The home categories come first, then a Community section header at index 4, then the
        // about, rate, share and favourites rows.
        String[] rows = {"Love", "Life & Work", "News", "ប្រាជ្ញា", "Community", main.getString(R.string.about_us),
                main.getString(R.string.rate_app), main.getString(R.string.share_app), main.getString(R.string.favorites)};
        assertEquals(rows.length, menu(main).getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder row = menuRow(main, i);
            TextView text = row instanceof SectionViewHolder ? ((SectionViewHolder) row).txtSection : ((MenuViewHolder) row).txtMenu;
            // Only index 4 is a section row; all the others are menu rows.
            assertEquals(i == 4, row instanceof SectionViewHolder);
            assertEquals(rows[i], text.getText().toString());
        }
        Intent open = tapMenu(main, 0);
        assertEquals(QuoteListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(10, ((Category) open.getSerializableExtra("data")).getId());
    }

    @Test
    public void drawerIdsPickTheirActions() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.view_pager);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        Intent sub = tapMenu(main, 1);
        assertEquals(DetailPagerActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(11, ((Category) sub.getSerializableExtra("data")).getId());
        // A category with sub-categories opens the pager and puts its sub-categories, the first
        // being 111, in the manager's detail list.
        assertEquals(111, DataManager.getInstance(APP).getNewsManager().getDetailList().get(0).getId());

        drawer.openDrawer(Gravity.LEFT);
        // About us starts no activity; it moves the pager to page 0 and closes the drawer.
        assertNull(tapMenu(main, 5));
        assertEquals(0, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Rate opens the Play Store market URI for the app's package.
        assertEquals("market://details?id=today.tokyotime.goldenquotes", tapMenu(main, 6).getDataString());
        Intent share = tapMenu(main, 7);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=today.tokyotime.goldenquotes"));

        // The favourites row starts nothing and selects page 4.
        assertNull(tapMenu(main, 8));
        assertEquals(4, pager.getCurrentItem());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=today.tokyotime.goldenquotes"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(APP.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, an intent nothing resolves throws; the market URI has no
        // handler while the web URL now resolves to the registered browser.
        shadowOf(APP).checkActivities(true);
        // So the rate row falls back to the web store URL.
        assertEquals(web.getDataString(), tapMenu(main, 6).getDataString());
    }

    @Test
    public void openedPushGoesThroughSplashToTheDetail() throws Exception {
        // The test reads the open handler that OneSignal holds instead of going through a real
        // notification.
        Field field = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        field.setAccessible(true);
        OneSignalNotificationOpenHandler handler = (OneSignalNotificationOpenHandler) field.get(null);
        // OSNotification has no public constructor from JSON, so a private one is used by
        // reflection.
        Constructor<OSNotification> make = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        make.setAccessible(true);
        OSNotification notification = make.newInstance(new JSONObject()
                .put("alert", "New quote").put("custom", new JSONObject().put("i", "n1").put("a", new JSONObject().put("post_id", "105")).toString()));
        handler.notificationOpened(new OSNotificationOpenedResult(notification, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));

        Intent push = shadowOf(APP).getNextStartedActivity();
        // The opened push restarts the app at the splash screen, marked is_push and carrying the
        // post id.
        assertEquals(SplashScreenActivity.class.getName(), push.getComponent().getClassName());
        assertTrue(push.getBooleanExtra("is_push", false));
        assertEquals("105", push.getStringExtra("id"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, throughSplash(push)).setup().get();
        Intent detail = next(main);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("is_push", false));
        // Main passes the push on as a detail opened with a News holding that id.
        assertEquals("105", ((News) detail.getSerializableExtra("data")).getID());
        // Main removes the id extra from its own intent after using it.
        assertNull(main.getIntent().getStringExtra("id"));
    }

    @Test
    public void bannersFillTheirContainersAndBackPressStillCloses() {
        MainActivity main = startMain();
        for (int i = 0; i < 5; i++) {
            // Each of the five pages shows an AdView as the first child of its bottom banner
            // container.
            LinearLayout box = page(main, i).getView().findViewById(R.id.banner_bottom_container);
            assertTrue(box.getChildAt(0) instanceof AdView);
        }
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // From the video page the TV button opens MediaActivity, and back press then finishes it.
        main.findViewById(R.id.btn_tv).performClick();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, next(main)).setup().get();
        media.onBackPressed();
        assertTrue(media.isFinishing());
    }
}
