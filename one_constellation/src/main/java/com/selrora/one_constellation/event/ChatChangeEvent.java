/*
 * Message for the local chat store with two shapes: a batch of messages, or a fetch request sized
 * by pageSize. The constructor chosen decides which fields are filled.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.db.bean.ChatMessage;

import java.util.List;

/** Type 2: local chat messages changed ("add"/"edit"/"delete"); type 3 "chat": fetch new ones (page size). */
public class ChatChangeEvent {
    private final String action;
    private final int type;
    private ChatMessage[] messages;
    /**
     * Stays 0 for both message constructors, while messages stays null for the page-size
     * constructor, so receivers read the field that matches type.
     */
    private int pageSize;

    public ChatChangeEvent(String action, int type, ChatMessage[] messages) {
        this.action = action;
        this.type = type;
        this.messages = messages;
    }

    public ChatChangeEvent(String action, int type, List<ChatMessage> messages) {
        // Converts the list to an array once; a null list throws NullPointerException here.
        this(action, type, messages.toArray(new ChatMessage[0]));
    }

    public ChatChangeEvent(String action, int type, int pageSize) {
        this.action = action;
        this.type = type;
        this.pageSize = pageSize;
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

    public int getPageSize() {
        return pageSize;
    }
}
