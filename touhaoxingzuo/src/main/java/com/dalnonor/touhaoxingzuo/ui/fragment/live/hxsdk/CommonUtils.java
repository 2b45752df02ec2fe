package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.chat.EMConversation;

public class CommonUtils {
    /** The conversation type of a chat type: 1 one-to-one, 2 the live room's chat room, else a group. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) return EMConversation.EMConversationType.Chat;
        if (chatType == 2) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.GroupChat;
    }
}
