package com.selrora.one_constellation.config;

import com.selrora.one_constellation.R;

/**
 * Server address (the hosts are placeholders; a run sets the system property app.server), the signs and
 * the tarot square's tabs, the design size of the tarot board.
 */
public class AppConstants {
    private static final String HOST_RELEASE = "https://api.example.com/";
    private static final String HOST_TEST = "http://test.api.example.com/";

    public static String HOST = HOST_RELEASE;
    public static final String API_PATH = "api/";

    /** Splash's network switch: the test host or the release host. */
    public static void setTestNet(boolean isTest) {
        HOST = isTest ? HOST_TEST : HOST_RELEASE;
    }

    /** The signs in the order of UserBean.sign (constants.AppConstants.CONSTELLATIONS). */
    public static final String[] signNames = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座", "水瓶座", "双鱼座"};
    public static final String[] signDates = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22",
            "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20"};
    /** The square of everyone's questions first. */
    public static final String[] TAROT_TITLES = {"广场", "精选"};
    public static final float DESIGN_WIDTH = 750f;
    public static final float DESIGN_HEIGHT = 1334f;
    /** The wishing well's stars, from the widest throw to the narrowest. */
    public static final int[] STAR_DRAWABLES = {R.drawable.wishing_star_0, R.drawable.wishing_star_1, R.drawable.wishing_star_2};
}
