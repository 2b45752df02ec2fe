/*
 * Pairs a type string with messages of the open conversation; both constructors fill the same
 * array field, so receivers need not know which one was used.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatMessage;

import java.util.List;

/** Messages of the open conversation loaded, read, edited or deleted. */
public class ChatListEvent {
    private final String type;
    private final ChatMessage[] messages;

    public ChatListEvent(String type, ChatMessage... messages) {
        this.type = type;
        this.messages = messages;
    }

    public ChatListEvent(String type, List<ChatMessage> messages) {
        // toArray with a zero-length array allocates a new array of the list's exact size; a null
        // list throws NullPointerException.
        this(type, messages.toArray(new ChatMessage[0]));
    }

    public String getType() {
        return type;
    }

    public ChatMessage[] getMessages() {
        return messages;
    }
}
