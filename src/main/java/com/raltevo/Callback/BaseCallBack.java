/*
 * Callback contract for an API request, reporting a result, the in-progress call or an error
 * message.
 */
package com.raltevo.Callback;

import retrofit2.Call;

public interface BaseCallBack<T> {
    void onResponse(T response);
    void onApiProgress(Call<?> call);
    void onError(String message);

}
