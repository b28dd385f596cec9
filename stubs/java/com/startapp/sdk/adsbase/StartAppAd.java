// Plain stand-in for the StartApp ad SDK (not served): no splash and no ad on back press.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
