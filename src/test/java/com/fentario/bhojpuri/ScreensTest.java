/*
 * Checks the menu, list and exit screens, each one built by open through create, start and resume,
 * then inspected through its views and the intents it starts. The four parallel arrays are indexed
 * by list: entry i holds list i's extra, menu button, title string and video-id prefix. Picasso is
 * replaced before each test so that thumbnails fail offline.
 */
package com.fentario.bhojpuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import app.video.list.VideoItem;
import app.video.list.VideoListAdapter;


import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home menu, the video lists with their grid, and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static final String[] EXTRAS = {"kajal_khesari", "amrapali_nirahua", "akshara_pawan", "kallua_mix"};
    static final int[] BUTTONS = {R.id.first_list, R.id.second_list, R.id.third_list, R.id.fourth_list};
    static final int[] TITLES = {R.string.first_list, R.string.second_list, R.string.third_list, R.string.fourth_list};
    /**
     * The ids in list i's asset read prefix + "Song0" + n for n from 1 to 3; for example, the
     * second list's second video is amrapSong02.
     */
    static final String[] ID_PREFIXES = {"kajal", "amrap", "aksha", "kallu"};

    @Before
    public void startPicasso() {
        OfflinePicasso.start();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the extra the way the menu does, with the same string as both key and value.
     */
    static Intent listIntent(String extra) {
        return new Intent().putExtra(extra, extra);
    }

    /**
     * Reads the oldest started intent not yet taken, so checks must follow the order in which the
     * activity started things.
     */
    static void assertStarted(Activity from, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsOpenTheirListsAndBackOpensTheExitScreen() {
        HomeActivitySEIPL menu = open(HomeActivitySEIPL.class, null);
        for (int i = 0; i < 4; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            // Each click's intent is taken before the next click, which keeps the queue of started
            // activities in step with i.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(HomeActivity_FirstSEIPL.class.getName(), started.getComponent().getClassName());
            assertEquals(EXTRAS[i], started.getStringExtra(EXTRAS[i]));
        }
        menu.onBackPressed();
        assertStarted(menu, Seipl_BackPressActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void eachListIsTitledByItsExtraAndGridHoldsItsAssetInOrder() {
        for (int i = 0; i < 4; i++) {
            HomeActivity_FirstSEIPL list = open(HomeActivity_FirstSEIPL.class, listIntent(EXTRAS[i]));
            assertEquals(list.getString(TITLES[i]), list.titleView.getText().toString());
            VideoListAdapter grid = (VideoListAdapter) list.videoGrid.getAdapter();
            // Each asset holds three videos, and all three cells are laid out as grid children, so
            // none is pushed out of view by the banner.
            assertEquals(3, grid.getCount());
            assertEquals("every cell shows above the banner", 3, list.videoGrid.getChildCount());
            for (int v = 0; v < 3; v++) {
                assertEquals(ID_PREFIXES[i] + "Song0" + (v + 1), grid.getItem(v).getVideoId());
            }
            // The banner container holds exactly one ad view.
            assertEquals(1, list.<android.view.ViewGroup>findViewById(R.id.banner_container).getChildCount());
        }
    }

    @Test
    public void offlineListShowsDialogWhoseTryAgainOpensTheMenu() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // With no active network, the list screen treats the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity_FirstSEIPL list = open(HomeActivity_FirstSEIPL.class, listIntent(EXTRAS[0]));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The grid stays empty while offline; the negative button is the dialog's Try again.
        assertEquals(0, list.videoGrid.getCount());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(list, HomeActivitySEIPL.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void gridTapOpensThePlayerWithTheListAndTheTappedVideo() {
        HomeActivity_FirstSEIPL list = open(HomeActivity_FirstSEIPL.class, listIntent(EXTRAS[1]));
        GridView grid = list.videoGrid;
        // getView with a null convertView inflates a new cell, and clicking it runs its listener
        // without the grid being laid out.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoYouTubeSEIPL.class.getName(), started.getComponent().getClassName());
        // The whole list travels, while the other extras describe the entry at position 1.
        assertEquals(3, started.<VideoItem>getParcelableArrayListExtra("arr").size());
        assertEquals("amrapSong02", started.getStringExtra("video_id"));
        assertEquals(1, started.getIntExtra("video_position", -1));
        assertEquals("Amrapali & Nirahua song 2", started.getStringExtra("video_title"));
        assertEquals("Amrapali & Nirahua, Bhojpuri song 2", started.getStringExtra("video_description"));
    }

    @Test
    public void exitScreenRatesContinuesExitsAndNeedsTwoBacks() {
        Seipl_BackPressActivity exit = open(Seipl_BackPressActivity.class, null);
        // The star opens the store listing for the app's own package with ACTION_VIEW.
        exit.findViewById(R.id.star).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.fentario.bhojpuri", rate.getDataString());

        // The first Back only warns. After 4 s the warning expires, so the next Back warns again,
        // and the Back right after it finishes the activity.
        exit.onBackPressed();
        assertEquals("Press Back key again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(exit.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        exit.onBackPressed();
        assertFalse("the warning re-arms after 4 s", exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        // Each button gets a new activity, since the previous one has finished.
        Seipl_BackPressActivity again = open(Seipl_BackPressActivity.class, null);
        again.findViewById(R.id.continuee).performClick();
        assertStarted(again, HomeActivitySEIPL.class);
        assertTrue(again.isFinishing());

        Seipl_BackPressActivity last = open(Seipl_BackPressActivity.class, null);
        last.findViewById(R.id.exit).performClick();
        assertTrue(last.isFinishing());
    }
}
