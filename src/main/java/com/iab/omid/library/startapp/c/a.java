/*
 * Declares a walk step that reports each view found to an a_2 together with the processor for that
 * view's children, and a call that returns a view's state as JSON.
 */
package com.iab.omid.library.startapp.c;

import android.view.View;

import org.json.JSONObject;

/**
 * A processor of the view tree walk: it hands the views it finds under a view to the callback,
 * and gives a view's state as JSON.
 */
public interface a {
    void a(View view, JSONObject json, a_2 callback, boolean z);

    JSONObject a(View view);

    /**
     * Takes each view found, with the processor for its children.
     */
    interface a_2 {
        void a(View view, a childProcessor, JSONObject json);
    }
}
