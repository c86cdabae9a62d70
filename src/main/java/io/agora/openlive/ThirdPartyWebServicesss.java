/*
 * Declares the Retrofit endpoints that AgoraApi calls, each a form-encoded POST whose path is
 * relative to the base URL AgoraApi supplies. In every method the access token travels as a URL
 * query parameter, and all other values go in the form body.
 */
package io.agora.openlive;

import io.agora.openlive.modals.AgoraRecordStreamResponse;
import io.agora.openlive.modals.AgoraTokenApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ThirdPartyWebServicesss {

    /**
     * Shares the "live" path with stopStreamRecording; this call is told apart by sending
     * agora_token and stream_name, and its reply is parsed into AgoraRecordStreamResponse.
     */
    @FormUrlEncoded
    @POST("live")
    Call<AgoraRecordStreamResponse> startStreamRecording(@Field("agora_token") String agora_token,
                                                         @Field("stream_name") String stream_name,
                                                         @Query("access_token") String access_token,
                                                         @Field("server_key") String server_key,
                                                         @Field("page_id") String page_id,
                                                         @Field("type") String type);

    /**
     * Returns the raw response body, since AgoraApi only checks whether the call succeeded.
     */
    @FormUrlEncoded
    @POST("live")
    Call<ResponseBody> stopStreamRecording(@Query("access_token") String access_token,
                                           @Field("server_key") String server_key,
                                           @Field("type") String type,
                                           @Field("page_id") String page_id,
                                           @Field("post_id") String post_id);

    /**
     * Gson parses the token reply into AgoraTokenApiResponse.
     */
    @FormUrlEncoded
    @POST("live-stream-token")
    Call<AgoraTokenApiResponse> getAgoraToken(@Query("access_token") String accessToken,
                                              @Field("user_id") String userId,
                                              @Field("server_key") String serverKey);


    /**
     * Returns the raw body again; the caller acts only on the HTTP success status.
     */
    @FormUrlEncoded
    @POST("add-to-live")
    Call<ResponseBody> sendNotifToAudiance(@Field("agora_token") String agora_token,
                                           @Field("channel_name") String channel_name,
                                           @Query("access_token") String accessToken,
                                           @Field("server_key") String serverKey,
                                           @Field("type") String type,
                                           @Field("page_id") String pageId,
                                           @Field("user_id") String userId);


}
