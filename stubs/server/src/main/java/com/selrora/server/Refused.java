package com.selrora.server;

/** Thrown by a handler to answer this HTTP status and body (e.g. 401 for an unknown token). */
public final class Refused extends RuntimeException {
    public final int status;
    public final Object body;

    public Refused(int status, Object body) {
        super("HTTP " + status);
        this.status = status;
        this.body = body;
    }
}
