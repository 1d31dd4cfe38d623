// Stand-in for QuickSDK (not rebuilt): the signed-in account.
package com.quicksdk.entity;

public class UserInfo {

    private final String uid, userName;

    public UserInfo(String uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
}
