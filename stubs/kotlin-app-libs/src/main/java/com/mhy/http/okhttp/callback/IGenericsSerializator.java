// Replaces okhttp-utils' IGenericsSerializator (com.mhy.http.okhttp, not served).
package com.mhy.http.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
