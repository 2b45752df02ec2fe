// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): a conversation keeps
// every message this client received or fetched (its "DB") and the loaded window shown from it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private final EMConversationType type;
    /**
     * Unlike the Hyphenate SDK, which keeps messages in a local database, this list lives only in
     * memory, so stored messages are lost when the process ends.
     */
    private final List<EMMessage> stored = new ArrayList<>();
    private final List<EMMessage> loaded = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    synchronized void append(EMMessage m) {
        if (find(stored, m.getMsgId()) >= 0) return;
        stored.add(m);
        loaded.add(m);
    }

    /** Messages fetched from the server: stored in time order, shown after loadMoreMsgFromDB. */
    synchronized void storeOlder(List<EMMessage> older) {
        List<EMMessage> add = new ArrayList<>();
        for (EMMessage m : older) if (find(stored, m.getMsgId()) < 0) add.add(m);
        stored.addAll(0, add);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(loaded);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    /** Loads up to pageSize stored messages older than startMsgId (or than the window) into the window. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null || startMsgId.isEmpty() ? -1 : find(stored, startMsgId);
        if (end < 0) end = loaded.isEmpty() ? stored.size() : find(stored, loaded.get(0).getMsgId());
        List<EMMessage> more = new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
        more.removeAll(loaded);
        loaded.addAll(0, more);
        return more;
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        int i = find(stored, msgId);
        if (i < 0) return null;
        if (markAsRead) stored.get(i).unread = false;
        return stored.get(i);
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : stored) if (m.unread) n++;
        return n;
    }

    public synchronized void markMessageAsRead(String msgId) {
        getMessage(msgId, true);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : stored) m.unread = false;
    }

    public synchronized void clear() {
        loaded.clear();
    }

    private static int find(List<EMMessage> list, String id) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getMsgId().equals(id)) return i;
        return -1;
    }

    List<EMMessage> storedView() {
        return Collections.unmodifiableList(stored);
    }
}
