/*
 * Keeps every ad session in one shared list, reached through the static a(), that grows with each
 * a(b) call.
 */
package com.iab.omid.library.startapp.b;

import com.iab.omid.library.startapp.adsession.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry of ad sessions: one for the whole process.
 */
public final class a {
    private static final a registry = new a();
    private final ArrayList<b> sessions = new ArrayList<>();

    public static a a() {
        return registry;
    }

    public final void a(b adSession) {
        sessions.add(adSession);
    }

    public final Collection<b> c() {
        // Callers get a read-only view of the live list, so later registrations show up in it, but
        // it cannot be changed through it.
        return Collections.unmodifiableCollection(sessions);
    }
}
