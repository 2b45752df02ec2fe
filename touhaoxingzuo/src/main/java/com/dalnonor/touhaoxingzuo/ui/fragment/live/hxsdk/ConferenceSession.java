/*
 * Holds the joined voice room's id, password, own user id, conference object and member profiles,
 * and finds a member's profile by user id.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.chat.EMConference;

import java.util.List;

/** The joined voice room: its id and password, the user, and the member profiles (the user's own first). */
public class ConferenceSession {
    private List<ConferenceMemberInfo> conferenceProfiles;
    private String confrId;
    private String confrPwd;
    private String selfUserId;
    private EMConference streamParam;

    public List<ConferenceMemberInfo> getConferenceProfiles() { return conferenceProfiles; }

    public void setConferenceProfiles(List<ConferenceMemberInfo> conferenceProfiles) { this.conferenceProfiles = conferenceProfiles; }

    public String getConfrId() { return confrId; }

    public void setConfrId(String confrId) { this.confrId = confrId; }

    public String getConfrPwd() { return confrPwd; }

    public void setConfrPwd(String confrPwd) { this.confrPwd = confrPwd; }

    public String getSelfUserId() { return selfUserId; }

    public void setSelfUserId(String selfUserId) { this.selfUserId = selfUserId; }

    public EMConference getStreamParam() { return streamParam; }

    public void setStreamParam(EMConference streamParam) { this.streamParam = streamParam; }

    /** The profile of userId; null when there is none. */
    public ConferenceMemberInfo getConferenceMemberInfo(String userId) {
        // When the profile list was never set, or the id is null, the lookup returns null without
        // searching.
        if (conferenceProfiles == null || userId == null) return null;
        // The first profile whose user id equals userId wins, so with duplicates the earlier entry
        // is returned. equals is called on userId, so a profile whose id is null simply does not
        // match.
        for (ConferenceMemberInfo info : conferenceProfiles) if (userId.equals(info.getUserId())) return info;
        return null;
    }
}
