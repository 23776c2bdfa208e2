package com.iab.omid.library.startapp.c;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class b implements a {
    public final a a_4;

    public b(a childProcessor) {
        this.a_4 = childProcessor;
    }

    @Override
    public final void a(View view, JSONObject json, a.a_2 callbackIdentifier, boolean z) {
        float order;
        int i;
        View rootView;
        ArrayList arrayList = new ArrayList();
        com.iab.omid.library.startapp.b.a registry = com.iab.omid.library.startapp.b.a.a();
        if (registry != null) {
            Collection<com.iab.omid.library.startapp.adsession.b> adSessions = registry.c();
            // Identity map, so a root view shared by several sessions is counted once whatever its
            // equals() says. It is sized for 2n+3 entries, e.g. 5 sessions give 13.
            IdentityHashMap identityHashMap = new IdentityHashMap((adSessions.size() << 1) + 3);
            for (com.iab.omid.library.startapp.adsession.b adSession : adSessions) {
                View adView = adSession.g();
                // A session adds nothing when its view is null, fails c_2.b, has no root view, or
                // shares a root with an earlier session.
                if (!(adView == null || !com.iab.omid.library.startapp.d.c_2.b(adView) || (rootView = adView.getRootView()) == null || identityHashMap.containsKey(rootView))) {
                    identityHashMap.put(rootView, rootView);
                    order = com.iab.omid.library.startapp.d.c_2.a(rootView);
                    i = arrayList.size();
                    // keep the root views sorted by ascending order value
                    while (i > 0 && com.iab.omid.library.startapp.d.c_2.a((View) arrayList.get(i - 1)) > order) {
                        // Strict > keeps roots with equal values in arrival order.
                        i--;
                    }
                    arrayList.add(i, rootView);
                }
            }
        }
        // Callbacks run in ascending order. With no registry or no sessions, none run.
        Iterator<View> it = arrayList.iterator();
        while (it.hasNext()) {
            callbackIdentifier.a(it.next(), this.a_4, json);
        }
    }

    @Override
    public final JSONObject a(View view) {
        return com.iab.omid.library.startapp.d.b.a(0, 0, 0, 0);
    }
}
