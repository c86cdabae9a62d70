/*
 * Search listener with one hook for typing or idle keyword changes and another for running the API
 * search.
 */
package com.raltevo.Callback;

public interface SearchCallback {
    void onTypingOrIdle(String keyword);

    void onApiSearch(String searchTxt);
}
