// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): conversations,
// message listeners, sending and server history.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists) conversations.put(id, c = new EMConversation(id, type));
        return c;
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    /** Sends a text or command message; the status callback hears the outcome. */
    public void sendMessage(EMMessage message) {
        message.from = client.getCurrentUser();
        message.status = EMMessage.Status.INPROGRESS;
        client.async(() -> {
            try {
                boolean cmd = message.type == EMMessage.Type.CMD;
                JSONObject ext = new JSONObject();
                for (Map.Entry<String, Object> e : message.ext.entrySet()) ext.put(e.getKey(), e.getValue());
                // Only text and command bodies are handled here: any other body type fails the
                // cast, so the message turns FAIL and the status callback gets GENERAL_ERROR,
                // where the real SDK also sends image, voice and file messages.
                JSONObject sent = client.call("send", "to", message.to, "chatType", message.chatType.name(),
                        "type", message.type.name(),
                        cmd ? "action" : "text", cmd ? ((EMCmdMessageBody) message.body).action() : ((EMTextMessageBody) message.body).getMessage(),
                        "ext", ext.toString()).getJSONObject("msg");
                message.msgId = sent.getString("msgId");
                message.msgTime = sent.getLong("time");
                message.status = EMMessage.Status.SUCCESS;
                if (!cmd) {
                    EMConversation.EMConversationType t = message.chatType == EMMessage.ChatType.ChatRoom
                            ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
                    getConversation(message.to, t, true).append(message);
                }
                if (message.statusCallback != null) message.statusCallback.onSuccess();
            } catch (Exception e) {
                message.status = EMMessage.Status.FAIL;
                int code = e instanceof HyphenateException ? ((HyphenateException) e).getErrorCode() : EMError.GENERAL_ERROR;
                if (message.statusCallback != null) message.statusCallback.onError(code, e.getMessage());
            }
        });
    }

    /** Fetches up to pageSize server messages older than startMsgId ("" = the newest) into the conversation's store. */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String id, EMConversation.EMConversationType type, int pageSize,
                                                          String startMsgId) throws HyphenateException {
        JSONObject o = client.call("history", "room", id, "limit", pageSize, "before", startMsgId == null ? "" : startMsgId);
        JSONArray arr = o.optJSONArray("messages");
        List<EMMessage> list = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            EMMessage m = EMMessage.fromJson(arr.optJSONObject(i), client.getCurrentUser());
            m.unread = false;
            list.add(m);
        }
        getConversation(id, type, true).storeOlder(list);
        return new EMCursorResult<>(list, list.isEmpty() ? "" : list.get(0).msgId);
    }

    void dispatch(JSONObject msg) {
        EMMessage m = EMMessage.fromJson(msg, client.getCurrentUser());
        List<EMMessage> one = Collections.singletonList(m);
        if (m.type == EMMessage.Type.CMD) {
            for (EMMessageListener l : listeners) l.onCmdMessageReceived(one);
            return;
        }
        boolean room = m.chatType != EMMessage.ChatType.Chat;
        getConversation(room ? m.to : m.from, room ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat, true).append(m);
        for (EMMessageListener l : listeners) l.onMessageReceived(one);
    }

    synchronized void reset() {
        conversations.clear();
    }
}
