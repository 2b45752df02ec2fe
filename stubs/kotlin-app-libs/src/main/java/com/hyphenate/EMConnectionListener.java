package com.hyphenate;

/** Stand-in for Hyphenate IM: told when the IM connection is up or lost (with an EMError code). */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
