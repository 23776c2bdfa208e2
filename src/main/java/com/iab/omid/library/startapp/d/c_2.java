/*
 * Gives two static checks that decide which views a walk keeps and how it orders them.
 */
package com.iab.omid.library.startapp.d;

import android.view.View;

/**
 * Checks on views for the tree walk.
 */
public final class c_2 {
    /**
     * Whether the view is shown: it and all its ancestors are visible, and it is attached.
     */
    public static boolean b(View view) {
        return view.isShown();
    }

    /**
     * The view's z order.
     */
    public static float a(View view) {
        // getZ adds elevation and translationZ, so a raised view sorts above a flat one.
        return view.getZ();
    }
}
