/*
 * Wraps four form POST calls to the live-stream backend, each run asynchronously through Retrofit,
 * with results handed to a callback the caller supplies. Every call builds a fresh Retrofit client
 * against AgoraApplication.BASE_URL and uses the endpoints declared in ThirdPartyWebServicesss. An
 * optional blocking progress dialog, created in the constructor, is shown by the stop, token and
 * notification calls and closed in both their success and failure handlers. Callbacks fire only on
 * HTTP success; failures and non-2xx responses just close the dialog, and two of them also log.
 */
package io.agora.openlive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import io.agora.openlive.callbacks.AgoraTokenApiCallback;
import io.agora.openlive.callbacks.SendNotificationToAudianceForLiveStreamCallback;
import io.agora.openlive.callbacks.StreamRecordingApiCallback;
import io.agora.openlive.modals.AgoraRecordStreamResponse;
import io.agora.openlive.modals.AgoraTokenApiResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AgoraApi {

    private final Activity mActivity;
    /**
     * Null unless the constructor got progressNeeded true; stopRecordStreaming, agoraToken and
     * sendLiveStreamNotifToFriends call show on it directly, so those need an instance built with
     * the dialog.
     */
    private Dialog mProgressDialog;

    public AgoraApi(Activity activity, boolean progressNeeded) {
        mActivity = activity;

        if (progressNeeded) {
            mProgressDialog = getProgressDialog(mActivity);

        }
    }

    /**
     * Checks for null and isShowing so the success and failure handlers can call it whatever state
     * the dialog is in.
     */
    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * Builds a dialog with no title that cannot be cancelled, over progress_layout with a
     * transparent window background, so the back key cannot close it before a handler does.
     */
    public Dialog getProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }


    /**
     * Starts recording without showing the dialog; the stream name sent is the channel, an
     * underscore and the uuid, so channel "room" with uuid 7 gives "room_7". On success the post
     * id from the response's post data goes to the callback, the same kind of value
     * stopRecordStreaming takes as postId.
     */
    public void startRecordStreaming(int uuid, String channel, String agoraToken, String accessToken, String serverKey, String type, String liveCastingPageId, StreamRecordingApiCallback streamRecordingApiCallback) {

        getRetroInstanceForAgoraURL().create(ThirdPartyWebServicesss.class).startStreamRecording(agoraToken, channel + "_" + uuid, accessToken, serverKey, liveCastingPageId, type).enqueue(new Callback<AgoraRecordStreamResponse>() {
            @Override
            public void onResponse(Call<AgoraRecordStreamResponse> call, Response<AgoraRecordStreamResponse> response) {
                if (response.isSuccessful()) {
                    streamRecordingApiCallback.onSuccess(response.body().getPost_data().getPost_id());
                }
            }

            @Override
            public void onFailure(Call<AgoraRecordStreamResponse> call, Throwable t) {
                Log.d("startRecordingFailure", t.getMessage());
            }
        });
    }

    /**
     * Posts to the same endpoint as the start call, but sends a post_id field in place of the
     * token and stream name; onStop fires only for a successful response.
     */
    public void stopRecordStreaming(String accessToken, String serverKey, String type, String liveCastingPageId, String postId, StreamRecordingApiCallback streamRecordingApiCallback) {
        mProgressDialog.show();
        getRetroInstanceForAgoraURL().create(ThirdPartyWebServicesss.class).stopStreamRecording(accessToken, serverKey, type, liveCastingPageId, postId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    streamRecordingApiCallback.onStop();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                Log.d("startRecordingFailure", t.getMessage());
            }
        });
    }

    /**
     * Requests a token for userId; on success the parsed response body goes to onApiResponse,
     * while on failure the dialog is closed and the callback is never called.
     */
    public void agoraToken(String accessToken, String serverKey, String userId, AgoraTokenApiCallback agoraTokenApiCallback) {

        mProgressDialog.show();
        getRetroInstanceForAgoraURL().create(ThirdPartyWebServicesss.class).getAgoraToken(accessToken, userId, serverKey).enqueue(new Callback<AgoraTokenApiResponse>() {
            @Override
            public void onResponse(Call<AgoraTokenApiResponse> call, Response<AgoraTokenApiResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    agoraTokenApiCallback.onApiResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<AgoraTokenApiResponse> call, Throwable t) {
                dismissProgress();
            }
        });
    }


    /**
     * Sends the token, channel, page and user to the add-to-live endpoint; onSuccess carries no
     * data and runs only on a successful response.
     */
    public void sendLiveStreamNotifToFriends(String accessToken, String serverKey, String agoraToken, String pageId, String userId, String channel, String type, SendNotificationToAudianceForLiveStreamCallback sendNotificationToAudianceForLiveStreamCallback) {

        mProgressDialog.show();
        Retrofit retroInstanceForAgoraURL = getRetroInstanceForAgoraURL();
        Log.d("dfasdfasdfadsf", pageId + "___");
        retroInstanceForAgoraURL.create(ThirdPartyWebServicesss.class).sendNotifToAudiance(agoraToken, channel, accessToken, serverKey, type, pageId, userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    sendNotificationToAudianceForLiveStreamCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
            }
        });
    }


    /**
     * Each call gets a new OkHttp client and Retrofit instance, with 100-second connect, read and
     * write timeouts and Gson turning JSON bodies into the response classes.
     */
    private Retrofit getRetroInstanceForAgoraURL() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Requests carry the access token and server key, so they are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AgoraApplication.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
