/*
 * Carries messages with an action string and an int type, which together tell receivers what to do
 * with them.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatMessage;

import java.util.List;

/** Type 2 "add": received chat messages to store. */
public class ChatMessageEvent {
    private final String action;
    private final int type;
    private final ChatMessage[] messages;

    public ChatMessageEvent(String action, int type, ChatMessage... messages) {
        this.action = action;
        this.type = type;
        this.messages = messages;
    }

    public ChatMessageEvent(String action, int type, List<ChatMessage> messages) {
        // Copies the list into a new array, so later edits to the list do not reach receivers; an
        // empty list gives an empty array, and a null list throws.
        this(action, type, messages.toArray(new ChatMessage[0]));
    }

    public String getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public ChatMessage[] getMessages() {
        return messages;
    }
}
