/*
 * Makes Picasso work under Robolectric without network access. It registers Picasso's provider for
 * each test and installs a request handler that fails every load once per process.
 */
package com.fentario.bhojpuri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Picasso as the app gets it, but with no network: thumbnails fail at once instead of being fetched. */
final class OfflinePicasso {
    static boolean installed;

    static void start() {
        // Picasso.get takes its context from this provider, so the provider is set up again for
        // every test's fresh application.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Picasso refuses a second singleton instance, so the flag keeps later tests from
        // installing it twice.
        if (!installed) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
                @Override
                public boolean canHandleRequest(Request data) {
                    // Claiming every request keeps any load from reaching the network.
                    return true;
                }

                @Override
                public Result load(Request request, int networkPolicy) throws IOException {
                    throw new IOException("no network in tests");
                }
            }).build());
            installed = true;
        }
    }
}
