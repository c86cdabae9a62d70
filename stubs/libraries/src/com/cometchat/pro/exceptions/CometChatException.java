// Stand-in for CometChat's error type (com.cometchat.pro, SDK not on Maven Central).
package com.cometchat.pro.exceptions;

public class CometChatException extends Exception {
    public CometChatException(String message) {
        super(message);
    }
}
