// Replaces the Hyphenate SDK (com.hyphenate, not served; see chat/EMClient.java).
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
