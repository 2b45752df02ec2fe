// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
