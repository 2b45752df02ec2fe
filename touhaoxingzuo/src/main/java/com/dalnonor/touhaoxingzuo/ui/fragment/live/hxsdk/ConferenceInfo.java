package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room the user is in: the conference, its members, the streams heard in it, the admins and
 * the user's own (local) stream. Init() empties it before a room is joined.
 */
public class ConferenceInfo {
    /** set once the streams recorded before the room screen listened have been replayed to it */
    public static boolean Initflag = false;

    private static ConferenceInfo instance;

    private EMConference conference;
    private final List<EMConferenceStream> conferenceStreamList = new ArrayList<>();
    private final List<EMConferenceMember> conferenceMemberList = new ArrayList<>();
    private final List<String> admins = new ArrayList<>();
    private EMConferenceStream localStream = new EMConferenceStream();
    private EMConferenceManager.EMConferenceRole currentrole;
    private String roomname;
    private String password;

    public static synchronized ConferenceInfo getInstance() {
        if (instance == null) instance = new ConferenceInfo();
        return instance;
    }

    public synchronized void Init() {
        conference = null;
        conferenceStreamList.clear();
        conferenceMemberList.clear();
        admins.clear();
        localStream = new EMConferenceStream();
        Initflag = false;
    }

    public EMConference getConference() { return conference; }

    public void setConference(EMConference conference) { this.conference = conference; }

    public List<EMConferenceStream> getConferenceStreamList() { return conferenceStreamList; }

    public List<EMConferenceMember> getConferenceMemberList() { return conferenceMemberList; }

    public List<String> getAdmins() { return admins; }

    public EMConferenceStream getLocalStream() { return localStream; }

    public EMConferenceManager.EMConferenceRole getCurrentrole() { return currentrole; }

    public void setCurrentrole(EMConferenceManager.EMConferenceRole currentrole) { this.currentrole = currentrole; }

    public String getRoomname() { return roomname; }

    public void setRoomname(String roomname) { this.roomname = roomname; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    /** The member who publishes the stream streamId; null when the stream or its member is unknown. */
    public synchronized EMConferenceMember getConferenceStream(String streamId) {
        for (EMConferenceStream s : conferenceStreamList) {
            if (!s.getStreamId().equals(streamId)) continue;
            for (EMConferenceMember m : conferenceMemberList) if (m.memberName.equals(s.getMemberName())) return m;
        }
        return null;
    }
}
