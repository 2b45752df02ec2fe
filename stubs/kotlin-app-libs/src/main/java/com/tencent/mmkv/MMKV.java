// Replaces MMKV (com.tencent.mmkv): its native store does not load on a JVM. Each id keeps its
// values in a SharedPreferences file once initialize(Context) has run, in memory before that.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static Context context;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final SharedPreferences prefs;
    private final Map<String, Object> memory = new HashMap<>();

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        synchronized (instances) {
            instances.clear();
        }
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        synchronized (instances) {
            MMKV kv = instances.get(id);
            if (kv == null) {
                // An instance made before initialize keeps its values only in memory and keeps
                // doing so even after initialize, which gives new instances but leaves held ones
                // as they are. The real MMKV throws IllegalStateException when used before
                // initialize.
                kv = new MMKV(context == null ? null : context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
                instances.put(id, kv);
            }
            return kv;
        }
    }

    private synchronized boolean put(String key, Object v) {
        if (prefs == null) {
            memory.put(key, v);
            return true;
        }
        SharedPreferences.Editor e = prefs.edit();
        if (v == null) e.remove(key);
        else if (v instanceof String) e.putString(key, (String) v);
        else if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
        else if (v instanceof Integer) e.putInt(key, (Integer) v);
        else if (v instanceof Long) e.putLong(key, (Long) v);
        else if (v instanceof Float) e.putFloat(key, (Float) v);
        e.apply();
        return true;
    }

    private synchronized Object get(String key) {
        return prefs == null ? memory.get(key) : prefs.getAll().get(key);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearAll() {
        memory.clear();
        if (prefs != null) prefs.edit().clear().apply();
    }
}
