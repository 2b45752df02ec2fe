package com.selrora.one_constellation.config;

/** Server address. The hosts are placeholders; a run sets the system property app.server. */
public class AppConstants {
    private static final String HOST_RELEASE = "https://api.example.com/";
    private static final String HOST_TEST = "http://test.api.example.com/";

    public static String HOST = HOST_RELEASE;
    public static final String API_PATH = "api/";

    /** Splash's network switch: the test host or the release host. */
    public static void setTestNet(boolean isTest) {
        HOST = isTest ? HOST_TEST : HOST_RELEASE;
    }
}
