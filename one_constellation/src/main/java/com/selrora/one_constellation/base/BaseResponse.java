package com.selrora.one_constellation.base;

import java.util.List;

/** Server envelope of a list: {"success", "message", "data": [...]}; date is stamped by the app when it caches one. */
public class BaseResponse<T> {
    private boolean success;
    private String message;
    private List<T> data;
    private String date;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
