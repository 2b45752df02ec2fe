/*
 * Pairs an action string with any number of chat messages; the varargs array is stored as passed,
 * so a call with no message arguments gives an empty array rather than null.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatMessage;

/** Chat messages loaded, added, read, edited or deleted. */
public class ChatActionEvent {
    private final String action;
    private final ChatMessage[] messages;

    public ChatActionEvent(String action, ChatMessage... messages) {
        this.action = action;
        this.messages = messages;
    }

    public String getAction() {
        return action;
    }

    public ChatMessage[] getMessages() {
        return messages;
    }
}
