/*
 * Stand-in for the ad SDK (com.millennialmedia), which is not rebuilt here. It keeps what the app
 * hands it and talks to no ad service.
 */
package com.millennialmedia;

import android.content.Context;

public class MMSDK {
    private static Context context;
    private static AppInfo appInfo;

    public static void initialize(Context context) throws MMException {
        MMSDK.context = context;
    }

    public static void setAppInfo(AppInfo appInfo) throws MMException {
        MMSDK.appInfo = appInfo;
    }
}
