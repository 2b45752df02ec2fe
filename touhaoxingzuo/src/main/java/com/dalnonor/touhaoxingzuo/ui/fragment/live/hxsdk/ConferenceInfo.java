package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import com.hyphenate.chat.EMConference;

/** The voice-room conference this device is in. */
public class ConferenceInfo {
    private static ConferenceInfo instance;
    private EMConference conference;

    public static synchronized ConferenceInfo getInstance() {
        if (instance == null) instance = new ConferenceInfo();
        return instance;
    }

    public EMConference getConference() {
        return conference;
    }

    public void setConference(EMConference conference) {
        this.conference = conference;
    }
}
