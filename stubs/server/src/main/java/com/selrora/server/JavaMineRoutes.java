package com.selrora.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.selrora.server.JavaAppRoutes.fail;
import static com.selrora.server.JavaAppRoutes.list;
import static com.selrora.server.JavaAppRoutes.ok;
import static com.selrora.server.JavaAppRoutes.user;
import static com.selrora.server.JavaHomeRoutes.add;
import static com.selrora.server.JavaHomeRoutes.find;
import static com.selrora.server.Router.obj;

/*
 * Java app: log out, feedback, the real-name check and the shipping address (envelopes and auth as in
 * JavaAppRoutes). Collections written: "opinions", "realNames" {userId, name, idCard, bankCard}, "addresses".
 *
 *   POST /api/auth/logout                                  -> SBR; the session's tokens stop working
 *   POST /api/opinions       content, images, contact      -> SBR; refused without content
 *   GET  /api/users/auth                                   -> SBR<Boolean> the user passed the real-name check
 *   POST /api/users/auth     name, idCard, phone, bankCard (null: by ID card), code
 *                                                          -> SBR; the SMS code sent to phone, an ID card number with its
 *                                                             check digit (GB 11643), a bank card number passing the Luhn
 *                                                             check; once per user and per ID card
 *   GET  /api/users/address                                -> BR<ShippingAddressBean{recipientName, phone, signForAddress}>
 *   POST /api/users/address  recipientName, phone, address -> SBR; replaces the user's address
 */
public final class JavaMineRoutes implements Router.Routes {

    /** An 18-character ID card number whose last character is its ISO 7064 MOD 11-2 check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static boolean luhn(String card) {
        if (!card.matches("\\d{16,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    @Override
    public void register(Router r) {
        r.post("/api/auth/logout", req -> {
            user(req);
            String h = req.header("Authorization");
            req.state.end(h.substring(h.indexOf(' ') + 1).trim());
            return ok(null);
        });
        r.post("/api/opinions", req -> {
            User me = user(req);
            if (req.param("content", "").trim().isEmpty()) return fail("请输入反馈内容");
            add(req.state, "opinions", "userId", me.id, "content", req.param("content"), "images", req.param("images", ""),
                    "contact", req.param("contact", ""), "addTime", req.state.now());
            return ok(null);
        });
        r.get("/api/users/auth", req -> ok(find(req.state, "realNames", "userId", user(req).id) != null));
        r.post("/api/users/auth", req -> {
            User me = user(req);
            String name = req.param("name", "").trim(), idCard = req.param("idCard", "").toUpperCase(), bank = req.param("bankCard");
            if (name.isEmpty()) return fail("姓名不能为空");
            if (!idCardValid(idCard)) return fail("身份证号不正确");
            if (bank != null && !luhn(bank)) return fail("银行卡号不正确");
            if (bank == null && !req.param("phone", "").equals(me.phone)) return fail("请使用本账号的手机号");
            synchronized (req.state) {
                if (find(req.state, "realNames", "userId", me.id) != null) return fail("已认证");
                if (find(req.state, "realNames", "idCard", idCard) != null) return fail("该身份证已认证其他账号");
                if (!req.state.useSms(req.param("phone", ""), req.param("code"))) return fail("验证码错误");
                add(req.state, "realNames", "userId", me.id, "name", name, "idCard", idCard, "bankCard", bank == null ? "" : bank);
            }
            return ok(null);
        });
        r.get("/api/users/address", req -> {
            JsonObject a = find(req.state, "addresses", "userId", user(req).id);
            List<Object> out = new ArrayList<>();
            if (a != null) {
                out.add(obj("recipientName", a.get("recipientName").getAsString(), "phone", a.get("phone").getAsString(),
                        "signForAddress", a.get("address").getAsString()));
            }
            return list(out);
        });
        r.post("/api/users/address", req -> {
            User me = user(req);
            String name = req.param("recipientName", ""), phone = req.param("phone", ""), address = req.param("address", "");
            if (name.isEmpty() || phone.isEmpty() || address.trim().isEmpty()) return fail("请填写完整的收货信息");
            synchronized (req.state) {
                req.state.list("addresses").removeIf(o -> o.get("userId").getAsLong() == me.id);
                add(req.state, "addresses", "userId", me.id, "recipientName", name, "phone", phone, "address", address);
            }
            return ok(null);
        });
    }
}
