// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

public class EMOptions {
    private String appKey;
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * The flag is only stored, and nothing can read it back, so setting it changes nothing here,
     * unlike the SDK, where true accepts contact invitations without asking.
     */
    public void setAcceptInvitationAlways(boolean b) {
        acceptInvitationAlways = b;
    }
}
