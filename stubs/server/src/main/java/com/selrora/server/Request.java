package com.selrora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: parameters from the query, a form body, a JSON object body and the path captures. */
public final class Request {
    public final String method;
    public final String path;
    /** http://127.0.0.1:PORT, for URLs that point back at this server. */
    public final String baseUrl;
    public final State state;
    public final byte[] body;
    private final Headers headers;
    private final Map<String, String> params = new HashMap<>();

    Request(String method, String rawPath, String rawQuery, Headers headers, byte[] body, String baseUrl, State state) {
        this.method = method;
        this.path = Router.decode(rawPath);
        this.headers = headers;
        this.body = body;
        this.baseUrl = baseUrl;
        this.state = state;
        parseForm(rawQuery);
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(Router.decode(pair), "");
            else params.put(Router.decode(pair.substring(0, eq)), Router.decode(pair.substring(eq + 1)));
        }
    }

    void putAll(Map<String, String> captured) { params.putAll(captured); }

    public String param(String name) { return params.get(name); }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) { return Integer.parseInt(param(name, String.valueOf(fallback))); }

    public long longParam(String name, long fallback) { return Long.parseLong(param(name, String.valueOf(fallback))); }

    public String header(String name) { return headers.getFirst(name); }
}
