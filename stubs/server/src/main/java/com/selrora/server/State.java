package com.selrora.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import org.mindrot.jbcrypt.BCrypt;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's in-memory state, seeded from /seed.json: users, sessions, SMS codes, uploaded files and
 * generic collections (every other top-level array of the seed, e.g. "posts", "rooms", "gifts").
 * The clock can be moved forward ({@link #advance}) to test expiry.
 */
public final class State {
    public static final long ACCESS_SECONDS = 7200, REFRESH_SECONDS = 30L * 86400, CODE_SECONDS = 300;

    public static final class Session {
        public final long userId;
        public final String accessToken, refreshToken;
        public final long expiresAt, refreshExpiresAt;

        Session(long userId, String accessToken, String refreshToken, long expiresAt, long refreshExpiresAt) {
            this.userId = userId; this.accessToken = accessToken; this.refreshToken = refreshToken;
            this.expiresAt = expiresAt; this.refreshExpiresAt = refreshExpiresAt;
        }

        public long expiresIn() { return ACCESS_SECONDS; }
    }

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** seed objects that are not arrays (e.g. "dialog") */
    public final JsonObject seed;
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsExpiry = new HashMap<>(), uploadTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long offsetMillis;
    private long lastId = 100000;

    State(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("users")) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
            collections.put(e.getKey(), list);
        }
        List<User> seeded = GSON.fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType());
        for (User u : seeded) {
            if (u.addTime == 0) u.addTime = now();
            users.put(u.id, u);
        }
    }

    public static State load(String resource) {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new State(GSON.fromJson(r, JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized long now() { return System.currentTimeMillis() + offsetMillis; }

    public synchronized void advance(long seconds) { offsetMillis += seconds * 1000; }

    public synchronized long nextId() { return ++lastId; }

    // ---- users

    public synchronized User user(long id) { return users.get(id); }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User addUser(String phone, String password, String nickname) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = nickname == null ? "" : nickname;
        u.addTime = now();
        users.put(u.id, u);
        return u;
    }

    // ---- sessions: JWT-shaped access tokens (the Java app reads the authorities from part [1])

    public synchronized Session issue(User u) {
        Session s = new Session(u.id, jwt(u), token(32), now() + ACCESS_SECONDS * 1000, now() + REFRESH_SECONDS * 1000);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The session of an access token, expired or not; null when unknown. */
    public synchronized Session session(String accessToken) { return accessToken == null ? null : byAccess.get(accessToken); }

    public synchronized boolean expired(Session s) { return now() >= s.expiresAt; }

    /** Ends the session of an access token (log out): neither of its tokens works again. */
    public synchronized void end(String accessToken) {
        Session s = byAccess.remove(accessToken);
        if (s != null) byRefresh.remove(s.refreshToken);
    }

    /** A new session for a live refresh token (the old one ends); null when unknown or expired. */
    public synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null || now() >= old.refreshExpiresAt) return null;
        byAccess.remove(old.accessToken);
        byRefresh.remove(old.refreshToken);
        return issue(users.get(old.userId));
    }

    /** Ends a session (log out): neither of its tokens works any more. */
    public synchronized void end(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    private String jwt(User u) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        // The app decodes part [1] after appending "==": size the payload so that is valid padding, and
        // keep it free of the URL-safe characters '-' and '_' so any Base64 decoder reads it.
        String payload;
        do {
            String json = GSON.toJson(Router.obj("sub", String.valueOf(u.id), "authorities", u.authorities,
                    "exp", (now() / 1000) + ACCESS_SECONDS, "jti", token(8)));
            while (json.getBytes(StandardCharsets.UTF_8).length % 3 != 1) json = json.replaceFirst("\\{", "{ ");
            payload = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        } while (payload.contains("-") || payload.contains("_"));
        return head + "." + payload + "." + token(32);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- SMS codes: the plain code stays here (tests read it); apps get a BCrypt hash of it

    public synchronized String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsExpiry.put(phone, now() + CODE_SECONDS * 1000);
        return code;
    }

    public static String hash(String code) { return BCrypt.hashpw(code, BCrypt.gensalt()); }

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** True (and the code is used up) when code is the live code issued to phone. */
    public synchronized boolean useSms(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code) || now() >= smsExpiry.get(phone)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- uploads

    public synchronized String uploadToken() {
        String t = token(16);
        uploadTokens.put(t, now() + ACCESS_SECONDS * 1000);
        return t;
    }

    public synchronized boolean uploadTokenValid(String t) {
        Long until = t == null ? null : uploadTokens.get(t);
        return until != null && now() < until;
    }

    public synchronized void putFile(String key, byte[] bytes) { files.put(key, bytes); }

    public synchronized byte[] file(String key) { return files.get(key); }

    // ---- balances

    /** Takes amount coins from u; false (nothing taken) when the balance is short. */
    public synchronized boolean spend(User u, long amount) {
        if (amount < 0 || u.coins < amount) return false;
        u.coins -= amount;
        return true;
    }

    public synchronized void credit(User u, long amount) { u.coins += amount; }

    // ---- collections and paging

    /** The seed collection of that name (live, add to it under synchronized(state)); empty if none. */
    public synchronized List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Page number page (from 1) of size items; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (size <= 0 || from >= all.size()) return new ArrayList<>(); // not Collections.emptyList(): Gson cannot write it on Java 17
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
