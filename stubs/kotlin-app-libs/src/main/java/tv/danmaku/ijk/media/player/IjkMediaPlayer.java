// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk, native FFmpeg player, not served): takes
// the source and reports its state (prepared, playing, released); no sound is decoded or played.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    private IMediaDataSource dataSource;
    private String path;
    private OnPreparedListener onPreparedListener;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    public void setDataSource(IMediaDataSource source) {
        dataSource = source;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** Reports prepared on the main thread when a source is set. */
    public void prepareAsync() {
        if (dataSource == null && path == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) return;
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (prepared && !released) playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        prepared = false;
        released = true;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
