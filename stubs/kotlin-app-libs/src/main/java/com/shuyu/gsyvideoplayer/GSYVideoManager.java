// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu, not served): tracks the player that
// plays now, to pause or release it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
    }
}
