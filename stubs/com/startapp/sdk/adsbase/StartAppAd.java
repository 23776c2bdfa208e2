// Stand-in for StartApp's interstitial (an ad service, not served here): it shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
