// Stand-in for AppUpdate's update description (com.open.hule.library, not served).
package com.open.hule.library.entity;

public class AppUpdate {
    public String newVersionUrl;
    public String newVersionCode;
    public int updateResourceId;
    public int updateTitle;
    public String fileSize;
    public int updateContentTitle;
    public String updateInfo;
    public String savePath;
    public boolean isSilentMode;
    public int forceUpdate;
    public String md5;

    public static class Builder {
        private final AppUpdate u = new AppUpdate();

        public Builder newVersionUrl(String v) { u.newVersionUrl = v; return this; }

        public Builder newVersionCode(String v) { u.newVersionCode = v; return this; }

        public Builder updateResourceId(int v) { u.updateResourceId = v; return this; }

        public Builder updateTitle(int v) { u.updateTitle = v; return this; }

        public Builder fileSize(String v) { u.fileSize = v; return this; }

        public Builder updateContentTitle(int v) { u.updateContentTitle = v; return this; }

        public Builder updateInfo(String v) { u.updateInfo = v; return this; }

        public Builder savePath(String v) { u.savePath = v; return this; }

        public Builder isSilentMode(boolean v) { u.isSilentMode = v; return this; }

        public Builder forceUpdate(int v) { u.forceUpdate = v; return this; }

        public Builder md5(String v) { u.md5 = v; return this; }

        public AppUpdate build() {
            return u;
        }
    }
}
