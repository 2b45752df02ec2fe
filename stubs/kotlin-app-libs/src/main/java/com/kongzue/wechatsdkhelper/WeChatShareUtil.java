// Stand-in for WeChat share through WeChatSDKHelper (not served; WeChat is not reachable): a share
// is recorded as the last link sent and goes nowhere.
package com.kongzue.wechatsdkhelper;

import android.content.Context;
import android.graphics.Bitmap;

public class WeChatShareUtil {
    public static Link lastShared;
    public static boolean lastToCircle;

    public static class Link {
        public final String desc;
        public final String title;
        public final String url;
        public Bitmap thumb;
        public int thumbRes;

        public Link(String desc, String title, String url, Bitmap thumb) {
            this.desc = desc;
            this.title = title;
            this.url = url;
            this.thumb = thumb;
        }

        public Link(Context context, String desc, String title, String url, int thumbRes) {
            this(desc, title, url, (Bitmap) null);
            this.thumbRes = thumbRes;
        }
    }

    public static void shareLinkToUser(Context context, Link link) {
        lastShared = link;
        lastToCircle = false;
    }

    public static void shareLinkToCircle(Context context, Link link) {
        lastShared = link;
        lastToCircle = true;
    }
}
