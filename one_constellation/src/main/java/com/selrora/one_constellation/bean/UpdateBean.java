/*
 * Wraps a version reply: a success flag and a DataBean holding an int versionCode and a String
 * versionNo; data may be null.
 */
package com.selrora.one_constellation.bean;

/** the newest app version */
public class UpdateBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;
        private String versionNo;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionNo() {
            return versionNo;
        }
    }
}
