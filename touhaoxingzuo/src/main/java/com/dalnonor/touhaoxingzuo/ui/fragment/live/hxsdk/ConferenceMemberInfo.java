package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

/** One member of the voice room as the room screen keeps it: who, which stream, audio / video off. */
public class ConferenceMemberInfo {
    private String userId;
    private String streamId;
    private boolean audioOff;
    private boolean videoOff;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getStreamId() { return streamId; }

    public void setStreamId(String streamId) { this.streamId = streamId; }

    public boolean isAudioOff() { return audioOff; }

    public void setAudioOff(boolean audioOff) { this.audioOff = audioOff; }

    public boolean isVideoOff() { return videoOff; }

    public void setVideoOff(boolean videoOff) { this.videoOff = videoOff; }
}
