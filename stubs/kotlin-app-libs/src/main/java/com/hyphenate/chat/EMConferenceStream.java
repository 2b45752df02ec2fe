// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): a published stream is
// a record (no media flows).
package com.hyphenate.chat;

import org.json.JSONObject;

public class EMConferenceStream {
    public enum StreamType {NORMAL, DESKTOP}

    private String streamId;
    private String streamName;
    private String username;
    private String memberName;
    private boolean audioOff;
    private boolean videoOff = true;
    private StreamType streamType = StreamType.NORMAL;

    static EMConferenceStream fromJson(JSONObject o) {
        EMConferenceStream s = new EMConferenceStream();
        s.streamId = o.optString("streamId");
        s.username = o.optString("username");
        s.memberName = o.optString("memberName");
        s.audioOff = o.optBoolean("audioOff");
        s.videoOff = o.optBoolean("videoOff", true);
        s.streamType = StreamType.valueOf(o.optString("streamType", "NORMAL"));
        return s;
    }

    public String getStreamId() { return streamId; }

    public void setStreamId(String streamId) { this.streamId = streamId; }

    public String getStreamName() { return streamName; }

    public void setStreamName(String streamName) { this.streamName = streamName; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getMemberName() { return memberName; }

    public void setMemberName(String memberName) { this.memberName = memberName; }

    public boolean isAudioOff() { return audioOff; }

    public void setAudioOff(boolean audioOff) { this.audioOff = audioOff; }

    public boolean isVideoOff() { return videoOff; }

    public void setVideoOff(boolean videoOff) { this.videoOff = videoOff; }

    public StreamType getStreamType() { return streamType; }

    public void setStreamType(StreamType streamType) { this.streamType = streamType; }

    @Override
    public boolean equals(Object o) {
        return o instanceof EMConferenceStream && streamId != null && streamId.equals(((EMConferenceStream) o).streamId);
    }

    @Override
    public int hashCode() {
        return streamId == null ? 0 : streamId.hashCode();
    }

    @Override
    public String toString() {
        return "stream{" + streamId + ", " + memberName + ", audioOff=" + audioOff + "}";
    }
}
