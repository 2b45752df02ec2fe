package com.selrora.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.Router.obj;

/*
 * Java app: the dream dictionary (seed table "dreams" {name, content (html paragraphs)}; "hits" counts the
 * searches that found an entry). Envelopes and auth as in JavaAppRoutes. (The fortune is in JavaHomeRoutes.)
 *
 *   GET  /api/dreams/hot                -> BR<String> up to 8 names, most found first
 *   GET  /api/dreams       keyword      -> BR<OneiromancyResultBean{name, content}> entries whose name is in the
 *                                          keyword or holds it
 */
public final class JavaFortuneRoutes implements Router.Routes {
    static final int HOT_WORDS = 8;

    private static int hits(JsonObject dream) {
        return dream.has("hits") ? dream.get("hits").getAsInt() : 0;
    }

    @Override
    public void register(Router r) {
        r.get("/api/dreams/hot", req -> {
            user(req);
            List<JsonObject> all;
            synchronized (req.state) {
                all = new ArrayList<>(req.state.list("dreams"));
            }
            all.sort(Comparator.comparingInt(JavaFortuneRoutes::hits).reversed());
            List<String> out = new ArrayList<>();
            for (JsonObject d : all.subList(0, Math.min(HOT_WORDS, all.size()))) out.add(d.get("name").getAsString());
            return list(out);
        });
        r.get("/api/dreams", req -> {
            user(req);
            String keyword = req.param("keyword", "").trim();
            if (keyword.isEmpty()) return fail("请输入梦到的内容");
            List<Object> out = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject d : req.state.list("dreams")) {
                    String name = d.get("name").getAsString();
                    if (!keyword.contains(name) && !name.contains(keyword)) continue;
                    d.addProperty("hits", hits(d) + 1);
                    out.add(obj("name", name, "content", d.get("content").getAsString()));
                }
            }
            return list(out);
        });
    }
}
