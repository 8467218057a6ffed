/*
 * Supplies a VideoPlayerListener whose callbacks each do nothing, so a caller can pass it where a
 * listener is required or subclass it and override only the events it handles.
 */
package media.util;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player.VideoPlayer_VideoPlayer;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player.VideoPlayerListener;

/**
 * Concrete rather than abstract, so new EmptyPlayerListener() works as a ready no-op listener as
 * well as a base class for anonymous overrides.
 */
public class EmptyPlayerListener implements VideoPlayerListener {
    @Override
    public void onPrepared(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    /**
     * Discards the exception without logging or rethrowing; a subclass that needs to react to
     * player errors must override this.
     */
    @Override
    public void onError(VideoPlayer_VideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    @Override
    public void onStart(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    /**
     * The only callback here that gets no player argument, so an override cannot tell from its
     * arguments which player reported the percentage.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        // empty!
    }

    @Override
    public void onLoadingChanged(VideoPlayer_VideoPlayer player, boolean isLoading) {
        // empty!
    }

    @Override
    public void onViewportChanged(VideoPlayer_VideoPlayer player, float left, float top, float right, float bottom, float ratio) {

    }

    @Override
    public void onMuteChanged(VideoPlayer_VideoPlayer player, boolean state) {
        // empty!
    }

    @Override
    public void onStop(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    @Override
    public void onFullscreenChanged(VideoPlayer_VideoPlayer player, boolean state) {
        // empty!
    }

    @Override
    public void onRepeatChanged(VideoPlayer_VideoPlayer player, boolean shouldRepeat) {
        // empty!
    }

    @Override
    public void onShuffleChanged(VideoPlayer_VideoPlayer player, boolean shuffleModeEnabled) {

    }


    @Override
    public void onRelease(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    @Override
    public void onPauseChanged(VideoPlayer_VideoPlayer player, boolean pause) {
        // empty!
    }

    @Override
    public void onReset(VideoPlayer_VideoPlayer player) {
        // empty!
    }

    @Override
    public void onSeek(VideoPlayer_VideoPlayer player) {
        // empty!
    }
}
