package com.selrora.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.element;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.JavaHomeRoutes.id;
import static com.selrora.server.JavaHomeRoutes.inform;
import static com.selrora.server.JavaHomeRoutes.post;
import static com.selrora.server.JavaHomeRoutes.praisedBy;
import static com.selrora.server.JavaHomeRoutes.rel;
import static com.selrora.server.JavaHomeRoutes.visible;
import static com.selrora.server.Router.obj;

/*
 * Java app: a post's page (comments, their praises and deletion), the follow lists offered for @ in a post,
 * reports. Envelopes and auth as in JavaAppRoutes; posts and notifications as in JavaHomeRoutes. Collections:
 * "comments" {id, blogId, userId, content, addTime, praises, atUsers ("uid@nickname"), praisedBy}, "reports".
 *
 *   GET  /api/blogs/{id}                                 -> SBR<ElementsBean> a visible post
 *   GET  /api/comments/{id}/blog                         -> SBR<CommentBlogBean{userBlog, userComment}>
 *   GET  /api/blogs/{id}/comments   page, pageSize       -> BR<ElementsBean{comment, author fields}> oldest first
 *   POST /api/blogs/{id}/comments   content, atUsers     -> SBR<String id>; tells the author (CB) and the user answered (AC)
 *   POST /api/comments/{id}/praise                       -> SBR<Integer> 1 praised, -1 taken back
 *   POST /api/comments/{id}/delete                       -> SBR; the post's author only
 *   POST /api/comments/{id}/withdraw                     -> SBR; the comment's author only
 *   POST /api/reports               toId, content, labels, images, module ("user", "user.blog", "user.comment") -> SBR
 */
public final class JavaPostRoutes implements Router.Routes {
    static final List<String> MODULES = Arrays.asList("user", "user.blog", "user.comment");

    /** A post that me may see; refused as missing otherwise. */
    private static JsonObject visiblePost(State state, User me, String id) {
        JsonObject p = post(state, id);
        if (p == null || !visible(me, state.user(id(p, "userId")), p)) throw new Refused(200, fail("动态不存在"));
        return p;
    }

    private static JsonObject comment(State state, String id) {
        JsonObject c = find(state, "comments", "id", id);
        if (c == null) throw new Refused(200, fail("评论不存在"));
        return c;
    }

    /** ElementsBean of a comment seen by me. */
    private static Object commentElement(State state, User me, JsonObject c) {
        User author = state.user(id(c, "userId"));
        JsonObject comment = c.deepCopy();
        comment.remove("praisedBy");
        comment.addProperty("userId", String.valueOf(author.id));
        return obj("uid", String.valueOf(author.id), "id", String.valueOf(author.id), "nickname", author.nickname,
                "headUrl", author.headUrl, "sex", author.sex, "sign", author.sign, "praised", praisedBy(c, me), "comment", comment);
    }

    private static Object removeComment(State state, JsonObject c) {
        synchronized (state) {
            state.list("comments").remove(c);
            JsonObject p = post(state, c.get("blogId").getAsString());
            if (p != null) p.addProperty("comments", p.get("comments").getAsInt() - 1);
        }
        return ok(null);
    }

    @Override
    public void register(Router r) {
        r.get("/api/blogs/{id}", req -> {
            User me = user(req);
            return ok(element(req.state, me, visiblePost(req.state, me, req.param("id"))));
        });
        r.get("/api/comments/{id}/blog", req -> {
            User me = user(req);
            JsonObject c = comment(req.state, req.param("id"));
            JsonObject p = visiblePost(req.state, me, c.get("blogId").getAsString());
            return ok(obj("userBlog", element(req.state, me, p), "userComment", commentElement(req.state, me, c)));
        });
        r.get("/api/blogs/{id}/comments", req -> {
            User me = user(req);
            String blogId = visiblePost(req.state, me, req.param("id")).get("id").getAsString();
            List<JsonObject> all = new ArrayList<>();
            synchronized (req.state) {
                for (JsonObject c : req.state.list("comments")) if (c.get("blogId").getAsString().equals(blogId)) all.add(c);
            }
            all.sort(Comparator.comparingLong(c -> id(c, "addTime")));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : State.page(all, req.intParam("page", 1), req.intParam("pageSize", 20))) out.add(commentElement(req.state, me, c));
            return list(out);
        });
        r.post("/api/blogs/{id}/comments", req -> {
            User me = user(req);
            JsonObject p = visiblePost(req.state, me, req.param("id"));
            String content = req.param("content", "").trim(), atUsers = req.param("atUsers", "");
            if (content.isEmpty()) return fail("评论不能为空");
            String id = String.valueOf(req.state.nextId());
            synchronized (req.state) {
                add(req.state, "comments", "id", id, "blogId", p.get("id").getAsString(), "userId", me.id, "content", content,
                        "addTime", req.state.now(), "praises", 0, "atUsers", atUsers);
                p.addProperty("comments", p.get("comments").getAsInt() + 1);
            }
            inform(req.state, id(p, "userId"), me, "CB", p.get("id").getAsLong(), p, content);
            User answered = atUsers.contains("@") ? req.state.user(Long.parseLong(atUsers.substring(0, atUsers.indexOf('@')))) : null;
            if (answered != null && answered.id != id(p, "userId")) inform(req.state, answered.id, me, "AC", Long.parseLong(id), p, content);
            return ok(id);
        });
        r.post("/api/comments/{id}/praise", req -> {
            User me = user(req);
            JsonObject c = comment(req.state, req.param("id"));
            JsonObject p = visiblePost(req.state, me, c.get("blogId").getAsString());
            int change;
            synchronized (req.state) {
                if (!c.has("praisedBy")) c.add("praisedBy", new JsonArray());
                change = praisedBy(c, me) ? -1 : 1;
                if (change == 1) c.getAsJsonArray("praisedBy").add(me.id);
                else c.getAsJsonArray("praisedBy").remove(new JsonPrimitive(me.id));
                c.addProperty("praises", c.get("praises").getAsInt() + change);
            }
            if (change == 1) inform(req.state, id(c, "userId"), me, "PC", c.get("id").getAsLong(), p, c.get("content").getAsString());
            return ok(change);
        });
        r.post("/api/comments/{id}/delete", req -> {
            User me = user(req);
            JsonObject c = comment(req.state, req.param("id"));
            JsonObject p = post(req.state, c.get("blogId").getAsString());
            if (p == null || id(p, "userId") != me.id) return fail("只能删除自己动态下的评论");
            return removeComment(req.state, c);
        });
        r.post("/api/comments/{id}/withdraw", req -> {
            User me = user(req);
            JsonObject c = comment(req.state, req.param("id"));
            if (id(c, "userId") != me.id) return fail("只能删除自己的评论");
            return removeComment(req.state, c);
        });
        r.post("/api/reports", req -> {
            User me = user(req);
            String module = req.param("module", ""), toId = req.param("toId", "");
            if (!MODULES.contains(module)) return fail("举报类型错误");
            boolean found = module.equals("user") ? toId.matches("\\d+") && req.state.user(Long.parseLong(toId)) != null
                    : module.equals("user.blog") ? post(req.state, toId) != null : find(req.state, "comments", "id", toId) != null;
            if (!found) return fail("举报对象不存在");
            if (req.param("labels", "").isEmpty()) return fail("请选择举报原因");
            if (req.param("content", "").trim().isEmpty()) return fail("请输入举报内容");
            add(req.state, "reports", "userId", me.id, "toId", toId, "module", module, "labels", req.param("labels"),
                    "content", req.param("content"), "images", req.param("images", ""), "addTime", req.state.now());
            return ok(null);
        });
    }
}
