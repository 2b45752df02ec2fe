/*
 * Provides one shared helper that owns the voice-room session and a conference listener that
 * mirrors member and stream events into the ConferenceInfo singleton. The listener acts only
 * between setGlobalListeners, which registers it with the IM conference manager, and
 * removeGlobalListeners. logout removes the listener, clears the session profiles and
 * ConferenceInfo, and then signs out. Every list change is made while holding the ConferenceInfo
 * instance's lock, the same lock its synchronized Init and getConferenceStream use, so those never
 * see a list mid-change.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamStatistics;

import java.util.List;

/**
 * The IM helper of the app: the voice-room session, and global conference listeners that record the
 * members and streams of a room (into ConferenceInfo) while it is being joined, before the room screen
 * listens itself.
 */
public class DemoHelper {
    private static DemoHelper instance;

    private final ConferenceSession conferenceSession = new ConferenceSession();

    private final EMConferenceListener globalListener = new EMConferenceListener() {
        @Override
        public void onMemberJoined(EMConferenceMember member) {
            List<EMConferenceMember> members = ConferenceInfo.getInstance().getConferenceMemberList();
            synchronized (ConferenceInfo.getInstance()) {
                // Appended without a check, so each join event adds one entry.
                members.add(member);
            }
        }

        @Override
        public void onMemberExited(EMConferenceMember member) {
            List<EMConferenceMember> members = ConferenceInfo.getInstance().getConferenceMemberList();
            synchronized (ConferenceInfo.getInstance()) {
                // Walks backwards so that removing an entry does not shift the ones still to be
                // checked. Every entry whose memberId equals the leaving member's is removed.
                for (int i = members.size() - 1; i >= 0; i--) if (members.get(i).memberId.equals(member.memberId)) members.remove(i);
            }
        }

        @Override
        public void onStreamAdded(EMConferenceStream stream) {
            List<EMConferenceStream> streams = ConferenceInfo.getInstance().getConferenceStreamList();
            synchronized (ConferenceInfo.getInstance()) {
                // contains, remove and indexOf all match streams by equals. A stream already in
                // the list is not added again.
                if (!streams.contains(stream)) streams.add(stream);
            }
        }

        @Override
        public void onStreamRemoved(EMConferenceStream stream) {
            synchronized (ConferenceInfo.getInstance()) {
                ConferenceInfo.getInstance().getConferenceStreamList().remove(stream);
            }
        }

        @Override
        public void onStreamUpdate(EMConferenceStream stream) {
            List<EMConferenceStream> streams = ConferenceInfo.getInstance().getConferenceStreamList();
            synchronized (ConferenceInfo.getInstance()) {
                int i = streams.indexOf(stream);
                // An update for a stream that is not in the list is ignored rather than added.
                if (i >= 0) streams.set(i, stream);
            }
        }

        @Override
        public void onPassiveLeave(int error, String message) {
            // Being made to leave clears the stored conference, while the member and stream lists
            // stay until Init runs.
            ConferenceInfo.getInstance().setConference(null);
        }

        @Override
        public void onConferenceState(ConferenceState state) {
        }

        @Override
        public void onStreamStatistics(EMStreamStatistics statistics) {
        }

        @Override
        public void onStreamSetup(String streamId) {
        }

        @Override
        public void onSpeakers(List<String> speakers) {
        }

        @Override
        public void onReceiveInvite(String confId, String password, String extension) {
        }
    };

    public static synchronized DemoHelper getInstance() {
        if (instance == null) instance = new DemoHelper();
        return instance;
    }

    public ConferenceSession getConferenceSession() {
        return conferenceSession;
    }

    public void setGlobalListeners() {
        EMClient.getInstance().conferenceManager().addConferenceListener(globalListener);
    }

    public void removeGlobalListeners() {
        EMClient.getInstance().conferenceManager().removeConferenceListener(globalListener);
    }

    /** Signs out of the IM service; the voice-room session is forgotten. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The listener is removed first, so no late event refills ConferenceInfo after Init
        // empties it.
        removeGlobalListeners();
        conferenceSession.setConferenceProfiles(null);
        ConferenceInfo.getInstance().Init();
        // The sign-out result arrives through callback, and the local state above is cleared
        // before it is known.
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
