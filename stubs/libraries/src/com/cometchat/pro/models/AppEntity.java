// Stand-in for CometChat's AppEntity (com.cometchat.pro, SDK not on Maven Central): the common
// type of a call receiver, a User or a Group.
package com.cometchat.pro.models;

public abstract class AppEntity {
}
