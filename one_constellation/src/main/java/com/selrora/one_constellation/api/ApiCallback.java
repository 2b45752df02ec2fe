package com.selrora.one_constellation.api;

/** Progress of a download. */
public interface ApiCallback {
    void onStart();

    void onSuccess(String path);

    void onFailure();

    void onProgress(int progress);
}
