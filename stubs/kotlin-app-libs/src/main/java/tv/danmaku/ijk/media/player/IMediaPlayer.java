// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk, native FFmpeg player): plays no sound.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    void start();

    void release();

    boolean isPlaying();
}
