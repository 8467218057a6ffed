/*
 * Package-private callback that reports a video's new width and height.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player;

interface VideoSizeListener
{
    void onVideoSizeChanged(int width, int height);
}
