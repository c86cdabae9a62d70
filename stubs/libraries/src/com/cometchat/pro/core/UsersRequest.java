// Stand-in for CometChat's paged user query (com.cometchat.pro, SDK not on Maven Central);
// the app only declares a field of this type.
package com.cometchat.pro.core;

public class UsersRequest {
}
