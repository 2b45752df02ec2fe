// Replaces Qiniu's UploadManager (com.qiniu.android, not served): sends the file with its upload
// token and key to the upload host (POST <host>/upload?token=..&key=.., body the file's bytes;
// answer {key, url}); the host is the one given to the constructor, else the server replacement's
// address (System property app.server). The handler runs on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String upHost;

    public UploadManager() {
        this((String) null);
    }

    public UploadManager(String upHost) {
        this.upHost = upHost;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, Object options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        String host = upHost != null ? upHost : System.getProperty("app.server");
        Handler main = new Handler(Looper.getMainLooper());
        if (host == null || !file.isFile()) {
            main.post(() -> handler.complete(key, new ResponseInfo(ResponseInfo.InvalidArgument,
                    host == null ? "no upload host" : "file not found: " + file, host), null));
            return;
        }
        // The token and key go as query parameters, and the body is the raw file; options are
        // ignored. Qiniu's UploadManager posts a multipart form to Qiniu's upload hosts and
        // applies the upload options it is given.
        HttpUrl.Builder url = HttpUrl.get(host.replaceAll("/+$", "") + "/upload").newBuilder().addQueryParameter("token", token);
        if (key != null) url.addQueryParameter("key", key);
        Request request = new Request.Builder().url(url.build())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        new Thread(() -> {
            ResponseInfo info;
            JSONObject json = null;
            try (Response r = CLIENT.newCall(request).execute()) {
                String text = r.body() == null ? "" : r.body().string();
                if (r.isSuccessful()) {
                    json = new JSONObject(text);
                    info = new ResponseInfo(r.code(), null, host);
                } else {
                    info = new ResponseInfo(r.code(), text, host);
                }
            } catch (IOException e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, e.toString(), host);
            } catch (Exception e) {
                info = new ResponseInfo(ResponseInfo.InvalidArgument, e.toString(), host);
            }
            String k = json != null ? json.optString("key", key) : key;
            ResponseInfo fi = info;
            JSONObject fj = json;
            main.post(() -> handler.complete(k, fi, fj));
        }, "qiniu-upload").start();
    }
}
