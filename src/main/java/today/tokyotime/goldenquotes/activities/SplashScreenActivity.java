/*
 * Decides when the launch screen can hand over to MainActivity, which gotoMain starts only once
 * two flags are both true. With a cached feed, isAds is set when the local copy loads, and isData
 * is set by the network refresh or at once when offline. With no cache, the first network fetch
 * sets isAds and, on success, isData; being offline or a failed fetch shows an alert whose button
 * closes the app. The push flag and id from the launching intent are passed on to MainActivity.
 */
package today.tokyotime.goldenquotes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.data.DataManager;
import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.utils.AppUtil;

public class SplashScreenActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * Both start false, and each callback sets one of them before calling gotoMain, so the launch
     * happens on whichever call completes the pair.
     */
    private boolean isData, isAds;


    private boolean is_push = false;
    private String post_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mActivity = this;

        is_push = getIntent().getBooleanExtra("is_push", false);
        post_id = getIntent().getStringExtra("id");

        if (isCached()) {
            DataManager.getInstance(mActivity).getNewsManager().getHomeFromLocal(onLocalResponseListener);
            if (AppUtil.isConnected(mActivity)) {
                DataManager.getInstance(mActivity).getNewsManager().getHome(onResponseListener, 1);
            } else {
                isData = true;
                gotoMain();
            }


        } else {
            if (AppUtil.isConnected(mActivity)) {
                DataManager.getInstance(mActivity).getNewsManager().getHome(onFirstTimeResponseListener, 1);
            } else {
                AppUtil.showAlert(mActivity, "", "ឧបករណ៍របស់អ្នកមិនបានភ្ជាប់អីនធឺណេតទេ.", onClickListener);
            }
        }


        // A stored 0 is taken as unset and replaced by 16; any other size is written back
        // unchanged.
        int cache_font = AppSharedPreferences.getConstant(mActivity).getInt("font");
        if (cache_font == 0) cache_font = 16;
        AppSharedPreferences.getConstant(mActivity).setInt("font", cache_font);


        // Logs a Base64 form of a colon-separated hex fingerprint at debug level.
        hashFromSHA1("FC:35:2D:FD:FD:BE:F5:F4:AD:F0:8D:F4:1D:6C:4F:DA:49:A9:20:D4");


    }


    private void gotoMain() {
        if (isData && isAds) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("is_push", is_push);
            intent.putExtra("id", post_id);
            mActivity.startActivity(intent);
            // finishAffinity also closes the activities below this one in the task, so back from
            // MainActivity does not return here.
            mActivity.finishAffinity();
        }
    }


    private boolean isCached() {
        String cache = AppSharedPreferences.getConstant(mActivity).getString("data");
        // The feed counts as cached when the stored "data" string is non-empty.
        return !cache.equalsIgnoreCase("");
    }


    private OnResponseListener onLocalResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            isAds = true;
            gotoMain();
        }
    };


    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // A failed refresh still opens the app on the cached feed, as offline does.
            isData = true;
            gotoMain();
        }
    };


    private OnResponseListener onFirstTimeResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // isAds is set even on failure, but isData stays false, so gotoMain does not launch.
            isAds = true;
            if (isSuccess) {
                isData = true;
                gotoMain();

            } else {
                AppUtil.showAlert(mActivity, "", "មានបញ្ហាកើតឡើង\nសូមព្យាយាមម្ដងទៀត", onClickListener);

            }
        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {

        // Closes the whole task, which is also what the alert buttons lead to.
        mActivity.finishAffinity();
    }

    public void hashFromSHA1(String sha1) {
        String[] arr = sha1.split(":");
        byte[] byteArr = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // Each colon-separated token is parsed as hex and narrowed to a byte, so tokens above
            // 7F wrap negative: "80" gives 128, stored as -128.
            byteArr[i] = Integer.decode("0x" + arr[i]).byteValue();
        }
        Log.d("hash : ", Base64.encodeToString(byteArr, Base64.NO_WRAP));
    }


}
