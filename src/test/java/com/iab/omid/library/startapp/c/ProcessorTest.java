/*
 * Checks what b's four-argument a hands the callback, using sessions in the process-wide registry.
 * With no sessions the callback is never called. Otherwise the callback gets each distinct root of
 * a shown ad view once, lowest z first, together with the child processor b was built with.
 */
package com.iab.omid.library.startapp.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessorTest {
    static View shownIn(FrameLayout screen) {
        View view = new View(screen.getContext());
        screen.addView(view);
        return view;
    }

    /**
     * Each call builds its own activity, so each screen has its own root view; setting the decor
     * view's z gives that root the z value the order is checked by.
     */
    static FrameLayout screen(float z) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        activity.getWindow().getDecorView().setZ(z);
        return screen;
    }

    static void register(View adView) {
        com.iab.omid.library.startapp.b.a.a().a(new com.iab.omid.library.startapp.adsession.b(adView));
    }

    @Test
    public void distinctRootsOfShownAdViewsReachTheCallbackInAscendingZOrder() {
        a child = new b(null);
        b processor = new b(child);
        List<View> roots = new ArrayList<>();
        a.a_2 callback = (root, childProcessor, json) -> {
            assertSame(child, childProcessor);
            roots.add(root);
        };
        processor.a(null, new JSONObject(), callback, false);
        assertEquals("no sessions, no callback", 0, roots.size());

        FrameLayout high = screen(5f);
        FrameLayout low = screen(1f);
        FrameLayout hidden = screen(0f);
        // Registers two ad views under the high root, a null view, a GONE view and one shown view
        // under the low root. Only the low root (z 1) and then the high root (z 5) should come
        // through.
        register(shownIn(high));
        register(shownIn(high));
        register(null);
        shownIn(hidden).setVisibility(View.GONE);
        register(hidden.getChildAt(0));
        register(shownIn(low));

        processor.a(null, new JSONObject(), callback, false);
        assertEquals(Arrays.asList(low.getRootView(), high.getRootView()), roots);
        // A view's state JSON has the keys x, y, width and height, all 0 here.
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", processor.a(high).toString());
    }
}
