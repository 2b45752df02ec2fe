/*
 * Downloads a skin through the shared API client into a .part file beside its target and renames
 * it into place only after the stream is fully written. isDownloaded therefore sees finished files
 * only. The callback gets start, then progress percents, then success with the path or failure.
 */
package com.selrora.one_constellation.utils;

import com.selrora.one_constellation.api.ApiCallback;
import com.selrora.one_constellation.api.RetrofitClient;
import com.selrora.one_constellation.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Skin files, downloaded into the app's "skins" directory under their skin name. Call download off the main thread. */
public class SkinHelper {

    private static File file(String name) {
        return new File(new File(MyApp.getContext().getFilesDir(), "skins"), name);
    }

    public boolean isDownloaded(String name) {
        return file(name).isFile();
    }

    public void download(String url, String name, ApiCallback callback) {
        callback.onStart();
        File target = file(name);
        File part = new File(target.getPath() + ".part");
        try {
            // blockingFirst waits for the response on the calling thread.
            ResponseBody body = RetrofitClient.getApi().download(url).blockingFirst();
            // The skins directory is created before the part file is opened.
            target.getParentFile().mkdirs();
            long total = body.contentLength(), done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Progress is sent only when the length is known: 50000 of 200000 bytes
                        // gives 25.
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("rename " + part);
            }
            callback.onSuccess(target.getPath());
        } catch (Exception e) {
            // Any failure, including a failed rename, removes the partial file before failure is
            // reported.
            part.delete();
            callback.onFailure();
        }
    }
}
