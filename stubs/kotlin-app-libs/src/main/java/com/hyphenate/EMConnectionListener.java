// Replaces the Hyphenate SDK (com.hyphenate, not served; see chat/EMClient.java).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
