/*
 * Callback that receives one URL string through onResponse.
 */
package com.raltevo.Callback;

public interface BaseCallBackUrl {
    void onResponse(String url);
}
