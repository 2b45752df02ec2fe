// Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate, not served; a plain stand-in): keeps the application
// context, the app's IUpdateHttpService and IUpdateParser; newBuild() starts an update check with them.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class XUpdate {
    private static XUpdate instance;
    private Application context;
    IUpdateHttpService httpService;
    IUpdateParser updateParser;

    public static synchronized XUpdate get() {
        if (instance == null) {
            instance = new XUpdate();
        }
        return instance;
    }

    public void init(Application application) {
        context = application;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        httpService = updateHttpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        updateParser = parser;
        return this;
    }

    public static Context getContext() {
        return get().context;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
