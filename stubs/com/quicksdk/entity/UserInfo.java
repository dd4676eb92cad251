// Stand-in for the channel SDK's signed-in user (see QuickSDK); the stand-in never signs anyone in.
package com.quicksdk.entity;

public class UserInfo {

    private String uid;
    private String userName;

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }
}
