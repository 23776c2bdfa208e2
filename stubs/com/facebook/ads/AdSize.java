// Stand-in for Facebook Audience Network's banner sizes, by their height in dp.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90(90),
    RECTANGLE_HEIGHT_250(250);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
