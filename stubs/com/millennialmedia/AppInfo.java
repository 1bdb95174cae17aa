/*
 * Stand-in for the ad SDK (com.millennialmedia), which is not rebuilt here: the app's site id as
 * handed to MMSDK.
 */
package com.millennialmedia;

public class AppInfo {
    private String siteId;

    public AppInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }
}
