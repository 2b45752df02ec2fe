// Part of the Hyphenate SDK replacement (see EMClient.java): the HTTP link to the IM service of
// the server replacement (POST <app.server>/im/<op>, form parameters, JSON answers; events by long
// poll).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class ImConnection {
    static final long POLL_WAIT_MS = 10000;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(POLL_WAIT_MS + 15000, TimeUnit.MILLISECONDS).build();

    static String server() {
        String s = System.getProperty("app.server");
        return s == null ? null : s.replaceAll("/+$", "");
    }

    /** One call; a refusal or an unreachable server throws with its EMError code. */
    static JSONObject call(String op, Map<String, ?> params) throws HyphenateException {
        String server = server();
        if (server == null) throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "no IM server: app.server is not set");
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request req = new Request.Builder().url(server + "/im/" + op).post(form.build()).build();
        try (Response r = CLIENT.newCall(req).execute()) {
            String body = r.body() == null ? "" : r.body().string();
            if (!r.isSuccessful()) throw new HyphenateException(EMError.GENERAL_ERROR, "HTTP " + r.code() + " " + body);
            JSONObject o = new JSONObject(body);
            if (o.has("error")) throw new HyphenateException(o.optInt("error"), o.optString("desc"));
            return o;
        } catch (IOException e) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, e.toString());
        } catch (org.json.JSONException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, e.toString());
        }
    }
}
