package com.mhy.http.okhttp.callback;

/** Stand-in for okhttp-utils: turns a response body into an object. */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
