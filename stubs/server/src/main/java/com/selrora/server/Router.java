package com.selrora.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method + path -> handler. A pattern segment "{name}" is captured as the parameter name, a last
 * segment "*" captures the rest of the path (parameter "*"). A handler returns an object written as
 * JSON, or a {@link Raw}; it throws {@link Refused} to answer another status.
 */
public final class Router {
    public interface Handler { Object handle(Request req) throws Exception; }

    /** One file of routes (an app or a job area); listed in {@link Server#ROUTES}. */
    public interface Routes { void register(Router r); }

    /** A body that is not JSON (served files). */
    public static final class Raw {
        public final String type; public final byte[] bytes;
        public Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private static final class Route {
        final String method; final String[] pattern; final Handler handler;
        Route(String method, String pattern, Handler handler) {
            this.method = method; this.pattern = pattern.split("/", -1); this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String pattern, Handler h) { routes.add(new Route("GET", pattern, h)); return this; }
    public Router post(String pattern, Handler h) { routes.add(new Route("POST", pattern, h)); return this; }

    /** The handler of a raw (undecoded) path, its captured parameters put into params; null if none. */
    Handler match(String method, String rawPath, Map<String, String> params) {
        String[] parts = rawPath.split("/", -1);
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Map<String, String> got = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < r.pattern.length && ok; i++) {
                String p = r.pattern[i];
                if (p.equals("*") && i == r.pattern.length - 1) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < parts.length; j++) rest.append(j > i ? "/" : "").append(parts[j]);
                    got.put("*", decode(rest.toString()));
                    parts = java.util.Arrays.copyOf(parts, r.pattern.length);
                } else if (i >= parts.length) ok = false;
                else if (p.startsWith("{")) got.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok && parts.length == r.pattern.length) {
                params.putAll(got);
                return r.handler;
            }
        }
        return null;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object from key, value, key, value ... (order kept). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
