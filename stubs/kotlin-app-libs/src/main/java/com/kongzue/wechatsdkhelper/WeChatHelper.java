// Stand-in for WeChatSDKHelper (com.kongzue.wechatsdkhelper, WeChat Open SDK, not served).
package com.kongzue.wechatsdkhelper;

public class WeChatHelper {
    public static String APP_ID;
}
