/*
 * Drives the player activity through its views and fields, each test opening it over the same
 * four-entry list. open builds the intent the grid would send, and setup runs the activity through
 * create, start and resume. assertPlaying checks the player's id and the title view together, and
 * idle advances the main looper's clock so that posted work runs.
 */
package com.fentario.bhojpuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.video.list.VideoItem;


import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The player opened as a grid tap opens it, over a list of four videos. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Set by every open call, and used by the full-screen test to deliver configuration changes to
     * the same activity.
     */
    ActivityController<VideoYouTubeSEIPL> controller;

    @Before
    public void startPicasso() {
        OfflinePicasso.start();
    }

    /**
     * Entry i has id "id" + i and title "Title " + i, so assertPlaying can check any index;
     * position keeps its default and the intent carries no description.
     */
    VideoYouTubeSEIPL open(int position) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            VideoItem video = new VideoItem();
            video.setId("id" + i);
            video.setTitle("Title " + i);
            video.setDescription("Description " + i);
            video.setThumbnailUrl("https://i.ytimg.com/vi/id" + i + "/hqdefault.jpg");
            video.setIndex(i);
            videos.add(video);
        }
        Intent intent = new Intent().putParcelableArrayListExtra("arr", videos).putExtra("video_id", "id" + position)
                .putExtra("video_position", position).putExtra("video_title", "Title " + position);
        controller = Robolectric.buildActivity(VideoYouTubeSEIPL.class, intent).setup();
        return controller.get();
    }

    static void assertPlaying(VideoYouTubeSEIPL player, int index) {
        assertEquals("id" + index, player.player.videoId);
        assertEquals("Title " + index, player.titleView.getText().toString());
    }

    /**
     * Runs the main-looper tasks that fall due within millis of simulated time.
     */
    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTheTappedVideoAndUpNextRowTapPlaysThatEntry() {
        VideoYouTubeSEIPL player = open(0);
        assertPlaying(player, 0);
        assertEquals(View.VISIBLE, player.controlsView.getVisibility());

        // A RecyclerView creates no rows until it is measured and laid out; 480 by 2000 px is tall
        // enough for row 1 to exist, so findViewByPosition does not return null.
        player.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        player.recyclerView.layout(0, 0, 480, 2000);
        View row = player.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("Title 1", ((TextView) row.findViewById(R.id.video_title_label_next)).getText().toString());
        // Tapping the up-next row at adapter position 1 plays entry 1, so the rows follow the
        // list's order.
        row.performClick();
        assertPlaying(player, 1);
        player.nextButton.performClick();
        assertPlaying(player, 2);
    }

    @Test
    public void nextAndPreviousMoveThroughTheListAndStopAtTheEnds() {
        VideoYouTubeSEIPL player = open(0);
        // Previous on entry 0 stays where it is; Next then walks through 1, 2 and 3.
        player.previousButton.performClick();
        assertPlaying(player, 0);
        for (int i = 1; i < 4; i++) {
            player.nextButton.performClick();
            assertPlaying(player, i);
        }
        player.previousButton.performClick();
        assertPlaying(player, 2);
        // At entry 3, Next sets currentIndex to 0 but keeps playing 3, so the following Next plays
        // entry 1.
        player.nextButton.performClick();
        player.nextButton.performClick();
        assertEquals("next on the last entry only resets the index", 0, player.currentIndex);
        assertPlaying(player, 3);
        player.nextButton.performClick();
        assertPlaying(player, 1);
    }

    @Test
    public void seeksMoveThePlayerAndTimeRemainingAndProgressFollow() {
        VideoYouTubeSEIPL player = open(0);
        // Each forward seek adds 10 s, so two give 20000 ms. The figures imply a 180 s video: 180
        // - 20 leaves 160 s, shown as 02:40, and 20/180 is 11.1 %, which the bar shows as 11.
        player.seekForwardButton.performClick();
        player.seekForwardButton.performClick();
        idle(100);
        assertEquals(20000, player.player.getCurrentTimeMillis());
        assertEquals("02:40", player.timeView.getText().toString());
        assertEquals(11, player.seekBar.getProgress());

        player.seekBackButton.performClick();
        assertEquals(10000, player.player.getCurrentTimeMillis());

        // A change not made by the user moves only the bar, so the position stays at 10000. A
        // change made by the user seeks to 50 % of 180 s, which is 90000 ms, leaving 01:30.
        player.seekBarListener.onProgressChanged(player.seekBar, 50, false);
        assertEquals(10000, player.player.getCurrentTimeMillis());
        player.seekBarListener.onProgressChanged(player.seekBar, 50, true);
        idle(1000);
        assertEquals(90000, player.player.getCurrentTimeMillis());
        assertEquals("01:30", player.timeView.getText().toString());
        assertEquals(50, player.seekBar.getProgress());

        // formatTime pads minutes and seconds to two digits and adds an hours field only from one
        // hour up: 3725 s is 1 h 2 min 5 s.
        assertEquals("02:05", player.formatTime(125000));
        assertEquals("1:02:05", player.formatTime(3725000));
    }

    @Test
    public void theEndOfAVideoAdvancesAndPastTheLastWrapsToTheFirst() {
        VideoYouTubeSEIPL player = open(3);
        // A user drag to 100 counts as the end of the video: from the last entry, 3, playback
        // wraps to 0, and the next drag moves it to 1.
        player.seekBarListener.onProgressChanged(player.seekBar, 100, true);
        assertPlaying(player, 0);
        player.seekBarListener.onProgressChanged(player.seekBar, 100, true);
        assertPlaying(player, 1);
    }

    @Test
    public void shareOffersTheWatchUrlOfThePlayingVideo() {
        VideoYouTubeSEIPL player = open(0);
        player.nextButton.performClick();
        player.shareButton.performClick();
        // After one Next, the chooser wraps a share intent whose text is the watch URL with id1.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=id1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fullScreenGoesLandscapeWhereControlsHideAndBackReturnsToPortrait() {
        VideoYouTubeSEIPL player = open(0);
        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());

        // Robolectric needs the landscape qualifier and configurationChange to deliver the new
        // configuration, and the activity instance must survive it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals("the activity handles the change itself", player, controller.get());
        assertEquals(View.GONE, player.nextButton.getVisibility());
        assertEquals(View.GONE, player.nextThumbLayout.getVisibility());

        // In landscape, Back only asks for portrait and shows the controls again; in portrait,
        // Back finishes the activity.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.nextButton.getVisibility());
        assertFalse(player.isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
