// Replaces the Hyphenate SDK (com.hyphenate, not served; see chat/EMClient.java): its error codes.
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int SERVER_TIMEOUT = 301;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
    public static final int PERMISSION_DENIED = 605;
    public static final int CHATROOM_NOT_JOINED = 702;
    public static final int CALL_NOT_JOINED = 809;
    public static final int CALL_NO_STREAM = 812;
    public static final int CALL_CONFERENCE_NO_EXIST = 817;
    public static final int CALL_INVALID_PARAMS = 818;
}
