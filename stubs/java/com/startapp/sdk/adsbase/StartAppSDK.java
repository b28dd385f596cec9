// Plain stand-in for the StartApp ad SDK (not served): init does nothing, no ads are shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
