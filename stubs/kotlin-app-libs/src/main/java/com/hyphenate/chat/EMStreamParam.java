// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

public class EMStreamParam {
    private EMConferenceStream.StreamType streamType = EMConferenceStream.StreamType.NORMAL;
    private String streamName;
    private int maxAudioKbps;
    private int audioSampleRate;
    private boolean audioOff;
    private boolean videoOff = true;

    public EMConferenceStream.StreamType getStreamType() { return streamType; }

    public void setStreamType(EMConferenceStream.StreamType streamType) { this.streamType = streamType; }

    public String getStreamName() { return streamName; }

    public void setStreamName(String streamName) { this.streamName = streamName; }

    public int getMaxAudioKbps() { return maxAudioKbps; }

    public void setMaxAudioKbps(int kbps) { maxAudioKbps = kbps; }

    public int getAudioSampleRate() { return audioSampleRate; }

    public void setAudioSampleRate(int rate) { audioSampleRate = rate; }

    public boolean isAudioOff() { return audioOff; }

    public void setAudioOff(boolean audioOff) { this.audioOff = audioOff; }

    public boolean isVideoOff() { return videoOff; }

    public void setVideoOff(boolean videoOff) { this.videoOff = videoOff; }

    @Override
    public String toString() {
        return "param{" + streamType + ", audioOff=" + audioOff + ", kbps=" + maxAudioKbps + ", rate=" + audioSampleRate + "}";
    }
}
