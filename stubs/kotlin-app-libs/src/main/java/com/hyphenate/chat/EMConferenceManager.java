// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): voice conferences held
// by the server replacement. Streams are records: publishing, muting and voice transfer change what
// the other members see; no audio flows.
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConferenceManager {
    public enum EMConferenceRole {
        Audience(1), Talker(3), Admin(7);

        public final int code;

        EMConferenceRole(int code) {
            this.code = code;
        }
    }

    private final EMClient client;
    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String confId;
    private volatile int speakerInterval;
    private volatile boolean voiceTransfer = true;
    private final List<String> publishing = new CopyOnWriteArrayList<>();

    EMConferenceManager(EMClient client) {
        this.client = client;
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    /** Joins (creating on first join) the conference named roomName; streams already there arrive as onStreamAdded. */
    public void joinRoom(String roomName, String password, EMConferenceRole role, EMValueCallBack<EMConference> callback) {
        client.async(() -> {
            try {
                JSONObject o = client.call("conf/join", "name", roomName, "pwd", password == null ? "" : password, "role", role.code);
                confId = o.getString("conf");
                EMConferenceRole given = role;
                for (EMConferenceRole r : EMConferenceRole.values()) if (r.code == o.optInt("role")) given = r;
                EMConference conference = new EMConference(confId, o.optString("pwd"), given);
                callback.onSuccess(conference);
                JSONArray streams = o.optJSONArray("streams");
                for (int i = 0; streams != null && i < streams.length(); i++) {
                    EMConferenceStream s = EMConferenceStream.fromJson(streams.getJSONObject(i));
                    for (EMConferenceListener l : listeners) l.onStreamAdded(s);
                }
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    public void publish(EMStreamParam param, EMValueCallBack<String> callback) {
        String conf = confId;
        client.async(() -> {
            try {
                String id = client.call("conf/publish", "conf", conf, "audioOff", param.isAudioOff() || !voiceTransfer,
                        "videoOff", param.isVideoOff()).getString("streamId");
                publishing.add(id);
                if (callback != null) callback.onSuccess(id);
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    public void unpublish(String streamId, EMValueCallBack<String> callback) {
        confCall("conf/unpublish", streamId, callback);
        publishing.remove(streamId);
    }

    public void subscribe(EMConferenceStream stream, Object surfaceView, EMValueCallBack<String> callback) {
        // The surfaceView argument is ignored in this stub, since no media flows, while the real
        // SDK renders the subscribed stream into that view.
        confCall("conf/subscribe", stream.getStreamId(), callback);
    }

    public void unsubscribe(EMConferenceStream stream, EMValueCallBack<String> callback) {
        confCall("conf/unsubscribe", stream.getStreamId(), callback);
    }

    private void confCall(String op, String streamId, EMValueCallBack<String> callback) {
        String conf = confId;
        client.async(() -> {
            try {
                client.call(op, "conf", conf, "stream", streamId);
                if (callback != null) callback.onSuccess(streamId);
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    /** Admin only: the member's streams turn audio-off for everyone. */
    public void muteMember(String memberId) {
        muteMember(memberId, null);
    }

    public void muteMember(String memberId, EMValueCallBack<String> callback) {
        String conf = confId;
        client.async(() -> {
            try {
                client.call("conf/mute", "conf", conf, "member", memberId);
                if (callback != null) callback.onSuccess(memberId);
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    /** Sends the local voice again (own streams audio-on). */
    public void openVoiceTransfer() {
        setVoice(true);
    }

    /** Stops sending the local voice (own streams audio-off). */
    public void closeVoiceTransfer() {
        setVoice(false);
    }

    private void setVoice(boolean on) {
        voiceTransfer = on;
        String conf = confId;
        if (conf == null) return;
        client.async(() -> {
            try {
                client.call("conf/voice", "conf", conf, "off", !on);
            } catch (HyphenateException ignored) {
                // not in a conference any more
            }
        });
    }

    public boolean isVoiceTransferOpen() {
        return voiceTransfer;
    }

    /** Speaker reports need audio levels; streams carry none, so no onSpeakers calls follow. */
    public void startMonitorSpeaker(int intervalMs) {
        speakerInterval = intervalMs;
    }

    public void stopMonitorSpeaker() {
        speakerInterval = 0;
    }

    public boolean isMonitoringSpeaker() {
        return speakerInterval > 0;
    }

    public void exitConference(EMValueCallBack<Object> callback) {
        leave("conf/exit", callback);
    }

    /** Admin only: ends the conference; the other members get onPassiveLeave. */
    public void destroyConference(EMValueCallBack<Object> callback) {
        leave("conf/destroy", callback);
    }

    private void leave(String op, EMValueCallBack<Object> callback) {
        String conf = confId;
        client.async(() -> {
            try {
                if (conf == null) throw new HyphenateException(com.hyphenate.EMError.CALL_NOT_JOINED, "not in a conference");
                client.call(op, "conf", conf);
                if (conf.equals(confId)) confId = null;
                publishing.clear();
                if (callback != null) callback.onSuccess(conf);
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    public String getCurrentConferenceId() {
        return confId;
    }

    public List<String> getPublishedStreamIds() {
        return Collections.unmodifiableList(new ArrayList<>(publishing));
    }

    void dispatch(JSONObject e) {
        String type = e.optString("type");
        JSONObject st = e.optJSONObject("stream");
        JSONObject m = e.optJSONObject("member");
        EMConferenceStream stream = st == null ? null : EMConferenceStream.fromJson(st);
        EMConferenceMember member = m == null ? null : new EMConferenceMember(m.optString("memberName"), m.optString("memberId"), "", m.optString("memberId"));
        if (type.equals("passiveLeave") && e.optString("conf").equals(confId)) confId = null;
        for (EMConferenceListener l : listeners) {
            switch (type) {
                case "streamAdded": l.onStreamAdded(stream); break;
                case "streamRemoved": l.onStreamRemoved(stream); break;
                case "streamUpdate": l.onStreamUpdate(stream); break;
                case "memberJoined": l.onMemberJoined(member); break;
                case "memberExited": l.onMemberExited(member); break;
                case "passiveLeave": l.onPassiveLeave(e.optInt("code"), "conference ended"); break;
                default: break;
            }
        }
    }

    void reset() {
        confId = null;
        publishing.clear();
    }

    private static <T> void fail(EMValueCallBack<T> callback, Exception e) {
        if (callback == null) return;
        int code = e instanceof HyphenateException ? ((HyphenateException) e).getErrorCode() : com.hyphenate.EMError.GENERAL_ERROR;
        callback.onError(code, e.getMessage());
    }
}
