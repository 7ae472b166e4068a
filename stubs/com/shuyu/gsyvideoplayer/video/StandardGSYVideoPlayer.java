package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.Arrays;

/**
 * Stand-in for the video library's player view (a device, not rebuilt). It decodes nothing: a url
 * with a scheme it knows is prepared on the main looper and then plays, its position advancing with
 * the clock; any other url is reported as an error.
 */
public class StandardGSYVideoPlayer extends View {
    /** Prepared and error callbacks, each with the url. */
    public interface Callback {
        void onPrepared(String url);

        void onPlayError(String url);
    }

    private static final String[] SCHEMES = {"rtsp", "rtmp", "http", "https", "file"};
    private final GSYVideoBaseManager manager = new GSYVideoBaseManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private String url;
    private long startedAt = -1L;
    private long pausedPosition = -1L;
    private boolean released;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public void setVideoAllCallBack(Callback callback) {
        this.callback = callback;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        stop();
        this.url = url;
        this.released = false;
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        manager.attach(this);
        final String playing = url;
        handler.post(() -> {
            if (released || playing == null || !playing.equals(url)) {
                return;
            }
            String scheme = Uri.parse(playing.trim()).getScheme();
            if (scheme == null || !Arrays.asList(SCHEMES).contains(scheme.toLowerCase())) {
                if (callback != null) {
                    callback.onPlayError(playing);
                }
                return;
            }
            startedAt = SystemClock.uptimeMillis();
            pausedPosition = -1L;
            if (callback != null) {
                callback.onPrepared(playing);
            }
        });
    }

    public void onVideoPause() {
        if (startedAt >= 0) {
            pausedPosition = SystemClock.uptimeMillis() - startedAt;
            startedAt = -1L;
        }
    }

    public void onVideoResume() {
        if (pausedPosition >= 0) {
            startedAt = SystemClock.uptimeMillis() - pausedPosition;
            pausedPosition = -1L;
        }
    }

    public boolean isInPlayingState() {
        return startedAt >= 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return startedAt >= 0 ? SystemClock.uptimeMillis() - startedAt : Math.max(pausedPosition, 0L);
    }

    public GSYVideoBaseManager getGSYVideoManager() {
        return manager;
    }

    /** Stops playback; the player can be set up again. */
    public void stop() {
        startedAt = -1L;
        pausedPosition = -1L;
    }

    public void release() {
        stop();
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
