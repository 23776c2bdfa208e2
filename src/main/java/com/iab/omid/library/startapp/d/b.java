/*
 * Builds the position-and-size JSON for a view from four ints.
 */
package com.iab.omid.library.startapp.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View-state JSON.
 */
public final class b {
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
