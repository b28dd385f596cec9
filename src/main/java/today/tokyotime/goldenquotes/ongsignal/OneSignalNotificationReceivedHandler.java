/*
 * Runs when a remote OneSignal notification arrives: it sends a local "refresh" broadcast within
 * the app process, then completes the event so the notification is displayed.
 */
package today.tokyotime.goldenquotes.ongsignal;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import today.tokyotime.goldenquotes.activities.MyApplication;

public class OneSignalNotificationReceivedHandler implements OneSignal.OSRemoteNotificationReceivedHandler {

    private String TAG = getClass().getSimpleName();
    private Context mContext;


    /** OneSignal builds the handler named in the manifest through this constructor. */
    public OneSignalNotificationReceivedHandler() {
        // Falls back to the application singleton, so MyApplication.getInstance() must already
        // return a context when OneSignal builds this handler.
        this(MyApplication.getInstance());
    }

    public OneSignalNotificationReceivedHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.getNotification();
        JSONObject data = notification.getAdditionalData();
        // The broadcast uses the stored mContext rather than the callback's context and reaches
        // only receivers registered with LocalBroadcastManager for the "refresh" action in this
        // process; the intent carries no extras.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent intent = new Intent("refresh");
        localBroadcastManager.sendBroadcast(intent);
        // Hands the notification back to OneSignal so that it is shown now, not after the timeout.
        notificationReceivedEvent.complete(notification);
    }
}
