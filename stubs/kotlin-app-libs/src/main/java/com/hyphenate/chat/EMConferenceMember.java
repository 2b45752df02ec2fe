// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

public class EMConferenceMember {
    public final String memberName;
    public final String memberId;
    public final String extension;
    public final String nickName;

    public EMConferenceMember(String memberName, String memberId, String extension, String nickName) {
        this.memberName = memberName;
        this.memberId = memberId;
        this.extension = extension;
        this.nickName = nickName;
    }
}
