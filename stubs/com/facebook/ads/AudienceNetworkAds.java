// Stand-in for Facebook Audience Network's start-up: there is nothing to set up without its server.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
