// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): toString names the
// action, as the app's cmd listener reads it.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
