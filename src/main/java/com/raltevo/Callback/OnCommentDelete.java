/*
 * Listener for two comment actions, delete and like, each keyed by a comment id string.
 */
package com.raltevo.Callback;

public interface OnCommentDelete {
    void OnCommentDelete(String commentId);
    void OnCommentLike(String commentId);
}
