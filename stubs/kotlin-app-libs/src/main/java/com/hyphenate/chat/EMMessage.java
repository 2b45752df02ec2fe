// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): a text or command
// message with its extension attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType {Chat, GroupChat, ChatRoom}

    /**
     * Only text and command messages exist in this stub; the SDK's Type also has image, voice,
     * video, location, file and custom messages.
     */
    public enum Type {TXT, CMD}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    String msgId;
    String from;
    String to;
    long msgTime;
    Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    EMMessageBody body;
    boolean unread;
    final Map<String, Object> ext = new LinkedHashMap<>();
    EMCallBack statusCallback;

    /**
     * No message id is assigned here, so getMsgId() gives null for a new outgoing message, unlike
     * the SDK, which gives each message an id when it is created.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage();
        m.type = type;
        m.msgTime = System.currentTimeMillis();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = to;
        return m;
    }

    static EMMessage fromJson(JSONObject o, String self) {
        EMMessage m = new EMMessage();
        m.msgId = o.optString("msgId");
        m.from = o.optString("from");
        m.to = o.optString("to");
        m.msgTime = o.optLong("time");
        m.chatType = ChatType.valueOf(o.optString("chatType", "Chat"));
        m.type = Type.valueOf(o.optString("type", "TXT"));
        m.body = m.type == Type.CMD ? new EMCmdMessageBody(o.optString("action")) : new EMTextMessageBody(o.optString("text"));
        m.direct = m.from.equals(self) ? Direct.SEND : Direct.RECEIVE;
        m.status = Status.SUCCESS;
        m.unread = m.direct == Direct.RECEIVE;
        JSONObject ext = o.optJSONObject("ext");
        if (ext != null) {
            for (Iterator<String> it = ext.keys(); it.hasNext(); ) {
                String k = it.next();
                m.ext.put(k, ext.opt(k));
            }
        }
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = ext.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object v = ext.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? defaultValue : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
