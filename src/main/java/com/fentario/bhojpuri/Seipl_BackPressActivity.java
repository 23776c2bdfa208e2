/*
 * Exit screen that offers to rate the app, browse the developer's other apps, continue back to
 * HomeActivitySEIPL or leave, with a medium rectangle ad below. Back follows a two-press rule: the
 * first press warns and opens a 4-second window, and a second press inside it closes every
 * activity in the task through finishAffinity, as the exit button does.
 */
package com.fentario.bhojpuri;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Seipl_BackPressActivity  extends AppCompatActivity {



    public AdView bannerAd; // Facebook Banner Ad
    /**
     * True when the next Back press should only warn; onBackPressed clears it and a delayed task
     * sets it back.
     */
    public boolean warnOnBack = true;



    @Override
    public void onBackPressed() {
        // Example: Back at 0 s shows the toast and Back at 2 s exits, while Back at 5 s finds the
        // flag reset and warns again. super.onBackPressed is not called, so Back never just
        // finishes this screen.
        if (warnOnBack) {
            warnOnBack = false;
            Toast.makeText(this, "Press Back key again to exit.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> warnOnBack=true, 4000);
        }
        else {
            finishAffinity();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backactivity_seiplactivity);


        //for rating the app
        ImageView star = findViewById(R.id.star);
        // Opens the store listing for this app's package through ACTION_VIEW; if no app can handle
        // it, startActivity throws ActivityNotFoundException.
        star.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +getPackageName()))));

        // to call continue activity

        ImageView continuee = findViewById(R.id.continuee);
        ImageView exit = findViewById(R.id.exit);
        ImageView moreapp = findViewById(R.id.moreapp);



        moreapp.setOnClickListener(v ->  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"))));

        // Continue starts a new HomeActivitySEIPL and finishes this screen, so Back from there
        // does not return here.
        continuee.setOnClickListener(v -> {
            Intent mainIntent = new Intent(this, HomeActivitySEIPL.class);
            startActivity(mainIntent);
            finish();
        });


        // to close all the activities
        exit.setOnClickListener(view -> finishAffinity());


//        //----------Facebook Rectangle Ad in bottom------//
        bannerAd = new AdView(this, Launcher_SplashSEIPL.Facebook_MedREct_Ad, AdSize.RECTANGLE_HEIGHT_250);
        // Uses the medium rectangle placement ID with the matching 250-high rectangle size.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }
}
