package com.raltevo.RestClient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.raltevo.Activities.AuthModule.LoginActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.Callback.DeleteChatCallback;
import com.raltevo.Utils.FileUtil;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ProgressRequestBody;
import com.raltevo.Utils.UploadCallbacks;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.AddCommentResponse;
import com.raltevo.modals.ChatMessagesResponse;
import com.raltevo.modals.CommonChatsListResponse;
import com.raltevo.modals.CommonDeleteResponse;
import com.raltevo.modals.CommonGetCommentResponse;
import com.raltevo.modals.CommonGroupsResponse;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.CommonProductCategoryResponse;
import com.raltevo.modals.CommonProductResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.CommonRequestResponsePage;
import com.raltevo.modals.CommonResponseForUserList;
import com.raltevo.modals.CreateAlbumResponse;
import com.raltevo.modals.CreateGroupResponse;
import com.raltevo.modals.CreatePostResponse;
import com.raltevo.modals.CreateProductResponse;
import com.raltevo.modals.ErrorResponse;
import com.raltevo.modals.InviteFriendResponse;
import com.raltevo.modals.LikeDislikeResponse;
import com.raltevo.modals.LoginResponse;
import com.raltevo.modals.MyPagesResponse;
import com.raltevo.modals.NotificationResponse;
import com.raltevo.modals.PageCategoriesResponse;
import com.raltevo.modals.SendChatMessageResponse;
import com.raltevo.modals.SendRequestResponse;
import com.raltevo.modals.UpdateAlbumResponse;
import com.vansuita.pickimage.bean.PickResult;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-activity client for the WebServices endpoints. Each method reads the access token, and where
 * needed the user id, from Preference at call time rather than caching them. Each method sends
 * API_KEY and reports back through its callback. Retrofit delivers callbacks on the Android main
 * thread, which the dialog, toast and finish calls rely on. A request counts as successful only
 * when the HTTP status is 2xx and the body's api status is 200.
 */
public class Api {
    /**
     * These limits are public, static and not final. Any class can change them, and every later
     * call picks up the new value. They are sent as text, so "" + 50 gives "50".
     */
    public static int DEFAULT_PAGE_LIMIT = 50;
    public static int POST_LIMIT = 100;
    public static int DEFAULT_POST_COMMENT_LIMIT = 100, DEFAULT_PRODUCT_LIMIT = 100;

    /**
     * Sent with every request, either as a plain field or as a text/plain multipart part,
     * depending on the endpoint.
     */
    private static final String API_KEY = "YOUR_SERVER_KEY";

    /**
     * This text goes to onError when the error path itself throws. The common case is a non-2xx
     * response: Retrofit then returns a null body, so reading its api status throws and the catch
     * reports this text instead.
     */
    private final String SERVER_ERROR = "Server Response Error";
    private WebServices mInterface_method = AppController.getRetroInstance().create(WebServices.class);
    /**
     * A single dialog serves every request started from this instance. When two requests overlap,
     * the first one to finish dismisses the dialog while the other is still running.
     */
    private Dialog mProgressDialog;
    private Preference mPreference;
    private Activity mActivity;

    /**
     * The dialog is built against the given activity. An instance therefore belongs to that
     * activity and should not be kept after it is destroyed.
     */
    public Api(Activity activity) {
        mPreference = Preference.getInstance();
        mActivity = activity;
        mProgressDialog = Utils.getProgressDialog(activity);
    }

    private void dismissProgress() {
        // Guards against a dialog that is already closed. Several callbacks below call dismiss()
        // directly and skip this check.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Logs the user out. It cancels every in-flight call on the shared OkHttp client, wipes the
     * stored preferences and opens the login screen. Cancelling has to come first. The pending
     * calls then fail as cancelled, and handleError(Call, ...) drops them instead of raising
     * toasts or onError once the session is gone.
     */
    private void clearAllData() {
        AppController.getOkHttpClient().dispatcher().cancelAll();
        Preference.getInstance().clearPreferences();
        Intent intent = new Intent(AppController.getInstance(), LoginActivity.class);
        // The intent is started from the application context rather than an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes whatever sits above
        // an existing login screen in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppController.getInstance().startActivity(intent);
        // Only the activity that owns this instance is finished here.
        mActivity.finish();
    }


    /**
     * Handles an error that the server reported inside a 2xx body. errorCode is the api status
     * read from that body, never the HTTP status, because non-2xx responses arrive with a null
     * body and never get this far. A status of 404 is treated as an ended session. It shows the
     * message and logs out through clearAllData. The callback then gets neither onResponse nor
     * onError, so a caller must not wait on either after a 404. Any other status shows the message
     * as a toast and also passes it to onError. A null ErrorResponse goes to onError only, without
     * a toast.
     */
    private void handleError(int errorCode, ErrorResponse errors, BaseCallBack baseCallBack) {

        // Anything thrown in here is printed and swallowed, and in that case the callback hears
        // nothing.
        try {
            if (errors == null) {
                baseCallBack.onError("Empty error response from server");
                return;
            }

            String errorMsg = errors.getErrorText();

            if (errorCode == 404) {
                Utils.showToast(errors.getErrorText(), mActivity);
                clearAllData();
            } else {
                Utils.showToast(errorMsg, mActivity);
                baseCallBack.onError(errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles transport failures, and also responses that came back without a body. A cancelled
     * call returns silently. So a call cancelled through the handle given to onApiProgress, or by
     * clearAllData, never produces onError. An unknown host usually means there is no network, and
     * only in that case a toast is added. Every failure that is not cancelled ends in onError.
     */
    private void handleError(Call call, Throwable error, BaseCallBack baseCallBack) {
        Log.v("apiError come ", error.toString());
        if (call.isCanceled()) {
            return;
        }
        if (error instanceof UnknownHostException) {
            Utils.showToast("Please check your internet connection and try again!.", mActivity);
        }
        // The Throwable's own message is never passed on. Callers always receive this fixed text,
        // whatever the cause.
        baseCallBack.onError("Error Occurred! Try again later..");
    }

    /**
     * On success this shows a toast and finishes the activity itself, and callBack.onResponse is
     * never called. Error statuses go through handleError as usual.
     */
    public void forgotPassword(String userName, final BaseCallBack<ResponseBody> callBack) {
        mProgressDialog.show();

        Call<LoginResponse> call = mInterface_method.forgotPassword(userName, API_KEY);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    Utils.showToastLong("Password reset mail has been sent successfully!", mActivity);
                    mActivity.finish();
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dismissProgress();
                // A transport failure shows the exception's text as a toast and does not call the
                // callback.
                Utils.showToast(t.getLocalizedMessage(), mActivity);
            }
        });
    }


    /**
     * The dialog stays up until a response or a failure arrives. The call is not handed to
     * onApiProgress, so the caller cannot cancel it.
     */
    public void loginUser(String email, String passowrd, final BaseCallBack<LoginResponse> callBack) {
        mProgressDialog.show();

        Call<LoginResponse> call = mInterface_method.loginUser(email, passowrd, API_KEY);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A transport failure only closes the dialog, and the callback gets neither
                // onResponse nor onError. loginMobileUser and registerUser behave the same way.
                dismissProgress();
            }
        });
    }


    public void loginMobileUser(String mobile, String code, String passowrd, final BaseCallBack<LoginResponse> callBack) {
        mProgressDialog.show();

        Call<LoginResponse> call = mInterface_method.loginMobileUser(mobile, code, passowrd, API_KEY);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dismissProgress();
            }
        });
    }


    public void registerUser(String firstName, String lastName, String email, String gender,
                             String birthDate, String password, String countryId, String stateId,
                             String countryCode, final BaseCallBack<LoginResponse> callBack) {
        mProgressDialog.show();

        // The username is the two names joined by an underscore, so "Ann" and "Lee" give
        // "Ann_Lee". The arguments follow the parameter order of WebServices.registerUser, not the
        // order of this method's parameters, so email comes after the username.
        Call<LoginResponse> call = mInterface_method.registerUser(firstName, lastName,
                gender, birthDate, firstName + "_" + lastName, email, password, countryId,
                stateId, countryCode, API_KEY);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dismissProgress();
            }
        });
    }


    /**
     * Searches show no dialog. The call is handed to onApiProgress before enqueue, so the caller
     * can cancel a stale search, which then ends without any callback. The stored user id is sent
     * along with the term.
     */
    public void search(String author, final BaseCallBack<CommonResponseForUserList> callBack) {

        String accessToken = mPreference.getPreferenceString("accessToken");
        String userId = mPreference.getPreferenceString("user_id");
        Call<CommonResponseForUserList> call = mInterface_method.search(userId, author, accessToken, API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<CommonResponseForUserList>() {
            @Override
            public void onResponse(Call<CommonResponseForUserList> call, Response<CommonResponseForUserList> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseForUserList> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * Unlike search, no user id is sent, only the term and the token. Errors are read through
     * getError rather than getErrors.
     */
    public void searchGroup(String author, final BaseCallBack<CommonGroupsResponse> callBack) {

        String accessToken = mPreference.getPreferenceString("accessToken");
        Call<CommonGroupsResponse> call = mInterface_method.searchGroup(author, accessToken, API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<CommonGroupsResponse>() {
            @Override
            public void onResponse(Call<CommonGroupsResponse> call, Response<CommonGroupsResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonGroupsResponse> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * Same flow as search, without the user id.
     */
    public void searchFriend(String author, final BaseCallBack<CommonResponseForUserList> callBack) {

        String accessToken = mPreference.getPreferenceString("accessToken");
        Call<CommonResponseForUserList> call = mInterface_method.searchFriend(author, accessToken, API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<CommonResponseForUserList>() {
            @Override
            public void onResponse(Call<CommonResponseForUserList> call, Response<CommonResponseForUserList> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseForUserList> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * The call goes to onApiProgress before the dialog is shown. Response handling follows the
     * shared pattern: a 200 status reaches onResponse, and other statuses go through handleError.
     */
    public void setPostAction(String postId, String action, String userId,
                              String pageId, String groupId, final BaseCallBack<LikeDislikeResponse> callBack) {

        Call<LikeDislikeResponse> call = mInterface_method.setPostAction(postId, action, userId,
                pageId, groupId, Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        mProgressDialog.show();
        call.enqueue(new Callback<LikeDislikeResponse>() {
            @Override
            public void onResponse(Call<LikeDislikeResponse> call, Response<LikeDislikeResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeDislikeResponse> call, Throwable t) {
                // The dialog is dismissed before handleError runs, because handleError returns
                // early for a cancelled call and the dialog must close either way.
                dismissProgress();
                handleError(call, t, callBack);
            }
        });
    }


    /**
     * Same dialog and error handling as setPostAction. All eight values are sent as given,
     * together with the token.
     */
    public void setPostActionEdit(String type, String type2, String lat, String lng,
                                  String state, String address, String recipient, String privacy, final BaseCallBack<LikeDislikeResponse> callBack) {

        Call<LikeDislikeResponse> call = mInterface_method.setPostActionEdit(type, type2, lat,
                lng, state, address, recipient, privacy, Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        mProgressDialog.show();
        call.enqueue(new Callback<LikeDislikeResponse>() {
            @Override
            public void onResponse(Call<LikeDislikeResponse> call, Response<LikeDislikeResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeDislikeResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callBack);

            }
        });
    }


    /**
     * Sends the comment with the dialog showing. Handling matches setPostAction.
     */
    public void setPostComment(String text, String postId, String userId, String pageId, String email, final BaseCallBack<AddCommentResponse> callBack) {

        Call<AddCommentResponse> call = mInterface_method.setPostComments(text, postId, userId,
                pageId, email, Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        mProgressDialog.show();
        call.enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * No dialog. The call is exposed through onApiProgress so the caller can cancel it.
     */
    public void sendRequest(String authorId, final BaseCallBack<SendRequestResponse> callBack) {

        Call<SendRequestResponse> call = mInterface_method.sendRequest(authorId, Preference.getInstance()
                .getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<SendRequestResponse>() {
            @Override
            public void onResponse(Call<SendRequestResponse> call, Response<SendRequestResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }

            }

            @Override
            public void onFailure(Call<SendRequestResponse> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * Unlike sendRequest, this shows the dialog and closes it on every outcome.
     */
    public void deleteNotification(String notificationId, final BaseCallBack<SendRequestResponse> callBack) {

        Call<SendRequestResponse> call = mInterface_method.deleteNotification(notificationId, Preference.getInstance()
                .getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        mProgressDialog.show();
        call.enqueue(new Callback<SendRequestResponse>() {
            @Override
            public void onResponse(Call<SendRequestResponse> call, Response<SendRequestResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }

            }

            @Override
            public void onFailure(Call<SendRequestResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * No dialog. Both ids are sent as given.
     */
    public void blockUnBlockUser(String blockedUserId, String authorId, final BaseCallBack<SendRequestResponse> callBack) {

        Call<SendRequestResponse> call = mInterface_method.blockUnblockUser(blockedUserId, authorId, Preference.getInstance()
                .getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<SendRequestResponse>() {
            @Override
            public void onResponse(Call<SendRequestResponse> call, Response<SendRequestResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<SendRequestResponse> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * The limit is sent as given. No dialog is shown.
     */
    public void fetchNotifications(String limit, final BaseCallBack<NotificationResponse> callBack) {
        Call<NotificationResponse> call = mInterface_method.getNotifications(limit, Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * The caller's limit and DEFAULT_PAGE_LIMIT ("50" unless changed) are both sent, and the user
     * id comes from preferences.
     */
    public void getMyPages(String limit, String offset, final BaseCallBack<MyPagesResponse> callBack) {

        String user_id = Preference.getInstance().getPreferenceString("user_id");
        Call<MyPagesResponse> call = mInterface_method.fetchMyPages(user_id, limit, "" + DEFAULT_PAGE_LIMIT,
                offset, Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<MyPagesResponse>() {
            @Override
            public void onResponse(Call<MyPagesResponse> call, Response<MyPagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPagesResponse> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * The user id comes from preferences, not from a parameter. rejectPageRequest below works the
     * same way.
     */
    public void acceptPageRequest(String pageId, final BaseCallBack<MyPagesResponse> callback) {
        String userId = Preference.getInstance().getPreferenceString("user_id");

        Call<MyPagesResponse> call = mInterface_method.acceptPageInvitation(userId, pageId,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<MyPagesResponse>() {
            @Override
            public void onResponse(Call<MyPagesResponse> call, Response<MyPagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPagesResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void rejectPageRequest(String pageId, final BaseCallBack<MyPagesResponse> callback) {
        String userId = Preference.getInstance().getPreferenceString("user_id");

        Call<MyPagesResponse> call = mInterface_method.rejectPageInvitation(userId, pageId,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<MyPagesResponse>() {
            @Override
            public void onResponse(Call<MyPagesResponse> call, Response<MyPagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPagesResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    /**
     * No dialog here. deleteGroup below shows one.
     */
    public void deletePage(String pageId, String userId, final BaseCallBack<CommonDeleteResponse> callback) {

        Call<CommonDeleteResponse> call = mInterface_method.deletPage(pageId, userId,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonDeleteResponse>() {
            @Override
            public void onResponse(Call<CommonDeleteResponse> call, Response<CommonDeleteResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonDeleteResponse> call, Throwable t) {
                handleError(call, t, callback);

            }
        });
    }

    public void deleteGroup(String pageId, String userId, final BaseCallBack<CommonDeleteResponse> callback) {

        Call<CommonDeleteResponse> call = mInterface_method.deletGroup(pageId, userId,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        // The dialog is shown before the call is passed to onApiProgress. A cancel still reaches
        // onFailure, which closes the dialog before handleError ignores the cancel.
        mProgressDialog.show();
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonDeleteResponse>() {
            @Override
            public void onResponse(Call<CommonDeleteResponse> call, Response<CommonDeleteResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonDeleteResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);

            }
        });
    }


    //page invitation for current user

    public void getPageInvite(String limit, String offset, final BaseCallBack<MyPagesResponse> callback) {

        // Same limits as getMyPages, for the current user's page invitations.
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        Call<MyPagesResponse> call = mInterface_method.getPageInvite(user_id, limit, "" + DEFAULT_PAGE_LIMIT, offset,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<MyPagesResponse>() {
            @Override
            public void onResponse(Call<MyPagesResponse> call, Response<MyPagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPagesResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    /**
     * Only the page id and the token are sent.
     */
    public void setPagesAction(String pageId, final BaseCallBack<MyPagesResponse> callback) {

        Call<MyPagesResponse> call = mInterface_method.setPageAction(pageId,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<MyPagesResponse>() {
            @Override
            public void onResponse(Call<MyPagesResponse> call, Response<MyPagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPagesResponse> call, Throwable t) {
                handleError(call, t, callback);

            }
        });
    }

    //Get Post

    public void getPost(String filter, String uid, String lat, String lng, String select,
                        final BaseCallBack<CommonPostResponse> callback) {
        // POST_LIMIT is sent as "100" unless changed. filter, select, uid, lat and lng are passed
        // through unchanged.
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonPostResponse> call = mInterface_method.getPost(filter, "" + POST_LIMIT,
                select, uid, lat, lng, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {

                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    /**
     * Uses the same POST_LIMIT as getPost.
     */
    public void getPagePost(String pageId, String lat, String lng, final BaseCallBack<CommonPostResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonPostResponse> call = mInterface_method.getPagePost(pageId, "" + POST_LIMIT,
                lat, lng, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {

                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void searchPost(String term, String lat, String lng, final BaseCallBack<CommonPostResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // The limit is the fixed text "50", not DEFAULT_PAGE_LIMIT, so changing that field has no
        // effect here.
        Call<CommonPostResponse> call = mInterface_method.searchPost(term, lat, lng, "50", accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {

                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    //Get Group Post

    public void getGroupPost(String id, String lat, String lng, final BaseCallBack<CommonPostResponse> callback) {
        // Uses the same POST_LIMIT as getPost.
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonPostResponse> call = mInterface_method.getGroupPost(id, "" + POST_LIMIT,
                lat, lng, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    //Get Post Comments

    public void getPostComments(String postId, String limit, String offset,
                                final BaseCallBack<CommonGetCommentResponse> callback) {
        // Sends the caller's limit and offset along with DEFAULT_POST_COMMENT_LIMIT ("100" unless
        // changed).
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonGetCommentResponse> call = mInterface_method.getPostComments(postId,
                limit, "" + DEFAULT_POST_COMMENT_LIMIT, offset, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonGetCommentResponse>() {
            @Override
            public void onResponse(Call<CommonGetCommentResponse> call, Response<CommonGetCommentResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonGetCommentResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    //Get Post Comments Reply

    public void getPostCommentsReplay(String cId, String lat, String lng,
                                      final BaseCallBack<CommonGetCommentResponse> callback) {
        // Also sends DEFAULT_POST_COMMENT_LIMIT along with the comment id.
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonGetCommentResponse> call = mInterface_method.getPostCommentsRepay(cId,
                lat, "" + DEFAULT_POST_COMMENT_LIMIT, lng, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonGetCommentResponse>() {
            @Override
            public void onResponse(Call<CommonGetCommentResponse> call, Response<CommonGetCommentResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonGetCommentResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    //Get Groups

    public void getMyGroups(String user_id, String lat, final BaseCallBack<CommonGroupsResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // "" + lat turns a null lat into the text "null" instead of omitting it.
        Call<CommonGroupsResponse> call = mInterface_method.getMyGroups(user_id, "" + DEFAULT_PAGE_LIMIT, "" + lat, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonGroupsResponse>() {
            @Override
            public void onResponse(Call<CommonGroupsResponse> call, Response<CommonGroupsResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonGroupsResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    /**
     * The action is fixed to "share_post_on_timeline". The call is not handed to onApiProgress, so
     * the caller cannot cancel it.
     */
    public void sharePostOnTimeLine(String pId, String caption, String privacy, final BaseCallBack<CreatePostResponse> callBack) {
        mProgressDialog.show();
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CreatePostResponse> call = mInterface_method.sharePostOnTimeLine(accessToken, API_KEY,
                "share_post_on_timeline", privacy, user_id, pId, caption);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();

                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callBack);

            }
        });
    }


    public void cretePostWithoutMedia(String actionType, String privacy, String pageId,
                                      String text, final BaseCallBack<CreatePostResponse> callBack) {
        mProgressDialog.show();
        // actionType and privacy are not wrapped like pageId and text, so both must be non-null.
        // Otherwise create throws out of this method with the dialog already showing.
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestPageId = null;
        RequestBody requestText = null;
        // RequestBody.create throws on null content. The catch then leaves the part null, and
        // Retrofit skips null parameter values when it builds the request. So a null pageId or a
        // null text just drops that field from the request. The same pattern repeats in every post
        // and edit method below.
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Call<CreatePostResponse> call = mInterface_method.createPagePostWithoutMedia(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                requestAction, requestPrivacy, requestText, requestPageId);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callBack);
            }
        });
    }

    /**
     * Uploads every picked image under the album action "create". The dialog is shown before any
     * file is resolved.
     */
    public void crateAlbum(ArrayList<com.raltevo.modals.MediaType> pojoImageList, String privacy, final BaseCallBack<CreateAlbumResponse> callBack) {

        mProgressDialog.show();
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestAlbum = RequestBody.create(MediaType.parse("text/plain"), "create");

        List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
        RequestBody requestPathBody;
        for (int i = 0; i < pojoImageList.size(); i++) {
            if (pojoImageList.get(i) != null && !Uri.EMPTY.equals(pojoImageList.get(i))) {
                // Entries are read by content Uri and resolved to a file path. requireNonNull
                // throws when the Uri cannot be resolved, and by then the dialog is already
                // showing.
                File file = new File(Objects.requireNonNull(FileUtil.getRealPathFromURI(mActivity, pojoImageList.get(i).getUri())));
                requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                // The index is the entry's position in the input list, so a null entry leaves a
                // gap. For example, entries 0 and 2 become postPhotos[0] and postPhotos[2].
                MultipartBody.Part body = MultipartBody.Part.createFormData("postPhotos[" + i + "]", file.getName(), requestPathBody);
                fileParts.add(body);
            }
        }

        Call<CreateAlbumResponse> call = mInterface_method.createAlbum(Preference.getInstance().getPreferenceString("accessToken"), apiKey, requestAlbum, requestPrivacy, fileParts);
        call.enqueue(new Callback<CreateAlbumResponse>() {
            @Override
            public void onResponse(Call<CreateAlbumResponse> call, Response<CreateAlbumResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateAlbumResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callBack);
            }
        });
    }



    /**
     * Files are read by path here, not by Uri.
     */
    public void createPostWithImages(ArrayList<com.raltevo.modals.MediaType> media, String actionType, String privacy,
                                     String pageId, String text, final BaseCallBack<CreatePostResponse> callBack) {
        mProgressDialog.show();
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);

        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Call<CreatePostResponse> call;


        // Exactly one image goes to a separate endpoint under the plain field name postPhotos. Any
        // other count uses indexed names, and an empty list takes this second branch with no file
        // parts at all.
        if (media.size() == 1) {
            // The single entry must be non-null and have a non-null path, since this branch checks
            // neither.
            File file = new File(media.get(0).getPath());
            RequestBody requestParamsFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part profileImage = MultipartBody.Part.createFormData("postPhotos", file.getName(), requestParamsFile);
            call = mInterface_method.createPagePostWithSinglePhotos(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                    requestAction, requestPrivacy, profileImage, requestText, requestPageId);


        } else {
            List<MultipartBody.Part> fileParts = new ArrayList<>();

            for (int i = 0; i < media.size(); i++) {
                if (media.get(i) != null && !Uri.EMPTY.equals(media.get(i))) {
                    File file = new File(media.get(i).getPath());
                    RequestBody requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("postPhotos[" + i + "]", file.getName(), requestPathBody);
                    fileParts.add(body);
                }
            }
            call = mInterface_method.createPagePostWithPhotos(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                    requestAction, requestPrivacy, fileParts, requestText, requestPageId);
        }

        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callBack);
            }
        });
    }


    public void createPostWithVideo(com.raltevo.modals.MediaType media, String actionType, String privacy,
                                    String pageId, String text, final BaseCallBack<CreatePostResponse> callBack) {

        File file = new File(media.getPath());
        // The size is in whole mebibytes, rounded down. For example, 209,715,200 bytes gives 200
        // and passes, and 210,000,000 bytes also gives 200 and passes. A file is rejected only
        // from 201 MiB, which is 210,763,776 bytes. A length above Integer.MAX_VALUE, about 2 GiB,
        // makes parseInt throw NumberFormatException before the check is reached.
        int file_size = Integer.parseInt(String.valueOf(file.length()))/(1024*1024);
        Log.v("file_size::: kb>>" , ""+file_size);
        // The first frame is taken before the size check. It must be non-null, because its length
        // is read immediately.
        File thumb = Utils.getFirstFramVideo(mActivity,file);
        Log.v("file_size::: kb>>" , "thumb >>>"+Integer.parseInt(String.valueOf(thumb.length()))/(1024));
        Log.v("file_size::: kb>>" , "thumb exists>>>"+thumb.exists());

        if(file_size > 200){
            // A rejection only shows a toast and returns. The callback is not called, and no
            // dialog has been shown yet.
            Utils.showToast("Please add less then 200 MB file",mActivity);
            return;
        }

        // The dialog is shown only after the size check, so the early return above leaves no
        // dialog open.
        mProgressDialog.show();
        RequestBody requestParamsFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part video = MultipartBody.Part.createFormData("postVideo", file.getName(), requestParamsFile);

        RequestBody requestParamsFileThumb = RequestBody.create(MediaType.parse("image/jpeg"), thumb);
        MultipartBody.Part thumbImage = MultipartBody.Part.createFormData("video_thumb", thumb.getName(), requestParamsFileThumb);


        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Call<CreatePostResponse> call = mInterface_method.createPagePostWithVideo(Preference.getInstance().getPreferenceString("accessToken"),
                apiKey, requestAction, requestPrivacy, video, thumbImage, requestText, requestPageId);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                // The media refresh flag is set on every HTTP response, whether it succeeded or
                // not, but not on a transport failure.
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }


    /**
     * The audio is sent as audio/mp3 under postMusic, with no size check. The dialog is shown
     * before the path is read.
     */
    public void createPostWithAudio(String path, String actionType, String privacy,
                                    String pageId, String text, final BaseCallBack<CreatePostResponse> callBack) {
        File file = new File(path);
        mProgressDialog.show();
        RequestBody requestParamsFile = RequestBody.create(MediaType.parse("audio/mp3"), file);
        MultipartBody.Part requestParamImage = MultipartBody.Part.createFormData("postMusic", file.getName(), requestParamsFile);

        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Call<CreatePostResponse> call = mInterface_method.createPagePostWithAudio(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                requestAction, requestPrivacy, requestParamImage, requestText, requestPageId);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }

    /**
     * The video is optional. With no media or no path, both parts stay null and are left out of
     * the request, and no size check runs.
     */
    public void editVideoPost(com.raltevo.modals.MediaType media, String actionType, String privacy,
                              String pageId, String text, String p_id, String lat,
                              String lng, String removedIds, final BaseCallBack<CreatePostResponse> callBack) {
        MultipartBody.Part video = null;
        MultipartBody.Part thumbImage = null;
        if (media != null && media.getPath() != null) {
            File file = new File(media.getPath());
            int file_size = Integer.parseInt(String.valueOf(file.length()));
            File thumb = Utils.getFirstFramVideo(mActivity,file);
            Log.v("file size::: kb>>" , "thumb >>>"+Integer.parseInt(String.valueOf(thumb.length()))/(1024));
            Log.v("file size::: kb>>" , "thumb exists>>>"+thumb.exists());
            // 1048576 is 1024 * 1024, so this is the same rounded-down MiB check as in
            // createPostWithVideo: files are rejected from 210,763,776 bytes.
            int temp_size= file_size/(1048576);
            if(temp_size > 200){
                Utils.showToast("Please add less then 200 MB file",mActivity);
                return;
            }
            RequestBody requestParamsFile = RequestBody.create(MediaType.parse("video/mp4"), file);
             video = MultipartBody.Part.createFormData("postVideo", file.getName(), requestParamsFile);


            RequestBody requestParamsFileThumb = RequestBody.create(MediaType.parse("image/jpeg"), thumb);
             thumbImage = MultipartBody.Part.createFormData("video_thumb", thumb.getName(), requestParamsFileThumb);

        }

        // The dialog is shown after the optional size check, for the same reason as in
        // createPostWithVideo.
        mProgressDialog.show();
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        // p_id, lat and lng are not guarded like pageId and text, so all three must be non-null.
        RequestBody requestP_id = RequestBody.create(MediaType.parse("text/plain"), p_id);
        RequestBody requestLat = RequestBody.create(MediaType.parse("text/plain"), lat);
        RequestBody requestLng = RequestBody.create(MediaType.parse("text/plain"), lng);
        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Call<CreatePostResponse> call = mInterface_method.editPostWithVideo(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                requestAction, requestPrivacy, video,thumbImage, requestText, requestPageId, requestP_id, requestLat,
                RequestBody.create(MediaType.parse("text/plain"), removedIds), requestLng);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }

    /**
     * The audio part is optional. A null path leaves it null, and the request carries only the
     * text fields.
     */
    public void editAudioPost(String path, String actionType, String privacy,
                              String pageId, String text, String p_id, String lat,
                              String lng, String removedIds, final BaseCallBack<CreatePostResponse> callBack) {
        MultipartBody.Part requestParamImage = null;
        if (path != null && path != null) {
            File file = new File(path);
            RequestBody requestParamsFile = RequestBody.create(MediaType.parse("audio/mp3"), file);
             requestParamImage = MultipartBody.Part.createFormData("postMusic", file.getName(), requestParamsFile);
        }

        mProgressDialog.show();
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestP_id = RequestBody.create(MediaType.parse("text/plain"), p_id);
        RequestBody requestLat = RequestBody.create(MediaType.parse("text/plain"), lat);
        RequestBody requestLng = RequestBody.create(MediaType.parse("text/plain"), lng);
        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Call<CreatePostResponse> call = mInterface_method.editPostWithAudio(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                requestAction, requestPrivacy,requestParamImage, requestText, requestPageId, requestP_id, requestLat,
                RequestBody.create(MediaType.parse("text/plain"), removedIds), requestLng);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }


    public void editImagePost(ArrayList<com.raltevo.modals.MediaType> media, String actionType, String privacy,
                              String pageId, String text, String p_id, String lat,
                              String lng, String type, final BaseCallBack<LikeDislikeResponse> callBack) {
        mProgressDialog.show();
        Call<LikeDislikeResponse> call;
        // keep only new local images; already uploaded ones have an id or a remote url
        ArrayList<com.raltevo.modals.MediaType> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < media.size(); i++) {
                com.raltevo.modals.MediaType urls = media.get(i);
                String path = urls.getPath();
                if (path == null || TextUtils.isEmpty(path)) {
                    path = urls.getUri() + "";
                }

                // An entry is kept only when it has no id and its path or Uri does not contain
                // "http". That substring also matches "https", so every remote address is left
                // out.
                if(urls.getId()==null  || TextUtils.isEmpty(urls.getId())){
                    if(path != null && !path.contains("http")){
                        arrayList.add(media.get(i));
                    }
                }
            }
        } catch (Exception ex) {
            // A failure partway through keeps only the entries accepted before it. The rest are
            // not uploaded.
            ex.printStackTrace();
        }
        // From here on, media holds only new local images. The postPhotos indexes below count
        // positions in this filtered list. For example, [remote, local, local] uploads
        // postPhotos[0] and postPhotos[1].
        media = arrayList;
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), actionType);
        RequestBody requestPrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestP_id = RequestBody.create(MediaType.parse("text/plain"), p_id);
        RequestBody requestLat = RequestBody.create(MediaType.parse("text/plain"), lat);
        RequestBody requestLng = RequestBody.create(MediaType.parse("text/plain"), lng);
        RequestBody requestType = RequestBody.create(MediaType.parse("text/plain"), type);


        RequestBody requestPageId = null;
        RequestBody requestText = null;
        try {
            requestPageId = RequestBody.create(MediaType.parse("text/plain"), pageId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // When nothing new remains, the single-image endpoint is called with a null image part.
        // Retrofit leaves that part out, so the request carries only the text fields.
        if (media.isEmpty()) {

            call = mInterface_method.editPostWithSingleImages(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                    requestAction, requestPrivacy, null, requestText, requestPageId, requestP_id, requestLat, requestLng, requestType);

        } else if (media.size() == 1) {

            // One image and several images build the same request through editPostWithImages.
            List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
            for (int i = 0; i < media.size(); i++) {

                if (media.get(i) != null && !Uri.EMPTY.equals(media.get(i))) {
                    File file = new File(media.get(i).getPath());
                    RequestBody requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("postPhotos[" + i + "]", file.getName(), requestPathBody);
                    fileParts.add(body);
                }
            }

            call = mInterface_method.editPostWithImages(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                    requestAction, requestPrivacy, fileParts, requestText, requestPageId, requestP_id, requestLat, requestLng, requestType);
        } else {

            List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i) != null && !Uri.EMPTY.equals(media.get(i))) {
                    File file = new File(media.get(i).getPath());
                    RequestBody requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("postPhotos[" + i + "]", file.getName(), requestPathBody);
                    fileParts.add(body);
                }
            }
            call = mInterface_method.editPostWithImages(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                    requestAction, requestPrivacy, fileParts, requestText, requestPageId, requestP_id, requestLat, requestLng, requestType);
        }

        call.enqueue(new Callback<LikeDislikeResponse>() {
            @Override
            public void onResponse(Call<LikeDislikeResponse> call, Response<LikeDislikeResponse> response) {
                mProgressDialog.dismiss();
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<LikeDislikeResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }

    public void editAlbumImagePost(ArrayList<com.raltevo.modals.MediaType> media, String pid, String privacy,
                                   String lat, String lng, final BaseCallBack<CreatePostResponse> callBack) {
        // Filters the list the same way as editImagePost. An empty result still sends the request,
        // with no file parts.
        mProgressDialog.show();
        // keep only new local images; already uploaded ones have an id or a remote url
        ArrayList<com.raltevo.modals.MediaType> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < media.size(); i++) {
                com.raltevo.modals.MediaType urls = media.get(i);
                String path = urls.getPath();
                if (path == null || TextUtils.isEmpty(path)) {
                    path = urls.getUri() + "";
                }

                if(urls.getId()==null  || TextUtils.isEmpty(urls.getId())){
                    if(path != null && !path.contains("http")){
                        arrayList.add(media.get(i));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        media = arrayList;
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestAction = RequestBody.create(MediaType.parse("text/plain"), pid);
        RequestBody requestType = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody requestLat = RequestBody.create(MediaType.parse("text/plain"), lat);
        RequestBody requestLng = RequestBody.create(MediaType.parse("text/plain"), lng);


        Call<CreatePostResponse> call;


        List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();

        // Indexes count positions in the filtered list, as in editImagePost.
        if (!media.isEmpty()) {
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i) != null && !Uri.EMPTY.equals(media.get(i))) {

                    File file = new File(media.get(i).getPath());
                    RequestBody requestPath = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("postPhotos[" + i + "]", file.getName(), requestPath);
                    fileParts.add(body);
                }
            }
        }


        call = mInterface_method.editPostAlbumWithImages(Preference.getInstance().getPreferenceString("accessToken"), apiKey,
                requestAction, requestType, requestLat, requestLng, fileParts);
        call.enqueue(new Callback<CreatePostResponse>() {
            @Override
            public void onResponse(Call<CreatePostResponse> call, Response<CreatePostResponse> response) {
                mProgressDialog.dismiss();
                AppController.getInstanceHelper().setRequireRefreshForMyMediaFragment(true);
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callBack);
                }
            }

            @Override
            public void onFailure(Call<CreatePostResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callBack);
            }
        });
    }

    /**
     * The call is not exposed through onApiProgress, so only the dialog marks its progress.
     */
    public void inviteMemberToPage(String page_id, String recipient, final BaseCallBack<InviteFriendResponse> callback) {

        Call<InviteFriendResponse> call = mInterface_method.inviteMemberToPage(page_id, recipient,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        mProgressDialog.show();
        call.enqueue(new Callback<InviteFriendResponse>() {
            @Override
            public void onResponse(Call<InviteFriendResponse> call, Response<InviteFriendResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<InviteFriendResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callback);
            }
        });
    }


    public void createGroup(String name, String description, String category, String privacy, PickResult media, final BaseCallBack<CreateGroupResponse> callback) {

        // The cover is required. media.getPath() runs before the dialog is shown, so a null media
        // throws without leaving a dialog open.
        File file = new File(media.getPath());
        RequestBody requestParamsFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part profileImage = MultipartBody.Part.createFormData("cover", file.getName(), requestParamsFile);

        RequestBody group_name = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody group_description = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody group_category = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody group_privacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        Call<CreateGroupResponse> call = mInterface_method.createGroup(group_name, group_description,
                group_category, group_privacy, profileImage, Preference.getInstance().getPreferenceString("accessToken"), apiKey);
        mProgressDialog.show();
        callback.onApiProgress(call);
        call.enqueue(new Callback<CreateGroupResponse>() {
            @Override
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callback);
            }
        });
    }

    public void upDateGroup(String name, String description, String category, String privacy,
                            PickResult media, String g_id, final BaseCallBack<CreateGroupResponse> callback) {
        // The cover is optional. Any error while building it is printed, and the update is sent
        // without a cover part.
        MultipartBody.Part profileImage = null;
        try {
            if (media != null) {
                File file = new File(media.getPath());
                RequestBody requestParamsFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                profileImage = MultipartBody.Part.createFormData("cover", file.getName(), requestParamsFile);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        RequestBody group_id = RequestBody.create(MediaType.parse("text/plain"), g_id);
        RequestBody group_description = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody group_category = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody group_privacy = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        Call<CreateGroupResponse> call = mInterface_method.updateGroup(group_id, group_description,
                group_category, group_privacy, profileImage, Preference.getInstance().getPreferenceString("accessToken"), apiKey);
        mProgressDialog.show();
        callback.onApiProgress(call);
        call.enqueue(new Callback<CreateGroupResponse>() {
            @Override
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call,t ,callback);
            }
        });
    }


    public void getUserProfileWithPost(String userName, String lat, String offset, final BaseCallBack<CommonPostResponse> callback) {

        // "" + offset turns a null offset into the text "null". The page size is POST_LIMIT, as
        // the list's load-more check expects.
        Call<CommonPostResponse> call = mInterface_method.getUserProfileWithPost(userName,
                lat, "" + POST_LIMIT, "" + offset,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void getUserImagePost(String type, String offset, String uid, String lat, final BaseCallBack<CommonPostResponse> callback) {

        // Same fixed "50" page size, and the same "null" text for a null lat.
        Call<CommonPostResponse> call = mInterface_method.getUserImagePost(type, offset, uid, "50", "" + lat,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    public void upDateUserNotificationSetting(HashMap<String, String> params, final BaseCallBack<CommonRequestResponse> callback) {

        // The map is sent as given, and its keys decide which settings change.
        Call<CommonRequestResponse> call = mInterface_method.updateUserProfile(params,
                Preference.getInstance().getPreferenceString("accessToken"), API_KEY);
        callback.onApiProgress(call);
        mProgressDialog.show();
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callback);
            }
        });
    }


    /**
     * offset and limit are passed through without defaults.
     */
    public void getFriends(String user_id, String offset, String limit, final BaseCallBack<CommonResponseForUserList> callBack) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonResponseForUserList> call = mInterface_method.getFriends(user_id, offset, limit, accessToken, API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<CommonResponseForUserList>() {
            @Override
            public void onResponse(Call<CommonResponseForUserList> call, Response<CommonResponseForUserList> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseForUserList> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }


    public void fetchPageCategories(final BaseCallBack<PageCategoriesResponse> callBack) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Only success reaches the callback. An error status, a non-2xx response or a transport
        // failure produces no callback at all. The call is also not exposed for cancelling.
        Call<PageCategoriesResponse> call = mInterface_method.fetchPageCategories(accessToken, API_KEY);
        call.enqueue(new Callback<PageCategoriesResponse>() {
            @Override
            public void onResponse(Call<PageCategoriesResponse> call, Response<PageCategoriesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<PageCategoriesResponse> call, Throwable t) {
            }
        });
    }


    public void getFriendsRequestInviteList(String user_id, final BaseCallBack<CommonResponseForUserList> callBack) {
        // The user id is taken from the parameter, not from preferences.
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        Call<CommonResponseForUserList> call = mInterface_method.getFriendsRequestInviteList(user_id, accessToken, API_KEY);
        callBack.onApiProgress(call);
        call.enqueue(new Callback<CommonResponseForUserList>() {
            @Override
            public void onResponse(Call<CommonResponseForUserList> call, Response<CommonResponseForUserList> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callBack.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseForUserList> call, Throwable t) {
                handleError(call, t, callBack);
            }
        });
    }

    //Album
    public void getAlbum(String id, String lat, String lng, final BaseCallBack<CommonPostResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Uses POST_LIMIT ("100" unless changed).
        Call<CommonPostResponse> call = mInterface_method.getAlbum(id, lat, "" + POST_LIMIT, lng, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    //Single Post

    public void getSinglePostDetail(String id, String uid, final BaseCallBack<CommonPostResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Fetches one post by id, with uid passed through unchanged.
        Call<CommonPostResponse> call = mInterface_method.getPostData(id, uid, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void createNewPage(PickResult avatar, PickResult cover, String name, String about, String category, String privacy, final BaseCallBack<CommonRequestResponsePage> callback) {
        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Both avatar and cover are required. The dialog is already showing, so a null pick throws
        // with the dialog open.
        File profileImage = new File(avatar.getPath());
        File coverImage = new File(cover.getPath());

        RequestBody profileImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), profileImage);
        RequestBody coverImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), coverImage);

        MultipartBody.Part profileImageParam = MultipartBody.Part.createFormData("avatar", profileImage.getName(), profileImageRequest);
        MultipartBody.Part coverImageParam = MultipartBody.Part.createFormData("cover", coverImage.getName(), coverImageRequest);

        RequestBody pageName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody pageAbout = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody pageCategory = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody pagePrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);

        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        Call<CommonRequestResponsePage> call = mInterface_method.createPage(pageName,
                pageAbout, pagePrivacy, pageCategory, profileImageParam, coverImageParam, accessToken, apiKey);
        call.enqueue(new Callback<CommonRequestResponsePage>() {
            @Override
            public void onResponse(Call<CommonRequestResponsePage> call, Response<CommonRequestResponsePage> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponsePage> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }

    //Page Product...

    public void createProduct(ArrayList<com.raltevo.modals.MediaType> media_list, String price, String privacy, String pageId,
                              String title, String country, String status,
                              String con, String description, final BaseCallBack<CreateProductResponse> callback) {
        mProgressDialog.show();
        // Every text argument must be non-null, since none of them is guarded. Images are read by
        // content Uri and sent as images[i].
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        RequestBody priceBody = RequestBody.create(MediaType.parse("text/plain"), price);
        RequestBody privacyBody = RequestBody.create(MediaType.parse("text/plain"), privacy);
        RequestBody pageIdBody = RequestBody.create(MediaType.parse("text/plain"), pageId);
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody countryBody = RequestBody.create(MediaType.parse("text/plain"), country);
        RequestBody categoryBody = RequestBody.create(MediaType.parse("text/plain"), "6");
        RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), "hello");
        RequestBody locationBody = RequestBody.create(MediaType.parse("text/plain"), status);
        RequestBody conBody = RequestBody.create(MediaType.parse("text/plain"), con);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
        RequestBody requestPathBody;
        for (int i = 0; i < media_list.size(); i++) {
            if (media_list.get(i) != null && !Uri.EMPTY.equals(media_list.get(i))) {
                // An entry whose Uri cannot be resolved makes requireNonNull throw with the dialog
                // showing.
                File file = new File(Objects.requireNonNull(FileUtil.getRealPathFromURI(mActivity, media_list.get(i).getUri())));
                requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("images[" + i + "]", file.getName(), requestPathBody);
                fileParts.add(body);
            }
        }

        Call<CreateProductResponse> call = mInterface_method.createProduct(priceBody,
                privacyBody, pageIdBody, titleBody,
                countryBody, categoryBody, statusBody,
                locationBody, conBody, descriptionBody, fileParts, accessToken, apiKey);
        call.enqueue(new Callback<CreateProductResponse>() {
            @Override
            public void onResponse(Call<CreateProductResponse> call, Response<CreateProductResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateProductResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callback);
            }
        });
    }


    public void updateProduct(ArrayList<com.raltevo.modals.MediaType> media_list, String price, String pageId, String user_id,
                              String contact, String country, String status, String product_id,
                              String con, String loc, String description, final BaseCallBack<CommonRequestResponse> callback) {
        mProgressDialog.show();
        // Keeps only new local images, using the same filter as editImagePost. Unlike that method,
        // the kept entries are then read by Uri.
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // keep only new local images; already uploaded ones have an id or a remote url
        ArrayList<com.raltevo.modals.MediaType> arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < media_list.size(); i++) {
                com.raltevo.modals.MediaType urls = media_list.get(i);
                String path = urls.getPath();
                if (path == null || TextUtils.isEmpty(path)) {
                    path = urls.getUri() + "";
                }

                if(urls.getId()==null  || TextUtils.isEmpty(urls.getId())){
                    if(path != null && !path.contains("http")){
                        arrayList.add(media_list.get(i));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        media_list = arrayList;
        RequestBody conditionBody = RequestBody.create(MediaType.parse("text/plain"), price);
        RequestBody pageIdBody = RequestBody.create(MediaType.parse("text/plain"), pageId);
        RequestBody priceBody = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestBody titleBody = RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody countryBody = RequestBody.create(MediaType.parse("text/plain"), country);
        RequestBody categoryBody = RequestBody.create(MediaType.parse("text/plain"), "6");
        RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), "hello");
        RequestBody locationBody = RequestBody.create(MediaType.parse("text/plain"), status);
        RequestBody productBody = RequestBody.create(MediaType.parse("text/plain"), product_id);
        RequestBody conBody = RequestBody.create(MediaType.parse("text/plain"), con);
        RequestBody locBody = RequestBody.create(MediaType.parse("text/plain"), loc);
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
        RequestBody requestPathBody;
        for (int i = 0; i < media_list.size(); i++) {
            if (media_list.get(i) != null && !Uri.EMPTY.equals(media_list.get(i))) {
                File file = new File(Objects.requireNonNull(FileUtil.getRealPathFromURI(mActivity, media_list.get(i).getUri())));
                requestPathBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                // The index counts positions in the filtered list, so already uploaded images do
                // not shift the numbering.
                MultipartBody.Part body = MultipartBody.Part.createFormData("images[" + i + "]", file.getName(), requestPathBody);
                fileParts.add(body);
            }
        }


        Call<CommonRequestResponse> call = mInterface_method.updateProduct(conditionBody,
                pageIdBody, priceBody, titleBody,
                countryBody, categoryBody, statusBody, locationBody, productBody, conBody, descriptionBody, locBody, fileParts, accessToken, apiKey);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                handleError(call, t, callback);
            }
        });
    }


    public void upDatePage(PickResult avatar, PickResult cover, String name, String about, String category, String privacy, String pageId, final BaseCallBack<CommonRequestResponsePage> callback) {
        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Avatar and cover are each optional and built independently. A failure on one still sends
        // the other.
        MultipartBody.Part profileImageParam = null;
        MultipartBody.Part coverImageParam = null;
        try {
            if(avatar!=null){
                File profileImage = new File(avatar.getPath());
                RequestBody profileImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), profileImage);
                profileImageParam = MultipartBody.Part.createFormData("avatar", profileImage.getName(), profileImageRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if(cover!=null){
                File coverImage = new File(cover.getPath());
                RequestBody coverImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), coverImage);
                coverImageParam = MultipartBody.Part.createFormData("cover", coverImage.getName(), coverImageRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        RequestBody pageIdRequest = RequestBody.create(MediaType.parse("text/plain"), pageId);
        RequestBody pageName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody pageAbout = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody pageCategory = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody pagePrivacy = RequestBody.create(MediaType.parse("text/plain"), privacy);

        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        Call<CommonRequestResponsePage> call = mInterface_method.updatePage(pageIdRequest, pageName,
                pageAbout, pagePrivacy, pageCategory, profileImageParam, coverImageParam, accessToken, apiKey);
        call.enqueue(new Callback<CommonRequestResponsePage>() {
            @Override
            public void onResponse(Call<CommonRequestResponsePage> call, Response<CommonRequestResponsePage> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponsePage> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }


    public void upDateProfile(PickResult profileImage, PickResult coverImage, String name, String country, String city, String about, String gender,
                              String interest, String email, String website, String facebook, String birth, final BaseCallBack<CommonRequestResponse> callback) {
        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Both images are optional, as in upDatePage. Their sizes are printed to stdout before the
        // upload.
        MultipartBody.Part profileImageParam = null;
        MultipartBody.Part coverImageParam = null;
        try {
            if(profileImage!=null) {
                File profileImageFile = new File(profileImage.getPath());
                System.out.println("file_size >>>>>>>> profilePicFile"+ FileUtil.getFileSizeMegaBytes(profileImageFile));
                RequestBody profileImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), profileImageFile);
                profileImageParam = MultipartBody.Part.createFormData("avatar", profileImageFile.getName(), profileImageRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if(coverImage!=null) {
                //Create a file object using file path
                File coverPicFile = new File(coverImage.getPath());
                System.out.println("file_size >>>>>>>> coverPicFile"+ FileUtil.getFileSizeMegaBytes(coverPicFile));
                RequestBody coverImageRequest = RequestBody.create(MediaType.parse("image/jpeg"), coverPicFile );
                coverImageParam = MultipartBody.Part.createFormData("cover", coverPicFile.getName(), coverImageRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // All text fields must be non-null, since none of them is guarded.
        RequestBody pageName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody pageCity = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody pageAbout = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody pageCountry = RequestBody.create(MediaType.parse("text/plain"), country);
        RequestBody pagePrivacy = RequestBody.create(MediaType.parse("text/plain"), gender);

        RequestBody pageDetail = RequestBody.create(MediaType.parse("text/plain"), interest);
        RequestBody pageEmail = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody pageWebsite = RequestBody.create(MediaType.parse("text/plain"), website);
        RequestBody pageFacebook = RequestBody.create(MediaType.parse("text/plain"), facebook);
        RequestBody pageBirth = RequestBody.create(MediaType.parse("text/plain"), birth);

        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);

        Call<CommonRequestResponse> call = mInterface_method.updateProfile(pageName, pageCountry,
                pageCity, pageAbout, pagePrivacy, pageDetail, pageEmail, pageWebsite, pageFacebook, profileImageParam,
                coverImageParam, pageBirth, accessToken, apiKey);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }


    public void updatePrivacySetting(String req, String start, String end, final BaseCallBack<CommonRequestResponse> callback) {
        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        // The three values are sent as given. The dialog covers the whole request.
        Call<CommonRequestResponse> call = mInterface_method.updatePrivacySetting(req, start, end, accessToken, API_KEY);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }


    public void upDatepassword(String newPass, String conPass, final BaseCallBack<CommonRequestResponse> callback) {
        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        // Both values are sent as given, with no local comparison between them.
        Call<CommonRequestResponse> call = mInterface_method.updatePassword(newPass, conPass, accessToken, API_KEY);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }

    public void withDrawFriendRequest(String r_id, final BaseCallBack<CommonRequestResponse> callback) {

        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        // No dialog. The call is exposed through onApiProgress for cancelling.
        Call<CommonRequestResponse> call = mInterface_method.withDrawFriendRequest(r_id, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else if (response.body() != null) {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }else {
                    handleError(call,new Exception() ,callback);
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void deleteAccount(final BaseCallBack<ResponseBody> callback) {

        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        Call<ResponseBody> call = mInterface_method.deleteAccount(accessToken, API_KEY);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                // Success here is judged by HTTP status alone, and the body is not parsed for an
                // api status. A non-2xx response calls onError with an empty message and shows no
                // toast.
                if (response.isSuccessful()) {
                    callback.onResponse(response.body());
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }


    public void friendRequestAction(String userId, String type, final BaseCallBack<CommonRequestResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        // type is passed through as given. Errors are read through getError.
        Call<CommonRequestResponse> call = mInterface_method.friendrequestAcceptReject(userId, type,
                accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonRequestResponse>() {
            @Override
            public void onResponse(Call<CommonRequestResponse> call, Response<CommonRequestResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonRequestResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    public void updateAlbum(String album_name, String id, final BaseCallBack<UpdateAlbumResponse> callback) {

        mProgressDialog.show();
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // The dialog is shown and the call is also exposed through onApiProgress. A cancel still
        // closes the dialog in onFailure.
        Call<UpdateAlbumResponse> call = mInterface_method.upDateAlbum(album_name, id, accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<UpdateAlbumResponse>() {
            @Override
            public void onResponse(Call<UpdateAlbumResponse> call, Response<UpdateAlbumResponse> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {

                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateAlbumResponse> call, Throwable t) {
                dismissProgress();
                handleError(call, t, callback);
            }
        });
    }


    public void getAllChats(final BaseCallBack<CommonChatsListResponse> callback) {

        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        String userId = Preference.getInstance().getPreferenceString("user_id");

        // The list type is fixed to "users", and the user id comes from preferences.
        Call<CommonChatsListResponse> call = mInterface_method.getAllChats(userId, "users",
                accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonChatsListResponse>() {
            @Override
            public void onResponse(Call<CommonChatsListResponse> call, Response<CommonChatsListResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonChatsListResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    public void getProductCateGory(final BaseCallBack<CommonProductCategoryResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Only the token is sent. No dialog is shown.
        Call<CommonProductCategoryResponse> call = mInterface_method.getProductCategory(accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonProductCategoryResponse>() {
            @Override
            public void onResponse(Call<CommonProductCategoryResponse> call, Response<CommonProductCategoryResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonProductCategoryResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    public void getCateGoryProduct(String endCateroyId, String endoffeSet,
                                   String loffeSet, String ofeSet, final BaseCallBack<CommonProductResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // The limit is DEFAULT_PRODUCT_LIMIT when loffeSet is null or empty, and 50 otherwise. For
        // example, "" gives "100" and "20" gives "50".
        Call<CommonProductResponse> call = mInterface_method.getCategoryProduct(endCateroyId, endoffeSet,
                endoffeSet, loffeSet, ofeSet, "" + (TextUtils.isEmpty(loffeSet) ? DEFAULT_PRODUCT_LIMIT : 50), accessToken,
                API_KEY);

        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonProductResponse>() {
            @Override
            public void onResponse(Call<CommonProductResponse> call, Response<CommonProductResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonProductResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void getProductWithCateGory(String id, final BaseCallBack<CommonProductResponse> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Only the id and the token are sent.
        Call<CommonProductResponse> call = mInterface_method.getProductWithCategory(id, accessToken, API_KEY);

        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonProductResponse>() {
            @Override
            public void onResponse(Call<CommonProductResponse> call, Response<CommonProductResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getError(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonProductResponse> call, Throwable t) {
                handleError(call, t, callback);

            }
        });
    }


    public void getAllBlockedUser(final BaseCallBack<CommonResponseForUserList> callback) {
        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        // Returns the current user's block list. No id is passed.
        Call<CommonResponseForUserList> call = mInterface_method.getAllBlockedUser(accessToken, API_KEY);

        callback.onApiProgress(call);
        call.enqueue(new Callback<CommonResponseForUserList>() {
            @Override
            public void onResponse(Call<CommonResponseForUserList> call, Response<CommonResponseForUserList> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                } else {
                    try {
                        handleError(response.body().getApiStatus(), response.body().getErrors(),callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(SERVER_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponseForUserList> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }

    public void getAllMessages(String recipientId, final BaseCallBack<ChatMessagesResponse> callback) {

        String accessToken = Preference.getInstance().getPreferenceString("accessToken");
        String userId = Preference.getInstance().getPreferenceString("user_id");

        // The message count is the fixed text "100". Only success reaches the callback, so an
        // error status gets no callback at all. A transport failure still goes through
        // handleError.
        Call<ChatMessagesResponse> call = mInterface_method.getAllMessagesOfChat(recipientId, userId, "100",
                accessToken, API_KEY);
        callback.onApiProgress(call);
        call.enqueue(new Callback<ChatMessagesResponse>() {
            @Override
            public void onResponse(Call<ChatMessagesResponse> call, Response<ChatMessagesResponse> response) {
                if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ChatMessagesResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    public void sendMessage(String recipientId, List<Uri> filePath, String text, String fileMimeType,
                            UploadCallbacks uploadCallbacks, final BaseCallBack<SendChatMessageResponse> callback) {

        String accessToken = Preference.getInstance().getPreferenceString("accessToken");


        RequestBody requestApiKey = RequestBody.create(MediaType.parse("text/plain"), API_KEY);
        RequestBody requestText = RequestBody.create(MediaType.parse("text/plain"), text);
        RequestBody requestSeconds = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(444444));
        RequestBody requestRecipient = RequestBody.create(MediaType.parse("text/plain"), recipientId);

        Call<SendChatMessageResponse> call = null;

        MultipartBody.Part fileParam = null;
        MultipartBody.Part videoThumbParam = null;

        // Only the first Uri is sent, and any others are ignored. A list whose first entry is
        // Uri.EMPTY is sent as a text-only message.
        if (filePath.size() > 0 && !Uri.EMPTY.equals(filePath.get(0))) {
            File file = new File(Objects.requireNonNull(FileUtil.getRealPathFromURI(mActivity, filePath.get(0))));
            // fileMimeType must be non-null whenever a file is attached.
            if (fileMimeType.equalsIgnoreCase("image/jpeg")) {
                ProgressRequestBody uploadFilePart = new ProgressRequestBody(file, "image/jpeg", uploadCallbacks);
                // MultipartBody.Part is used to send also the actual file name
                fileParam = MultipartBody.Part.createFormData("file", file.getName(), uploadFilePart);

            } else if (fileMimeType.equalsIgnoreCase("audio/mpeg") || fileMimeType.equalsIgnoreCase("audio/mp4")) {
                ProgressRequestBody uploadFilePart = new ProgressRequestBody(file, fileMimeType, uploadCallbacks);
                // MultipartBody.Part is used to send also the actual file name
                fileParam = MultipartBody.Part.createFormData("file", file.getName(), uploadFilePart);

            } else {
                // Any type other than jpeg, mpeg audio or mp4 audio is uploaded as video/mp4
                // together with a first-frame thumbnail. Both bodies report progress to the same
                // uploadCallbacks.
                ProgressRequestBody uploadFilePart = new ProgressRequestBody(file, "video/mp4", uploadCallbacks);
                // MultipartBody.Part is used to send also the actual file name
                fileParam = MultipartBody.Part.createFormData("file", file.getName(), uploadFilePart);
                File videoThumb = Utils.getFirstFramVideo(mActivity, file);
                ProgressRequestBody videoThumbBody = new ProgressRequestBody(videoThumb, "image/jpeg", uploadCallbacks);
                videoThumbParam = MultipartBody.Part.createFormData("video_thumb", videoThumb.getName(), videoThumbBody);
            }

            if (fileParam != null) {
                // A call is built for every type that took the video branch above, which has a
                // thumbnail part, and for audio/mpeg, audio/mp4 or image/jpeg, compared without
                // regard to case.
                if (videoThumbParam != null) {
                    call = mInterface_method.sendMessageToChatWithMedia(requestText,
                            fileParam, videoThumbParam, requestSeconds,
                            accessToken, requestApiKey);
                } else if (fileMimeType.equalsIgnoreCase("audio/mpeg") || fileMimeType.equalsIgnoreCase("image/jpeg")
                        || fileMimeType.equalsIgnoreCase("audio/mp4")) {
                    call = mInterface_method.sendMessageToChatWithMedia(requestText, fileParam, requestSeconds,
                            accessToken, requestApiKey);
                }
            }
        } else {
            // Only this text-only request includes the recipient part.
            call = mInterface_method.sendMessageToChat(requestText, requestSeconds, requestRecipient,
                    accessToken, requestApiKey);
        }

        // The call is handed out before enqueue so the caller can cancel an upload. A cancelled
        // upload ends silently.
        callback.onApiProgress(call);
        call.enqueue(new Callback<SendChatMessageResponse>() {
            @Override
            public void onResponse(Call<SendChatMessageResponse> call, Response<SendChatMessageResponse> response) {
                // The outer try also catches exceptions from the log line and from the callback
                // itself. For example, a 200 body whose message data is null throws in toString
                // before onResponse is reached. Such exceptions are only printed.
                try {
                    if (response.isSuccessful() && response.body().getApiStatus() == 200) {
                        Log.d("onResponse: ", response.body().getMessageData().toString());
                        callback.onResponse(response.body());
                    } else if (response.body() != null) {
                        try {
                            handleError(response.body().getApiStatus(), response.body().getError(),callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(SERVER_ERROR);
                        }
                    }else {
                        handleError(call,new Exception() ,callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<SendChatMessageResponse> call, Throwable t) {
                handleError(call, t, callback);
            }
        });
    }


    /**
     * onDeleteChat runs only on a 2xx response. Any other response, or a transport failure, only
     * closes the dialog.
     */
    public void deleteChat(String recipientId, DeleteChatCallback deleteChatCallback) {

        String accessToken = Preference.getInstance().getPreferenceString("accessToken");

        Call<ResponseBody> call = mInterface_method.deleteChat(recipientId, accessToken, API_KEY);
        mProgressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    deleteChatCallback.onDeleteChat();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
            }
        });
    }

}
