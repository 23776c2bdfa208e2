/*
 * Splash screen that starts the three ad SDKs, begins loading an interstitial and, after 7000 ms,
 * opens HomeActivitySEIPL, finishes itself and shows whichever interstitial has loaded by then.
 * AdMob is loaded first, and only an AdMob load failure starts an AppLovin load, so
 * showInterstitial prefers AdMob and falls back to AppLovin when it is ready. The static ad IDs
 * here are also read by the other screens for their banner and rectangle ads.
 */
package com.fentario.bhojpuri;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Launcher_SplashSEIPL extends AppCompatActivity {

    /**
     * Public and static so other activities read the same IDs; each is passed to its ad SDK when
     * that ad is created.
     */
    public static String Applovin_Inters_Ad = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID"; // ApplovinInterstitialAd ID
    public static String fullPageIDAdmob = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";//AdmobInterstitialAd ID
    public static String Facebook_Banner_Ad = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";//Facebook Banner Ad ID
    public static String Facebook_MedREct_Ad = "YOUR_FACEBOOK_MEDIUM_RECTANGLE_PLACEMENT_ID";//Facebook medium Ad ID


    /**
     * Set only by a successful load callback and cleared on failure, so non-null means an AdMob ad
     * is ready to show.
     */
    public InterstitialAd admobInterstitial;
    //Interstital Ad
    public MaxInterstitialAd applovinInterstitial;

    public static int AdsCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launchersplashseipl);


        //Admob Initialization
        MobileAds.initialize(Launcher_SplashSEIPL.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Facebook Initialization ----//
        AudienceNetworkAds.initialize(this);

        //Applovin Initialization
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Initialization is started but not awaited; the empty listeners mean nothing below waits
        // for any SDK to finish.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        } );

        // Started right away so the ad has the whole splash delay to load before showInterstitial
        // checks it.
        loadAdmobInterstitial();

        // to start next activity and to show interstitial Ad
        // Show Interstitial on splash screen

        new Handler().postDelayed(() -> {
            // The Handler was created on the main thread, so this runs on the UI thread after 7000
            // ms; the next screen is started and this one finished before the interstitial is
            // shown.
            Intent mainIntent = new Intent(Launcher_SplashSEIPL.this, HomeActivitySEIPL.class);
            startActivity(mainIntent);
            finish();

            // call interstitial Ad function
            showInterstitial();

        }, 7000);
    }

    // Admob Interstitial Ad Initialization
    public final void loadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, fullPageIDAdmob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        admobInterstitial = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        admobInterstitial = null;
                        // This is the only place the AppLovin load starts, so it is never
                        // requested when AdMob loads successfully.
                        loadApplovinInterstitial(); // Load Applovin Interstitial Ad on Admob Interstitial Ad failed to load
                    }
                });
    }


    // Applovin Interstitial Ad Initialization
    public final void loadApplovinInterstitial() {
        applovinInterstitial = new MaxInterstitialAd(Applovin_Inters_Ad, this);
        // loadAd returns at once; isReady in showInterstitial tells whether loading has finished.
        applovinInterstitial.loadAd();
    }

    public final void showInterstitial() {
        // If neither ad is ready at the 7-second mark nothing is shown, and a load that completes
        // later is not shown by this class.
        if (admobInterstitial != null) {
            admobInterstitial.show(Launcher_SplashSEIPL.this);

        } else if (applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();

        }
    }
}
