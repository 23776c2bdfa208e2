// Stand-in for AdMob's load error: every load fails, since no ad server is here.
package com.google.android.gms.ads;

public class LoadAdError {
}
