package com.selrora.one_constellation.api;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * Implements IUpdateHttpService by building c.g.a.a requests and passing their results and errors
 * on to the given callbacks.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * Each value is converted with toString(), so a null value throws. TreeMap sorts the params by
     * key and rejects a null key.
     */
    private Map<String, String> toStringMap(Map<String, Object> params) {
        Map<String, String> newMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            newMap.put(entry.getKey(), entry.getValue().toString());
        }
        return newMap;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final IUpdateHttpService.a callBack) {
        c.g.a.a.b.b requestBuilder = c.g.a.a.a.b();
        requestBuilder.a(url);
        // This cast throws ClassCastException unless b() returns a c.g.a.a.b.a.
        c.g.a.a.b.a getBuilder = (c.g.a.a.b.a) requestBuilder;
        getBuilder.d(toStringMap(params));
        getBuilder.c().b(new c.g.a.a.c.c_2() {
            @Override
            public void e(String response, int id) {
                callBack.a(response);
            }

            @Override
            public void d(okhttp3.f_2 call, Exception e, int id) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final IUpdateHttpService.a callBack) {
        c.g.a.a.b.b requestBuilder = c.g.a.a.a.g();
        requestBuilder.a(url);
        // This cast throws ClassCastException unless g() returns a c.g.a.a.b.c_2.
        c.g.a.a.b.c_2 postBuilder = (c.g.a.a.b.c_2) requestBuilder;
        postBuilder.c(toStringMap(params));
        postBuilder.b().b(new c.g.a.a.c.c_2() {
            @Override
            public void e(String response, int id) {
                callBack.a(response);
            }

            @Override
            public void d(okhttp3.f_2 call, Exception e, int id) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final IUpdateHttpService.b callback) {
        c.g.a.a.b.b requestBuilder = c.g.a.a.a.b();
        requestBuilder.a(url);
        ((c.g.a.a.b.a) requestBuilder).c().b(new c.g.a.a.c.b(path, fileName) {
            @Override
            public void e(File file, int id) {
                callback.a(file);
            }

            @Override
            public void c(Request request, int id) {
                // The base implementation runs first, and only then is the start reported.
                super.c(request, id);
                callback.onStart();
            }

            @Override
            public void d(okhttp3.f_2 call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void a(float progress, long total, int id) {
                callback.b(progress, total);
            }
        });
    }
}
