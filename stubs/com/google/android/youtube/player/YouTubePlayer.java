// Stand-in for the YouTube player API's player (the player runs in another app, not here): it
// keeps the loaded video and a position within a fixed duration, and reports to the listeners
// set. Time does not pass by itself; seeks move the position.
package com.google.android.youtube.player;

public class YouTubePlayer {
    public static final int DURATION_MILLIS = 180000;

    public String videoId;
    public int positionMillis;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;

    public interface Provider {
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason errorReason);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    public enum ErrorReason {
        UNKNOWN
    }

    public enum PlayerStyle {
        DEFAULT,
        MINIMAL
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    /**
     * The style is ignored, whereas YouTube's player shows or hides its controls according to it.
     */
    public void setPlayerStyle(PlayerStyle style) {
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
        positionMillis = 0;
        // Both listeners must be set before loadVideo or any seek, or this throws
        // NullPointerException; YouTube's player runs without them and raises these events later.
        stateListener.onLoading();
        stateListener.onLoaded(videoId);
        stateListener.onVideoStarted();
        playbackListener.onPlaying();
    }

    public int getCurrentTimeMillis() {
        return positionMillis;
    }

    public int getDurationMillis() {
        return DURATION_MILLIS;
    }

    public void seekRelativeMillis(int millis) {
        seekToMillis(positionMillis + millis);
    }

    public void seekToMillis(int millis) {
        positionMillis = Math.max(0, Math.min(millis, DURATION_MILLIS));
        playbackListener.onSeekTo(positionMillis);
        if (positionMillis == DURATION_MILLIS) {
            stateListener.onVideoEnded();
        }
    }
}
