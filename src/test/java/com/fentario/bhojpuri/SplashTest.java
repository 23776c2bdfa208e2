/*
 * Starts the app from the launch intent its manifest declares and resolves that intent to its
 * activity class by name. It then checks the splash text and the two interstitial fields, and
 * advances the main looper's clock to see the menu start exactly at 7 s. Finally it builds the
 * menu from the started intent to show the chain reaches a working menu.
 */
package com.fentario.bhojpuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and runs it to the home menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherShowsSplashThenOpensHomeMenuAfterSevenSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Launcher_SplashSEIPL splash = (Launcher_SplashSEIPL) Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The content's first child is a text view that shows the app name.
        assertEquals(splash.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        // The first interstitial field stays null while the second is set, which the assertion
        // message ties to the first one failing.
        assertNull(splash.admobInterstitial);
        assertNotNull("AdMob failed, so AppLovin loads", splash.applovinInterstitial);

        // At 6900 ms nothing has started; 100 ms more reaches 7000 ms, when the menu starts and
        // the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivitySEIPL.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivitySEIPL menu = Robolectric.buildActivity(HomeActivitySEIPL.class, started).setup().get();
        assertEquals(menu.getString(R.string.fourth_list), ((TextView) menu.findViewById(R.id.fourth_list)).getText().toString());
    }
}
