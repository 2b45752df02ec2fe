package com.selrora.server;

import java.net.URLConnection;
import java.net.URLEncoder;

import static com.selrora.server.Router.obj;

/*
 * Uploads for both apps (object-storage style), after an upload token from the app's own route:
 *   POST /upload?token=..&key=..   body: the file's bytes   -> {key, url}; a bad token answers HTTP 401
 *   GET  /files/<key>                                        -> the bytes (the url above)
 */
public final class FileRoutes implements Router.Routes {
    @Override
    public void register(Router r) {
        r.post("/upload", req -> {
            if (!req.state.uploadTokenValid(req.param("token"))) throw new Refused(401, obj("error", "invalid upload token"));
            String key = req.param("key", "file_" + req.state.nextId());
            req.state.putFile(key, req.body);
            return obj("key", key, "url", req.baseUrl + "/files/" + URLEncoder.encode(key, "UTF-8"));
        });
        r.get("/files/*", req -> {
            byte[] bytes = req.state.file(req.param("*"));
            if (bytes == null) throw new Refused(404, obj("error", "no file"));
            String type = URLConnection.guessContentTypeFromName(req.param("*"));
            return new Router.Raw(type == null ? "application/octet-stream" : type, bytes);
        });
    }
}
