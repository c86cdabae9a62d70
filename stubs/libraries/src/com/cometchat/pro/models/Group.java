// Stand-in for CometChat's Group model (com.cometchat.pro, SDK not on Maven Central).
package com.cometchat.pro.models;

public class Group extends AppEntity {
    private final String guid;

    public Group(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
