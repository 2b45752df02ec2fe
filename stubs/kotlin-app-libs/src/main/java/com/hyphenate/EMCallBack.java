// Replaces the Hyphenate SDK (com.hyphenate, not served; see chat/EMClient.java).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
