package com.selrora.one_constellation.base;

/** Server envelope of one item: {"success", "code", "message", "data"}. */
public class SingleBaseResponse<T> {
    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
