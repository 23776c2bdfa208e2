/*
 * Holds the ad's view, fixed at construction, and hands it back from g.
 */
package com.iab.omid.library.startapp.adsession;

import android.view.View;

/**
 * An ad session over the view that shows its ad.
 */
public final class b {
    private final View adView;

    public b(View adView) {
        this.adView = adView;
    }

    public final View g() {
        return adView;
    }
}
