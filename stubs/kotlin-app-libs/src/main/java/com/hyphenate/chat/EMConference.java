// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

import java.util.EnumMap;
import java.util.Map;

public class EMConference {
    private String conferenceId;
    private String password;
    private EMConferenceManager.EMConferenceRole conferenceRole;
    private final Map<EMConferenceStream.StreamType, String> pubStreamIds = new EnumMap<>(EMConferenceStream.StreamType.class);

    EMConference(String conferenceId, String password, EMConferenceManager.EMConferenceRole role) {
        this.conferenceId = conferenceId;
        this.password = password;
        this.conferenceRole = role;
    }

    public String getConferenceId() { return conferenceId; }

    public String getPassword() { return password; }

    public EMConferenceManager.EMConferenceRole getConferenceRole() { return conferenceRole; }

    public void setConferenceRole(EMConferenceManager.EMConferenceRole role) { conferenceRole = role; }

    public String getPubStreamId(EMConferenceStream.StreamType type) { return pubStreamIds.get(type); }

    public void setPubStreamId(String streamId, EMConferenceStream.StreamType type) {
        if (streamId == null) pubStreamIds.remove(type);
        else pubStreamIds.put(type, streamId);
    }
}
