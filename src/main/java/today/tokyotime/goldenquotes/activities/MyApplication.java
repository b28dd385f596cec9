/*
 * Sets up process-wide services once, when the application is created. It stores itself in a
 * static field for getInstance, then initializes Firebase, the image loader, the banner slider's
 * image service, push notifications, the file downloader and the ad SDKs. mInstance is assigned
 * before initOneSignal because that method reads preferences through it. getInstance returns null
 * until onCreate has run.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import today.tokyotime.goldenquotes.ongsignal.OneSignalNotificationOpenHandler;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.views.bannerslider.MyImageLoadingService;
import today.tokyotime.goldenquotes.views.bannerslider.Slider;

public class MyApplication extends MultiDexApplication {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first so that getInstance and the preference reads in initOneSignal see
        // this instance.
        mInstance = this;
        FirebaseApp.initializeApp(this);
        initImageLoader(this);
        // The slider's loading service is installed after the image loader has been configured.
        Slider.init(new MyImageLoadingService(this));
        initOneSignal();
        FileDownloadLog.NEED_LOG = true;

        // The downloader is given its own connection creator with 15,000 ms (15 s) connect and
        // read timeouts.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * The image loader's threads run at NORM_PRIORITY minus 2 (5 - 2 = 3). Only one size of each
     * image is kept in memory, held through weak references. Disk files are named by MD5 hash, up
     * to 50 * 1024 * 1024 = 52,428,800 bytes. LIFO order loads the most recently requested image
     * first. init must run before any ImageLoader use.
     */
    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 MiB
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
    }

    private void initOneSignal() {
        // Registers the handler for opened notifications and clears any notifications still
        // showing from this app.
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(new OneSignalNotificationOpenHandler(this));
        OneSignal.clearOneSignalNotifications();
        // While the stored accept value is blank, the accept tag is sent and the value is saved as
        // 1. This sends the tag only once for as long as the preference survives.
        if (AppSharedPreferences.getConstant(mInstance).getString("accept").equalsIgnoreCase("")) {
            OneSignal.sendTag("accept", "1");
            AppSharedPreferences.getConstant(mInstance).setString("accept", "1");
        }
    }

}
