/*
 * Runs when the user opens a OneSignal push notification and relaunches the app at
 * SplashScreenActivity in a fresh task. When the notification carries additional data, its post_id
 * value and an is_push flag go on the launch intent.
 */
package today.tokyotime.goldenquotes.ongsignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import today.tokyotime.goldenquotes.activities.SplashScreenActivity;

public class OneSignalNotificationOpenHandler implements OneSignal.OSNotificationOpenedHandler {

    private String TAG = getClass().getSimpleName();
    private Context mContext;

    public OneSignalNotificationOpenHandler(Context context){
        this.mContext = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {

        JSONObject data = result.getNotification().getAdditionalData();

        Intent intent = new Intent(mContext, SplashScreenActivity.class);



        // optString yields an empty string when post_id is absent, so both extras are still added.
        if (data!=null){

            String id = data.optString("post_id");

            intent.putExtra("is_push",true);
            intent.putExtra("id",id);
        }

        // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TASK drops
        // the existing task so the splash screen starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
