/*
 * Processor that, for any view passed in, collects the root views of the ad sessions from the
 * registry and passes each distinct root once to the callback, along with the child processor
 * given to the constructor. Roots are taken from each session's view that passes c_2.b,
 * deduplicated by identity and kept in ascending order of c_2.a, so the callback sees the lowest
 * first. Its own JSON is the result of d.b.a with four zero arguments.
 */
package com.iab.omid.library.startapp.c;

import android.view.View;

import com.iab.omid.library.startapp.d.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class b implements a {
    /**
     * Sent with every root to the callback, so the roots are handled by this child processor, not
     * by this class.
     */
    public final a a_4;

    public b(a childProcessor) {
        this.a_4 = childProcessor;
    }

    @Override
    public final void a(View view, JSONObject json, a.a_2 callback, boolean z) {
        float order;
        int i;
        View rootView;
        ArrayList<View> rootViews = new ArrayList<>();
        // When the registry accessor returns null, no roots are collected and the callback is
        // never called; json is only forwarded.
        com.iab.omid.library.startapp.b.a registry = com.iab.omid.library.startapp.b.a.a();
        if (registry != null) {
            Collection<com.iab.omid.library.startapp.adsession.b> adSessions = registry.c();
            // Keyed by identity so two sessions whose views share one root add it only once; the
            // capacity comes from the session count, so 4 sessions give 11.
            IdentityHashMap<View, View> seenRoots = new IdentityHashMap<>((adSessions.size() << 1) + 3);
            for (com.iab.omid.library.startapp.adsession.b adSession : adSessions) {
                View adView = adSession.g();
                // Skips sessions with no view, views failing c_2.b, views without a root, and
                // roots already seen.
                if (!(adView == null || !c_2.b(adView) || (rootView = adView.getRootView()) == null || seenRoots.containsKey(rootView))) {
                    seenRoots.put(rootView, rootView);
                    order = c_2.a(rootView);
                    i = rootViews.size();
                    // keep the root views sorted by ascending order value
                    while (i > 0 && c_2.a(rootViews.get(i - 1)) > order) {
                        i--;
                    }
                    // Insertion that keeps ties in arrival order: with orders [1, 3] and a new 2,
                    // i goes from 2 to 1 and the root lands between them, while a new 3 goes after
                    // the existing 3.
                    rootViews.add(i, rootView);
                }
            }
        }
        Iterator<View> it = rootViews.iterator();
        while (it.hasNext()) {
            // Roots reach the callback in ascending order, each with the child processor and the
            // same json object.
            callback.a(it.next(), this.a_4, json);
        }
    }

    @Override
    public final JSONObject a(View view) {
        // The view is not read, so every call returns a result built from the same fixed
        // arguments.
        return com.iab.omid.library.startapp.d.b.a(0, 0, 0, 0);
    }
}
