// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA, not served; a plain stand-in).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
