// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java).
package com.hyphenate.chat;

public class EMCallOptions {
    private boolean clarityFirst;

    public boolean isClarityFirst() {
        return clarityFirst;
    }

    public void setClarityFirst(boolean clarityFirst) {
        this.clarityFirst = clarityFirst;
    }
}
