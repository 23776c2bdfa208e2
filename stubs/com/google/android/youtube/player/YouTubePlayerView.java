// Stand-in for the YouTube player API's view (the player runs in another app, not here): an empty
// frame whose initialize succeeds at once with a stand-in player.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is never checked, unlike YouTube's service.
        listener.onInitializationSuccess(this, new YouTubePlayer(), false);
    }
}
