// Replaces the Hyphenate IM SDK (com.hyphenate, not served; its servers can't be reached): the
// called members of EMClient and its managers, with their state on the server replacement's IM
// service (HTTP to System property app.server, events by long poll, see ImConnection), so what one
// user does reaches the others. Callbacks and listeners run on the SDK's own threads, as in the real
// SDK. Audio is a stand-in: conference streams are records.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    private static EMClient instance;

    private EMOptions options = new EMOptions();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMConferenceManager conferenceManager = new EMConferenceManager(this);
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "em-worker");
        t.setDaemon(true);
        return t;
    });
    private volatile String currentUser;
    private volatile String token;
    private volatile boolean connected;
    private Thread poller;

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    /** A client of its own (the app uses getInstance(); a test may sign in a second user with this). */
    public EMClient() {
    }

    public void init(Context context, EMOptions options) {
        // The context is ignored in this stub, unlike the real SDK, which uses it to start up.
        if (options != null) this.options = options;
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return token != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        async(() -> {
            try {
                if (username == null || username.isEmpty()) throw new HyphenateException(EMError.INVALID_USER_NAME, "empty user name");
                if (password == null || password.isEmpty()) throw new HyphenateException(EMError.INVALID_PASSWORD, "empty password");
                // signing in again replaces this client's own session: the server's end of the old one is no kick
                synchronized (this) {
                    stopPolling();
                    token = null;
                }
                JSONObject o = ImConnection.call("login", params("user", username, "pwd", password, "appKey", options.getAppKey()));
                synchronized (this) {
                    stopPolling();
                    chatManager.reset();
                    conferenceManager.reset();
                    currentUser = username;
                    token = o.getString("token");
                    connected = true;
                    startPolling(token);
                }
                if (callback != null) callback.onSuccess();
                for (EMConnectionListener l : connectionListeners) l.onConnected();
            } catch (Exception e) {
                if (callback != null) callback.onError(code(e), e.getMessage());
            }
        });
    }

    /** Signs out at once; the server is told in the background. */
    public int logout(boolean unbindToken) {
        // The return is fixed at EM_NO_ERROR before the server answers, unlike the real SDK's
        // blocking logout, which returns the outcome of the server call.
        logout(unbindToken, null);
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        String t;
        synchronized (this) {
            t = token;
            token = null;
            currentUser = null;
            connected = false;
            stopPolling();
            conferenceManager.reset();
        }
        async(() -> {
            try {
                if (t != null) ImConnection.call("logout", params("token", t));
                if (callback != null) callback.onSuccess();
            } catch (Exception e) {
                if (callback != null) callback.onError(code(e), e.getMessage());
            }
        });
    }

    JSONObject call(String op, Object... kv) throws HyphenateException {
        String t = token;
        if (t == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        Map<String, Object> p = params(kv);
        p.put("token", t);
        return ImConnection.call(op, p);
    }

    void async(Runnable r) {
        worker.execute(r);
    }

    private void startPolling(String t) {
        poller = new Thread(() -> poll(t), "em-poll-" + currentUser);
        poller.setDaemon(true);
        poller.start();
    }

    private void stopPolling() {
        if (poller != null) poller.interrupt();
        poller = null;
    }

    private void poll(String t) {
        int failures = 0;
        long ack = 0;
        while (t.equals(token) && !Thread.currentThread().isInterrupted()) {
            try {
                JSONArray events = ImConnection.call("poll", params("token", t, "ack", ack, "wait", ImConnection.POLL_WAIT_MS))
                        .getJSONArray("events");
                if (failures > 0) {
                    connected = true;
                    for (EMConnectionListener l : connectionListeners) l.onConnected();
                }
                failures = 0;
                for (int i = 0; i < events.length() && t.equals(token); i++) {
                    JSONObject e = events.getJSONObject(i);
                    if (e.getLong("seq") <= ack) continue;
                    ack = e.getLong("seq");
                    dispatch(t, e);
                }
            } catch (HyphenateException e) {
                if (!t.equals(token)) return;
                if (e.getErrorCode() == EMError.USER_NOT_LOGIN) {
                    kicked(t, EMError.USER_REMOVED);
                    return;
                }
                if (failures++ == 0) {
                    connected = false;
                    for (EMConnectionListener l : connectionListeners) l.onDisconnected(EMError.SERVER_NOT_REACHABLE);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    private void dispatch(String t, JSONObject e) {
        switch (e.optString("kind")) {
            case "msg":
                chatManager.dispatch(e.optJSONObject("msg"));
                break;
            case "conf":
                conferenceManager.dispatch(e);
                break;
            case "disconnected":
                kicked(t, e.optInt("code", EMError.USER_LOGIN_ANOTHER_DEVICE));
                break;
            default:
                break;
        }
    }

    /** The server ended this session (signed in elsewhere, removed): logged out, listeners told. */
    private void kicked(String t, int code) {
        synchronized (this) {
            if (!t.equals(token)) return;
            token = null;
            currentUser = null;
            connected = false;
            conferenceManager.reset();
        }
        for (EMConnectionListener l : connectionListeners) l.onDisconnected(code);
    }

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int code(Exception e) {
        return e instanceof HyphenateException ? ((HyphenateException) e).getErrorCode() : EMError.GENERAL_ERROR;
    }
}
