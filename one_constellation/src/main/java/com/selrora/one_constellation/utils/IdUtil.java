package com.selrora.one_constellation.utils;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids of the messages a user sends: the user, the time and a running number. */
public class IdUtil {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static String generateId(String uid, long time) {
        return uid + Long.toHexString(time).toUpperCase() + String.format("%04d", COUNT.incrementAndGet() % 10000);
    }
}
