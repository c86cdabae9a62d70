/*
 * Runs a one-to-one chat screen: it loads the conversation through Api, lets the user send text or
 * a picked photo, video or audio file, and starts audio or video calls through CometChat. Each
 * send first adds a local bubble through ChatActivityHelper and then uploads through sendMessage.
 * sendMessage reads the shared mediaUri field, so that field must hold the media to send, or be
 * empty for text, right before the call. JPEGs above the size threshold go through
 * CompressImageAsync first, whose callbacks run the same add-then-send path. Audio playback is
 * released in onPause and onDestroy, and onDestroy also cancels the last pending request and stops
 * the timer.
 */
package com.raltevo.Activities.ChatModule;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.User;
import com.cometchat.pro.uikit.ui_resources.utils.CallUtils;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.AudioPlayerHelper;
import com.raltevo.Utils.CameraGalleryUtil;
import com.raltevo.Utils.FileUtil;
import com.raltevo.Utils.UploadCallbacks;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.ChatMessagesResponse;
import com.raltevo.modals.MediaType;
import com.raltevo.modals.SendChatMessageResponse;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ChatTimerHelper.TimerListener {

    /**
     * Public and built in onCreate; several callbacks below null-check it before use.
     */
    public ChatActivityHelper mActivityHelper;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ChatActivity mActivity;
    /**
     * Holds the last request reported by onApiProgress from either a load or a send; a later one
     * overwrites it, and onDestroy cancels only the one held here.
     */
    Call<?> mPendingRequest;
    CameraGalleryUtil mCameraGalleryUtil;
    ChatTimerHelper mChatTimerHelper;
    private Intent intent;
    String chatUserId;
    /**
     * Media for the next sendMessage call; an empty list means a text-only message. It is replaced
     * with a new list, not appended to, before each send.
     */
    private List<Uri> mediaUri;
    private EditText messageET;
    private ImageView sendBtn;
    private RelativeLayout rlFullLay, rlPReview;
    /**
     * Receiver type passed to every call started from the header icons, so calls from here always
     * target a user.
     */
    private String receiver = "user";
    private ImageView iccall, icvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mediaUri = new ArrayList<>();
        // The helper looks up its views and builds the adapter inside its constructor, so it
        // depends on the layout already being in place after super.onCreate.
        mActivityHelper = new ChatActivityHelper(mActivity, getIntent());
        mChatTimerHelper = new ChatTimerHelper(this);
        mChatTimerHelper.stopTimer();
        initView();
        intent = getIntent();
        chatUserId = intent.getStringExtra("chat_user_id");
        // The chat partner's id comes from the launching intent and is used for loading, sending
        // and calling.
        getAllMessages(chatUserId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    void initView() {
        mSwipeRefreshLayout = mActivity.findViewById(R.id.mPulltoRefresh);
        messageET = mActivity.findViewById(R.id.messageET);
        sendBtn = mActivity.findViewById(R.id.sendBtn);
        rlFullLay = mActivity.findViewById(R.id.rlFullLay);

        iccall = mActivity.findViewById(R.id.iccall);
        icvideo = mActivity.findViewById(R.id.icvideo);

        mCameraGalleryUtil = new CameraGalleryUtil(this);
        // The send button is routed through onViewClicked, the same method that handles the other
        // click ids.
        sendBtn.setOnClickListener(this::onViewClicked);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        iccall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an audio call to chatUserId with receiver type "user"; the video button
                // below differs only in the call type.
                com.cometchat.pro.core.Call call = new com.cometchat.pro.core.Call(chatUserId, receiver, "audio");
                initiateCall(call);
            }
        });

        icvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.cometchat.pro.core.Call call = new com.cometchat.pro.core.Call(chatUserId, receiver, "video");
                initiateCall(call);
            }
        });

    }

    private void initiateCall(com.cometchat.pro.core.Call call) {

        CometChat.initiateCall(call, new CometChat.CallbackListener<com.cometchat.pro.core.Call>() {
            @Override
            public void onSuccess(com.cometchat.pro.core.Call call) {
                if (call.getReceiverType().equals("group")) {
                    Group group = (Group) call.getCallReceiver();
                    CallUtils.startGroupCallIntent(ChatActivity.this, group, call.getType(), true, call.getSessionId());
                } else if (call.getReceiverType().equals("user")) {
                    User user = (User) call.getCallReceiver();
                    CallUtils.startCallIntent(ChatActivity.this, user, call.getType(), true, call.getSessionId());
                }
                Toast.makeText(ChatActivity.this, "Call Initiated Successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(CometChatException e) {
                Log.e("TAG", "onCallError: " + e.getMessage());
                Toast.makeText(ChatActivity.this, "Failed to initiate the Call", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.sendBtn, R.id.headerContainer, R.id.rlFullLay, R.id.llSendPhoto, R.id.llSendVideo, R.id.llSendAudio, R.id.attachmentIV})
    public void onViewClicked(View view) {
        // Photo, video and audio pickers are requested with codes 1, 2 and 3, and each first hides
        // the attachment overlay.
        switch (view.getId()) {
            case R.id.llSendVideo:
                rlFullLay.setVisibility(View.GONE);
                mCameraGalleryUtil.openGalleryForChatting(2);
                break;
            case R.id.llSendPhoto:
                rlFullLay.setVisibility(View.GONE);
                mCameraGalleryUtil.openGalleryForChatting(1);
                break;
            case R.id.llSendAudio:
                rlFullLay.setVisibility(View.GONE);
                mCameraGalleryUtil.openGalleryForChatting(3);
                break;
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.attachmentIV:
                rlFullLay.setVisibility(View.VISIBLE);
                break;
            case R.id.rlFullLay:
                rlFullLay.setVisibility(View.GONE);
                break;

            case R.id.sendBtn:
                // Drops any leftover media so sendMessage uploads text only.
                mediaUri = new ArrayList<>();
                String message = messageET.getText().toString();
                if (!TextUtils.isEmpty(message)) {
                    // The bubble is added locally before the upload starts, so it shows while the
                    // request is pending and stays if it fails.
                    mActivityHelper.addUpdateAdapterTextMessage(message, chatUserId);
                    sendMessage(message);
                    messageET.setText("");
                } else {
                    Utils.showToast("Enter message", mActivity);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancelled picker, ends in the Media Error toast.
        if (resultCode == RESULT_OK) {
            mediaUri = new ArrayList<>();
            // The callback's own list parameter shadows the field. Only its first URI is inspected
            // and sent, and the field is pointed at this list just before sending.
            mCameraGalleryUtil.onActivityResult(requestCode, resultCode, data, mediaUri -> {
                // Accepts only JPEG, MP4 video, MPEG audio and MP4 audio. A null MIME type, which
                // getMimeType returns when the resolver or extension table knows no type, also
                // leads to Media Error.
                if (getMimeType(mediaUri.get(0)) != null && (getMimeType(mediaUri.get(0)).equalsIgnoreCase("image/jpeg") || getMimeType(mediaUri.get(0)).equalsIgnoreCase("video/mp4") || getMimeType(mediaUri.get(0)).equalsIgnoreCase("audio/mpeg") || getMimeType(mediaUri.get(0)).equalsIgnoreCase("audio/mp4"))) {
                    Utils.showLog("mime_type", getMimeType(mediaUri.get(0)));
                    Utils.showLog("bitmap", String.valueOf(FileUtil.getRealPathFromURI(mActivity, mediaUri.get(0))));
                    MediaType mediaType = new MediaType();
                    mediaType.setUri(mediaUri.get(0));
                    mediaType.setType(getMimeType(mediaUri.get(0)));
                    // Integer division by 1024; for example 3,500,000 becomes 3417, which lands in
                    // the above-3072 band and compresses at quality 40.
                    int size = Integer.parseInt(mCameraGalleryUtil.getSize(mActivity, mediaUri.get(0))) / 1024;
                    if (getMimeType(mediaUri.get(0)).equalsIgnoreCase("image/jpeg")) {
                        // Bands choose the JPEG quality: above 4096 gives 30, above 3072 gives 40,
                        // above 2048 gives 50 and above 1024 gives 80. At 1024 or less the image
                        // is sent as picked.
                        if (size > 4096) {
                            CompressImageAsync compressImageAsync = new CompressImageAsync(mediaUri.get(0), 30, mediaType);
                            compressImageAsync.execute();
                        } else if (size > 3072) {
                            CompressImageAsync compressImageAsync = new CompressImageAsync(mediaUri.get(0), 40, mediaType);
                            compressImageAsync.execute();
                        } else if (size > 2048) {
                            CompressImageAsync compressImageAsync = new CompressImageAsync(mediaUri.get(0), 50, mediaType);
                            compressImageAsync.execute();
                        } else if (size > 1024) {
                            CompressImageAsync compressImageAsync = new CompressImageAsync(mediaUri.get(0), 80, mediaType);
                            compressImageAsync.execute();
                        } else {
                            // An uncompressed image gets its bubble here and its upload from the
                            // shared sendMessage call further down.
                            mActivityHelper.addUpdateAdapterMediaMessage(mediaType, chatUserId);
                        }
                        // A compressed image is sent by CompressImageAsync once it is ready.
                        if (size > 1024) {
                            return;
                        }
                    } else if (getMimeType(mediaUri.get(0)).equalsIgnoreCase("audio/mpeg") || getMimeType(mediaUri.get(0)).equalsIgnoreCase("video/mp4") || getMimeType(mediaUri.get(0)).equalsIgnoreCase("audio/mp4")) {
                        // Only video has a size cap (above 5120 after the division); audio of any
                        // size is sent.
                        if (getMimeType(mediaUri.get(0)).equalsIgnoreCase("video/mp4") && size > 5120) {
                            Toast.makeText(mActivity, "File size should be less than 5Mb", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mActivityHelper.addUpdateAdapterMediaMessage(mediaType, chatUserId);
                    }
                    // Points the field at the picked list so sendMessage uploads it; the empty
                    // text marks a media-only message.
                    this.mediaUri = mediaUri;
                    sendMessage("");
                } else {
                    Utils.showToast("Media Error!", mActivity);
                }
            });
        } else {
            Utils.showToast("Media Error!", mActivity);
        }
    }

    /**
     * Runs on CompressImageAsync's background thread. It returns the URI of a new MediaStore image
     * created from the bitmap decoded back from the compressed JPEG.
     */
    public Uri compressImage(Uri uri, int quality) {

        //Starts compression and write to outputStream
        InputStream imageStream = null;
        try {
            imageStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
        try {
            if (imageStream != null) imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Round trip: the bitmap is encoded to JPEG at the given quality in memory and decoded
        // again, so the saved image carries that encode's quality loss.
        selectedImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        selectedImage = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //save the compressed bitmap to the media store and return its uri
        return getImageUri(this, selectedImage);
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Inserts the bitmap into the shared image MediaStore with a title built from the current
        // time, then parses the returned string into a URI.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title_" + Calendar.getInstance().getTime(), null);
        return Uri.parse(path);
    }

    public String getMimeType(Uri uri) {
        if (uri != null) {
            String mimeType = null;
            // content: URIs ask the resolver for their type; any other URI is matched by its
            // lower-cased file extension, so a name ending in .mp4 maps through MimeTypeMap.
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                ContentResolver cr = this.getContentResolver();
                mimeType = cr.getType(uri);
            } else {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                        .toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        fileExtension.toLowerCase());
            }
            return mimeType;
        } else {
            // A null URI gives an empty string rather than null.
            return "";
        }
    }

    private void sendMessage(String message) {
        // With no media the MIME type stays empty, matching a text-only upload.
        String mime_type = "";
        if (mediaUri.size() > 0) {
            mime_type = getMimeType(mediaUri.get(0));
        }
        new Api(mActivity).sendMessage(message, mediaUri, chatUserId, mime_type, new UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // Upload progress sets AppController's refresh flag for the chat listing.
                AppController.getInstanceHelper().setRequireRefreshForChatListingActivity(true);
            }

            @Override
            public void onError() {
            }
        }, new BaseCallBack<SendChatMessageResponse>() {
            @Override
            public void onApiProgress(Call<?> call) {
                AppController.getInstanceHelper().setRequireRefreshForChatListingActivity(true);
                // Stored so onDestroy can cancel it.
                mPendingRequest = call;
                if (mActivityHelper != null) {
                    // The upload loader stays until onResponse or onError hides it.
                    mActivityHelper.showMediaLoader();
                }
            }

            @Override
            public void onResponse(SendChatMessageResponse sendChatMessageResponse) {
                if (mActivityHelper != null) {
                    mActivityHelper.hideMediaLoader();
                }
            }

            @Override
            public void onError(String message) {
                if (mActivityHelper != null) {
                    mActivityHelper.hideMediaLoader();
                }
            }
        });
    }

    void getAllMessages(String id) {
        if (mActivityHelper != null) {
            // Loader first; onApiStart shows it again only when the adapter list is empty.
            mActivityHelper.showLoader();
        }
        new Api(mActivity).getAllMessages(id, new BaseCallBack<ChatMessagesResponse>() {
            @Override
            public void onApiProgress(Call<?> call) {
                mPendingRequest = call;
                if (mActivityHelper != null) {
                    mActivityHelper.onApiStart();
                }
            }

            @Override
            public void onResponse(ChatMessagesResponse chatMessagesResponse) {
                // When the conversation comes back empty and the intent has "PRODUCT_DESCP", that
                // text is sent as the first message after 100 ms, once: the extra is dropped then.
                if (checkListempty(chatMessagesResponse)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (intent.hasExtra("PRODUCT_DESCP")) {
                                String message = intent.getStringExtra("PRODUCT_DESCP");
                                mActivityHelper.addUpdateAdapterTextMessage(message, id);
                                sendMessage(message);
                                intent.removeExtra("PRODUCT_DESCP");
                            }
                        }
                    }, 100);
                }
                if (mActivityHelper != null) {
                    mActivityHelper.onApiData(chatMessagesResponse.getMessages());
                }
            }

            @Override
            public void onError(String errorResponse) {
                if (mActivityHelper != null) {
                    mActivityHelper.onApiError();
                }
            }
        });
        // Runs as soon as Api.getAllMessages returns, apart from the callbacks above: it makes the
        // list visible and hides the header loader.
        if (mActivityHelper != null) {
            mActivityHelper.showAdapter();
        }
    }

    /**
     * A null response, a null message list (its exception is caught) and a zero-size list all
     * count as empty.
     */
    boolean checkListempty(ChatMessagesResponse chatMessagesResponse) {
        try {
            if (chatMessagesResponse != null) {
                if (chatMessagesResponse.getMessages().size() > 0)
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onRefresh() {
        if (mActivityHelper != null) {
            // Clearing first means only the reloaded messages are shown, and onApiStart then finds
            // an empty list and shows the loader.
            mActivityHelper.clearAdapter();
        }
        getAllMessages(chatUserId);
        // The swipe spinner stops at once; the header loader shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearMediaPlayer();
        AudioPlayerHelper.clearInstance();
        // Cancels only the last request stored in mPendingRequest.
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        if (mChatTimerHelper != null) {
            mChatTimerHelper.stopTimer();
            // Nulling the field makes a later check skip the stop.
            mChatTimerHelper = null;
        }
    }

    @Override
    public void onTime() {
        Utils.showToast("Hello timer", mActivity);
    }

    /**
     * Set by pausePlayAudio and released by clearMediaPlayer.
     */
    private AudioPlayerHelper audioPlayerHelper;

    /**
     * onPreExecute adds the bubble with the original URI on the main thread. The compressed URI
     * replaces mediaUri and is sent only when the background work finishes.
     */
    public class CompressImageAsync extends AsyncTask<Void, Void, Uri> {
        private final Uri uri;
        private final int quality;
        private final MediaType mediaType;

        public CompressImageAsync(Uri uri, int quality, MediaType mediaType) {
            this.uri = uri;
            this.quality = quality;
            this.mediaType = mediaType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Adds the bubble with the original, uncompressed URI on the main thread before
            // compression starts.
            mActivityHelper.addUpdateAdapterMediaMessage(mediaType, chatUserId);
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            return compressImage(uri, quality);
        }

        @Override
        protected void onPostExecute(Uri mediaUri1) {
            super.onPostExecute(mediaUri1);
            // Replaces the field with a list holding only the compressed URI, then uploads it as a
            // media-only message.
            mediaUri = new ArrayList<>();
            mediaUri.add(mediaUri1);
            sendMessage("");
        }
    }

    public void showPreview(String path) {
        // rlPReview is first assigned here, and onBackPressed depends on it.
        rlPReview = findViewById(R.id.rlPreview);
        ImageView expandedImageView = findViewById(R.id.expanded_image);
        final RelativeLayout imageBackground = findViewById(R.id.rlPreview);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageBackground.setVisibility(View.GONE);
                expandedImageView.setBackground(null);
            }
        });
        imageBackground.setVisibility(View.VISIBLE);
        // Glide loads the path as a bitmap and shows the placeholder until it arrives.
        Glide.with(this).asBitmap().load(path).placeholder(R.drawable.ic_placeholder_image).into(expandedImageView);
    }

    @Override
    public void onBackPressed() {
        try {
            // Until showPreview has run, rlPReview is null; the resulting exception is caught and
            // the default back action still runs.
            if (rlPReview.getVisibility() == View.VISIBLE) {
                rlPReview.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    public void pausePlayAudio(SeekBar seekBar, boolean isLocalPath, TextView tv, ImageView iv, String mediaLink, Uri audioPath) {
        iv.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.click_effect));
        // Playback starts 200 ms after the click animation begins and uses the shared
        // AudioPlayerHelper instance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                audioPlayerHelper = AudioPlayerHelper.getInstance();
                // When playback ends, the callback drops the shared instance and releases the
                // player.
                audioPlayerHelper.startProcess(ChatActivity.this, isLocalPath, seekBar, tv, iv, mediaLink, audioPath, player -> {
                    AudioPlayerHelper.clearInstance();
                    clearMediaPlayer();
                });
            }
        }, 200);
    }

    private void clearMediaPlayer() {
        if (audioPlayerHelper != null) {
            if (audioPlayerHelper.mediaPlayer != null) {
                (audioPlayerHelper.mediaPlayer).stop();
                (audioPlayerHelper.mediaPlayer).release();
                audioPlayerHelper.mediaPlayer = null;
            }
        }
    }

    @Override
    public void onPause() {
        if (audioPlayerHelper != null) {
            // Resets the player before it is released, so audio stops whenever the screen leaves
            // the foreground.
            audioPlayerHelper.resetMediaPlayer();
        }
        clearMediaPlayer();
        AudioPlayerHelper.clearInstance();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
