package com.umeng.socialize.bean;

/** Replaces Umeng share's SHARE_MEDIA (not served): the platforms the app signs in with. */
public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
