package com.hyphenate.chat;

/** Stand-in for Hyphenate IM: one member's audio stream in a conference. */
public class EMConferenceStream {
    private String streamId;
    private String username;
    private String memberName;
    private boolean audioOff;

    public String getStreamId() {
        return streamId;
    }

    public String getUsername() {
        return username;
    }

    public String getMemberName() {
        return memberName;
    }

    public boolean isAudioOff() {
        return audioOff;
    }

    public void setAudioOff(boolean audioOff) {
        this.audioOff = audioOff;
    }
}
