package com.shuyu.gsyvideoplayer;

/**
 * Stand-in for the video library's media manager (a device, not rebuilt): it holds the player it
 * drives and lets it go on release.
 */
public class GSYVideoBaseManager {
    private com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player;

    public void attach(com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player) {
        this.player = player;
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
