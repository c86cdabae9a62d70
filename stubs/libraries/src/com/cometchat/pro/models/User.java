// Stand-in for CometChat's User model (com.cometchat.pro, SDK not on Maven Central).
package com.cometchat.pro.models;

public class User extends AppEntity {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
