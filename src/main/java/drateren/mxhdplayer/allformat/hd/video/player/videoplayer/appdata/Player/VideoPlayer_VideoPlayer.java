package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player;

/** The player that VideoPlayerListener reports on. */
public class VideoPlayer_VideoPlayer {
}
