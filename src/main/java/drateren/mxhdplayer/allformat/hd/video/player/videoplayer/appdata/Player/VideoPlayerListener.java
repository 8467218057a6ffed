/*
 * Declares the callbacks a listener receives about a VideoPlayer_VideoPlayer: preparation, start,
 * pause, seek, completion, stop, reset, release, errors, loading, viewport changes, and the mute,
 * fullscreen, repeat and shuffle toggles. Every method except onBufferingUpdate receives the
 * player first, so one listener can serve several players.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player;

public interface VideoPlayerListener
{
    void onPrepared(VideoPlayer_VideoPlayer videoPlayer);
    void onError(VideoPlayer_VideoPlayer videoPlayer, Exception exception);
    void onCompletion(VideoPlayer_VideoPlayer videoPlayer);
    void onStart(VideoPlayer_VideoPlayer videoPlayer);
    /**
     * This is the only callback without a player argument, so a listener shared by several players
     * cannot tell from the percent alone which one is buffering.
     */
    void onBufferingUpdate(int percent);
    void onLoadingChanged(VideoPlayer_VideoPlayer videoPlayer, boolean isLoading);
    void onViewportChanged(VideoPlayer_VideoPlayer videoPlayer, float videoWidth, float videoHeight, float playerWidth, float playerHeight, float displayHeightBy);
    void onMuteChanged(VideoPlayer_VideoPlayer videoPlayer, boolean mute);
    void onStop(VideoPlayer_VideoPlayer videoPlayer);
    void onFullscreenChanged(VideoPlayer_VideoPlayer videoPlayer, boolean enterFullscreen);
    void onRepeatChanged(VideoPlayer_VideoPlayer videoPlayer, boolean repeat);
    void onShuffleChanged(VideoPlayer_VideoPlayer videoPlayer, boolean shuffle);
    void onRelease(VideoPlayer_VideoPlayer videoPlayer);

    /**
     * Pausing and resuming share this one callback and are told apart by the flag.
     */
    void onPauseChanged(VideoPlayer_VideoPlayer videoPlayer, boolean pause);
    void onReset(VideoPlayer_VideoPlayer videoPlayer);

    void onSeek(VideoPlayer_VideoPlayer videoPlayer);
}
