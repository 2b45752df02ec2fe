// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): chat-room membership
// on the server replacement.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMChatRoomManager {
    private final EMClient client;

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        client.async(() -> {
            try {
                client.call("room/join", "room", roomId);
                if (callback != null) callback.onSuccess(new EMChatRoom(roomId));
            } catch (HyphenateException e) {
                if (callback != null) callback.onError(e.getErrorCode(), e.getMessage());
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        client.async(() -> {
            try {
                client.call("room/leave", "room", roomId);
            } catch (HyphenateException ignored) {
                // not logged in: there is no membership to end
            }
        });
    }
}
