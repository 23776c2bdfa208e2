/*
 * Plays a list of YouTube videos in an embedded player with custom controls, a list of entries
 * below, and interstitial ads between actions. onCreate reads the list, the starting video and its
 * index from the launching Intent into the static fields and currentIndex, then calls initPlayer.
 * Once the player reports success, it loads the first video and wires the next, previous, seek,
 * share and fullscreen buttons. A button, a list tap or a finished video each change currentIndex,
 * videoId and the title, then rebuild the list adapter. A Handler-driven runnable refreshes the
 * time label and seek bar while playing, and showInterstitialAd runs on back press in portrait and
 * on every fourth navigation, counted in a counter kept by the splash class.
 */
package com.fentario.bhojpuri;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.startapp.sdk.adsbase.StartAppAd;

import app.video.list.VideoItem;

import java.util.ArrayList;
import java.util.Locale;

public class VideoYouTubeSEIPL extends YouTubeBaseActivity implements RecViewAdapterSEIPL.ItemClickListener, YouTubePlayer.OnInitializedListener
{
    /**
     * Set only when playback wraps from the last entry back to the first, where it holds the same
     * ID as videoId.
     */
    public String nextVideoId;
    /**
     * The static fields are shared by every instance of this activity.
     */
    public static String videoId;
    public static String videoTitle;
    public static String videoDescription;
    public  static ArrayList<VideoItem> videoList;
    /**
     * Index into videoList of the entry now playing; the next and previous buttons, list taps and
     * the end-of-video handler move it, and the list scrolls to currentIndex + 1.
     */
    public int currentIndex;
    public YouTubePlayerView playerView;
    public ImageView fullscreenButton, nextButton, previousButton, seekForwardButton, seekBackButton, shareButton;
    public TextView titleView;
    public View controlsView;
    public TextView timeView;
    public SeekBar seekBar;
    /**
     * Null until the YouTube player finishes initializing, so callbacks that can fire earlier
     * check it first.
     */
    public YouTubePlayer player;
    /**
     * Created in onCreate on the main thread, so progressUpdater is posted to the main looper.
     */
    public Handler handler;
    public RecyclerView recyclerView;
    public RecViewAdapterSEIPL adapter;
    public LinearLayout nextThumbLayout;
    /**
     * Written only by the next button, with just its position set.
     */
    public VideoItem currentVideo;

    public InterstitialAd interstitialAd;
    public MaxInterstitialAd applovinInterstitial;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed()
    {

        // Back first leaves landscape by requesting portrait and restoring the controls and list;
        // only a back press in portrait closes the activity, after which an interstitial is
        // offered. Any other orientation value does nothing.
        int orientation = getResources().getConfiguration().orientation;

        if(orientation == Configuration.ORIENTATION_LANDSCAPE){

            // Requesting a fixed orientation locks the activity to it until toggleOrientation
            // requests the other one.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            fullscreenButton.setVisibility(View.VISIBLE);
            seekBackButton.setVisibility(View.VISIBLE);
            seekForwardButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.VISIBLE);

        }else if(orientation==Configuration.ORIENTATION_PORTRAIT){

            super.onBackPressed();
            showInterstitialAd();

        }

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the title, buttons and next-thumbnail row are removed so the player gets
        // the screen; portrait brings them back. The seek bar, time label and list are not touched
        // here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                fullscreenButton.setVisibility(View.GONE);
                seekBackButton.setVisibility(View.GONE);
                seekForwardButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                previousButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                nextThumbLayout.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                fullscreenButton.setVisibility(View.VISIBLE);
                seekBackButton.setVisibility(View.VISIBLE);
                seekForwardButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                nextThumbLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A builder with nothing enabled yields a VM policy with no checks, which replaces
        // whatever VM policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.customplayerseipl);
        recyclerView = findViewById(R.id.nextvideopreview);
        recyclerView.setSelected(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        nextThumbLayout = findViewById(R.id.nextthumblayout);
        videoList = new ArrayList<>();
        try {
            // getParcelableArrayListExtra returns null when the "arr" extra is missing, so in that
            // case the empty list created above is replaced by null.
            videoList = getIntent().getParcelableArrayListExtra("arr");
            videoId = getIntent().getStringExtra("video_id");
            // Without a "video_position" extra the index defaults to 1, not 0.
            currentIndex = getIntent().getIntExtra("video_position", 1);
            videoDescription = getIntent().getStringExtra("video_description");
            videoTitle = getIntent().getStringExtra("video_title");
        }
        catch (NullPointerException ex)
        {
            ex.printStackTrace();
        }
        playerView = findViewById(R.id.youtube_player_view);
        fullscreenButton = findViewById(R.id.sharOnWtsapp_2);
        nextButton = findViewById(R.id.nextVideo);
        previousButton = findViewById(R.id.previousvideo);
        seekForwardButton = findViewById(R.id.next_seek_bar);
        seekBackButton = findViewById(R.id.back_seek_bar);
        shareButton = findViewById(R.id.topShare);
        titleView = findViewById(R.id.toptitle);
        controlsView = findViewById(R.id.video_control);
        timeView = findViewById(R.id.play_time);
        seekBar = findViewById(R.id.video_seekbar);
        // The listener is attached before the player exists; its null check covers drags made
        // before initialization succeeds.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        handler = new Handler();
        // initPlayer only starts asynchronous initialization; the first video, list adapter and
        // button listeners are set later in its success callback.
        initPlayer();

        loadInterstitialAd();

    }


    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded and an earlier
        // showInterstitialAd call falls through to the other networks.
        InterstitialAd.load(this, Launcher_SplashSEIPL.fullPageIDAdmob, adRequest,

                new InterstitialAdLoadCallback()
                {
                    @Override public void onAdLoaded(@NonNull InterstitialAd ad)
                    {
                        interstitialAd = ad;
                    }

                    @Override public void onAdFailedToLoad(@NonNull LoadAdError adError)
                    {
                        interstitialAd = null;
                        // AdMob failed, fall back to AppLovin
                        loadApplovinAd();
                    }
                });
    }

    public final void loadApplovinAd()
    {
        // Uses the AppLovin unit ID held by the splash activity; the ad is only requested here,
        // and showInterstitialAd checks isReady before showing it.
        applovinInterstitial = new MaxInterstitialAd(Launcher_SplashSEIPL.Applovin_Inters_Ad, this);
        applovinInterstitial.loadAd();
    }

    // Tries AdMob first, then AppLovin, then StartApp
    public final void showInterstitialAd()
    {
        if (interstitialAd != null)
        {
            interstitialAd.show(this);
        }
        else if (applovinInterstitial != null && applovinInterstitial.isReady())
        {
            applovinInterstitial.showAd();
        }
        else
        {
            // With neither loaded ad available, a StartApp ad is shown and a new AdMob load is
            // started for a later call.
            StartAppAd.showAd(this);
            loadInterstitialAd();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(int position) {
        // an interstitial is shown on every fourth action
        Launcher_SplashSEIPL.AdsCounter++;
        // The counter is shared with the next and previous buttons: at 7, a list tap makes it 8
        // and shows an ad, just as a button press would.
        if (Launcher_SplashSEIPL.AdsCounter > 0 && Launcher_SplashSEIPL.AdsCounter % 4 == 0) {
            showInterstitialAd();
        }
        currentIndex = position;
        // The shared videoId is what the share button later looks up, so it changes together with
        // the playing video.
        videoId = videoList.get(position).getVideoId();
        videoTitle = videoList.get(position).getTitle();
        player.loadVideo(videoId);
        titleView.setText(videoTitle);
        // The adapter is rebuilt over the same list on every change. Scrolling to position + 1 puts
        // the entry after the one now playing at the scroll target.
        adapter = new RecViewAdapterSEIPL(videoList);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position + 1);
    }

    public final void initPlayer() {
        // An anonymous listener, not the activity itself, receives the result, so the setup below
        // is what runs on success.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener()
        {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
            {
                // Recoverable errors show the library's error dialog with request code 1; other
                // errors give no feedback.
                if (result.isUserRecoverableError()) {
                    result.getErrorDialog(VideoYouTubeSEIPL.this, 1).show();
                }
            }
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                                boolean wasRestored)
            {
                if (youTubePlayer != null)
                {
                    player = youTubePlayer;
                    // Runs once right after the player is assigned, before this method loads any
                    // video.
                    updateProgress();
                    player.setPlayerStateChangeListener(stateListener);
                    player.setPlaybackEventListener(playbackListener);
                    // A restored player keeps its own video, so the method returns here; the
                    // style, first load, list adapter and all button listeners below are set only
                    // on a fresh initialization.
                    if (wasRestored) {
                        return;
                    }
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    player.loadVideo(videoId);
                    titleView.setText(videoTitle);
                    adapter = new RecViewAdapterSEIPL(videoList);
                    adapter.setItemClickListener(VideoYouTubeSEIPL.this);
                    recyclerView.setAdapter(adapter);
                    // With the default index of 1, the list scrolls to entry 2.
                    recyclerView.scrollToPosition(currentIndex + 1);
                    nextButton.setOnClickListener(view -> {
                        // Advances only when a later entry exists; on the last entry the index is
                        // set to 0 without loading anything, so with 5 entries a tap at index 4
                        // resets it and the next tap plays entry 1.
                        if (currentIndex < videoList.size() - 1) {
                            currentIndex++;
                            videoId = videoList.get(currentIndex).getVideoId();
                            player.loadVideo(videoId);
                            videoTitle = videoList.get(currentIndex).getTitle();
                            titleView.setText(videoTitle);
                            currentVideo = new VideoItem();
                            currentVideo.setPosition(currentIndex);
                            adapter = new RecViewAdapterSEIPL(videoList);
                            recyclerView.setAdapter(adapter);
                            adapter.setItemClickListener(VideoYouTubeSEIPL.this);
                            recyclerView.scrollToPosition(currentIndex + 1);
                        } else {
                            currentIndex = 0;
                        }
                        // The counter rises on every tap, including a tap at the end of the list
                        // that loads no video.
                        Launcher_SplashSEIPL.AdsCounter++;
                        if (Launcher_SplashSEIPL.AdsCounter > 0 && Launcher_SplashSEIPL.AdsCounter % 4 == 0) {
                            showInterstitialAd();
                        }
                    });
                    previousButton.setOnClickListener(view -> {
                        // At the first entry the index stays 0 and nothing loads, but the tap
                        // still counts toward the ad counter.
                        if (currentIndex > 0) {
                            currentIndex--;
                            videoId = videoList.get(currentIndex).getVideoId();
                            player.loadVideo(videoId);
                            videoTitle = videoList.get(currentIndex).getTitle();
                            titleView.setText(videoTitle);
                            adapter = new RecViewAdapterSEIPL(videoList);
                            recyclerView.setAdapter(adapter);
                            adapter.setItemClickListener(VideoYouTubeSEIPL.this);
                            recyclerView.scrollToPosition(currentIndex + 1);
                        } else {
                            currentIndex = 0;
                        }
                        Launcher_SplashSEIPL.AdsCounter++;
                        if (Launcher_SplashSEIPL.AdsCounter > 0 && Launcher_SplashSEIPL.AdsCounter % 4 == 0) {
                            showInterstitialAd();
                        }
                    });
                    // Seeks ten seconds past the current position.
                    seekForwardButton.setOnClickListener(view -> player.seekRelativeMillis(10000));
                    seekBackButton.setOnClickListener(view -> {
                        // Seeks to ten seconds before the position read here; at 25000 ms the
                        // target is 15000 ms.
                        int currentTimeMillis = player.getCurrentTimeMillis();
                        if (player != null) {
                            player.seekToMillis(currentTimeMillis - 10000);
                        }
                    });
                    shareButton.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        int i = 0;
                        // The link text is added only if the playing videoId matches an entry in
                        // videoList; further matches write the same text again, and with no match
                        // the chooser opens without text.
                        while (i < videoList.size()) {
                            if (videoList.get(i).getVideoId().equals(videoId)) {
                                intent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoId);
                            }
                            i++;
                        }
                        startActivity(Intent.createChooser(intent, "Share Video!"));
                    });
                    fullscreenButton.setOnClickListener(view -> toggleOrientation());
                }
            }
        });
    }

    public final void updateProgress() {
        // Shows the time left, not the time played, and sets the bar as a percentage: at 30000 ms
        // of 120000 ms the label reads 01:30 and progress is 25. When both values are 0 the float
        // division gives NaN, which casts to 0.
        if (player != null) {
            int remainingMillis = player.getDurationMillis() - player.getCurrentTimeMillis();
            timeView.setText(formatTime(remainingMillis));
            seekBar.setProgress((int) ((((float) player.getCurrentTimeMillis()) / player.getDurationMillis()) * 100.0f));
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void toggleOrientation() {
        // Only flips between the two fixed orientations; an undefined orientation value leaves the
        // request unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek, so setProgress calls from updateProgress don't move the
            // player; progress 50 on a 200000 ms video seeks to 200000 * 50 / 100 = 100000 ms.
            if (player != null && fromUser) {
                player.seekToMillis(player.getDurationMillis() * progress / 100);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Re-posts itself, giving a refresh every second until onPaused or onStopped removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };
    private final YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }

        @Override
        public void onLoaded(String loadedVideoId) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onVideoEnded() {
            // Mirrors the next button, but stores the title in videoDescription and leaves
            // videoTitle as it was.
            if (currentIndex < videoList.size() - 1) {
                currentIndex++;
                videoId = videoList.get(currentIndex).getVideoId();
                player.loadVideo(videoId);
                videoDescription = videoList.get(currentIndex).getTitle();
                titleView.setText(videoDescription);
                adapter = new RecViewAdapterSEIPL(videoList);
                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(VideoYouTubeSEIPL.this);
                recyclerView.scrollToPosition(currentIndex + 1);
                return;
            }
            // end of the list reached, start again from the first video
            currentIndex = 0;
            // After the last entry it wraps to entry 0 and keeps playing, unlike the next button,
            // which only resets the index.
            videoId = nextVideoId = videoList.get(currentIndex).getVideoId();
            player.loadVideo(nextVideoId);
            videoDescription = videoList.get(currentIndex).getTitle();
            titleView.setText(videoDescription);
            adapter = new RecViewAdapterSEIPL(videoList);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(VideoYouTubeSEIPL.this);
            recyclerView.scrollToPosition(currentIndex + 1);
        }

        @Override
        public void onVideoStarted() {
            // The controls appear once a video actually starts, and the labels refresh here at
            // once rather than waiting for the updater that onPlaying posts.
            controlsView.setVisibility(View.VISIBLE);
            updateProgress();
        }
    };
    private final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onBuffering(boolean isBuffering) {
        }

        @Override
        public void onPaused() {
            // removeCallbacks drops every pending post of progressUpdater, which also ends its
            // one-second chain.
            handler.removeCallbacks(progressUpdater);
        }

        @Override
        public void onPlaying() {
            // Starts the refresh chain after a 100 ms delay.
            handler.postDelayed(progressUpdater, 100);
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
            // A seek posts another refresh after 100 ms so the label and bar catch up with the new
            // position.
            handler.postDelayed(progressUpdater, 100);
        }

        @Override
        public void onStopped() {
            handler.removeCallbacks(progressUpdater);
        }
    };

    public final String formatTime(int millis) {
        // Integer division truncates at each step: 3723000 ms gives 3723 s and 62 min, so hours is
        // 1 and the result is "1:02:03"; 65000 ms gives "01:05" with no hour part.
        int totalSeconds = millis / 1000;
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        StringBuilder sb = new StringBuilder();
        sb.append(hours == 0 ? "" : hours + ":");
        // Locale.US keeps ASCII digits whatever the device locale.
        sb.append(String.format(Locale.US, "%02d:%02d", totalMinutes % 60, totalSeconds % 60));
        return sb.toString();
    }

    /**
     * The activity's own listener methods are empty; initPlayer passes a separate anonymous
     * listener to initialize.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    }
}
