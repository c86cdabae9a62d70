package com.raltevo.MatchGame.Activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.CreateUserProfileModel;
import com.raltevo.MatchGame.Model.MessageListModel;
import com.raltevo.MatchGame.Model.SendMessageModel;
import com.raltevo.R;
import com.raltevo.Utils.FileUtil;
import com.raltevo.Utils.Preference;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchChatActivity extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.OnMultiImageSelectedListener,
        BSImagePicker.ImageLoaderDelegate{

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mPulltoRefresh;
    ImageView ivback,iccall,icvideo;
    EditText messageET;
    ImageView sendBtn;
    ChatAdapter chatAdapter;
    String mUserId;
    List<MessageListModel.Data> messagelist = new ArrayList<>();
    TextView et_title;
    ImageView attachmentIV;
    File file;
    Runnable myRunnable;
    /**
     * It is created with the activity on the main thread, so posted polls run on the main looper.
     */
    Handler handler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        initView();
    }

    public void initView(){
        messageET = findViewById(R.id.messageET);
        sendBtn = findViewById(R.id.sendBtn);
        ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the pending poll so no fetch runs after the activity finishes.
                handler.removeCallbacks(myRunnable);
                finish();
            }
        });
        attachmentIV = findViewById(R.id.attachmentIV);
        mPulltoRefresh = findViewById(R.id.mPulltoRefresh);
        mPulltoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The pull indicator is cleared at once; getMessage shows its own loader dialog
                // while fetching.
                mPulltoRefresh.setRefreshing(false);
                Map<String, String> params = new HashMap<>();
                params.put("server_key", "YOUR_SERVER_KEY");
                params.put("user_id", mUserId);
                params.put("friend_id", getIntent().getStringExtra("friendId"));

                getMessage(params);

            }
        });

        attachmentIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimum and maximum are both 1, so onMultiImageSelected always receives exactly
                // one Uri, and onSingleImageSelected is not used in this mode.
                BSImagePicker imagePicker = new BSImagePicker.Builder("com.raltevo")
                        .isMultiSelect()
                        .setMinimumMultiSelectCount(1)
                        .setMaximumMultiSelectCount(1)
                        .setMultiSelectBarBgColor(android.R.color.white)
                        .setMultiSelectTextColor(R.color.primary_text)
                        .setMultiSelectDoneTextColor(R.color.colorAccent)
                        .setOverSelectTextColor(R.color.error_text)
                        .disableOverSelectionMessage()
                        .build();
                imagePicker.show(getSupportFragmentManager(), "picker");
            }
        });

        iccall = findViewById(R.id.iccall);
        icvideo = findViewById(R.id.icvideo);
        iccall.setVisibility(View.GONE);
        icvideo.setVisibility(View.GONE);

        et_title = findViewById(R.id.et_title);
        et_title.setText(getIntent().getStringExtra("name"));

        mRecyclerView = findViewById(R.id.mRecyclerView);
        // reverseLayout is true, so position 0 is drawn at the bottom and later positions stack
        // upward. The order the server returns messages in decides which one sits next to the
        // input box.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,true));
        chatAdapter = new ChatAdapter();

        // mUserId must be set before the first fetch and the first poll below. The click and
        // refresh listeners registered above read the field when they fire, not when they are
        // registered.
        mUserId = Preference.getInstance().getPreferenceString("user_id");
        Map<String, String> params = new HashMap<>();
        params.put("server_key", "YOUR_SERVER_KEY");
        params.put("user_id", mUserId);
        params.put("friend_id", getIntent().getStringExtra("friendId"));

        getMessage(params);

        // The first poll goes through the field handler as myRunnable, so leaving cancels it too.
        handler.postDelayed(myRunnable = () -> {
            Map<String, String> params1 = new HashMap<>();
            params1.put("server_key", "YOUR_SERVER_KEY");
            params1.put("user_id", mUserId);
            params1.put("friend_id", getIntent().getStringExtra("friendId"));

            getMessageRefreshbackground(params1);
        }, 3000);



        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!messageET.getText().toString().isEmpty()){
                    Map<String, String> params = new HashMap<>();
                    params.put("server_key", "YOUR_SERVER_KEY");
                    params.put("user_id", mUserId);
                    params.put("friend_id", getIntent().getStringExtra("friendId"));
                    params.put("message_type", "text");
                    params.put("message", messageET.getText().toString());

                    SendMessage(params);
                    // The input is cleared at once on click and again when the send succeeds.
                    messageET.setText("");
                }else{
                    Toast.makeText(MatchChatActivity.this, "Please write a message", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void getMessage(Map<String, String> params) {

        Dialog dialog = new Dialog(MatchChatActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Retrofit on Android delivers these callbacks on the main thread, which is what lets them
        // touch views and the dialog directly.
        Apis.getAPIService().getMessageList(params).enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                dialog.cancel();
                MessageListModel messageListModel = response.body();
                if (messageListModel != null) {
                    // Only api_status "200" replaces the list. Any other status leaves the shown
                    // messages unchanged, but the loader dialog is still closed above.
                    if (messageListModel.getApi_status().equals("200")) {
                        // The adapter reads the messagelist field directly, so replacing the
                        // reference must be followed by a notify call for the new rows to appear.
                        messagelist = messageListModel.getData();
                        Log.d("asdfas", messagelist.size()+"__");
                        mRecyclerView.setAdapter(chatAdapter);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());
            }
        });

          }

    public void getMessageRefresh(Map<String, String> params) {

        Apis.getAPIService().getMessageList(params).enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                MessageListModel messageListModel = response.body();
                if (messageListModel != null) {
                    if (messageListModel.getApi_status().equals("200")) {
                        messagelist = messageListModel.getData();
                        Log.d("asdfas", messagelist.size()+"__");
                        mRecyclerView.setAdapter(chatAdapter);
                        chatAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                Log.d("response", "gh" + t.getMessage());
            }
        });

    }

    public void getMessageRefreshbackground(Map<String, String> params) {

        Apis.getAPIService().getMessageList(params).enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                MessageListModel messageListModel = response.body();
                if (messageListModel != null) {
                    if (messageListModel.getApi_status().equals("200")) {
                        messagelist = messageListModel.getData();
                        Log.d("asdfas", messagelist.size()+"__");
                        // This does not set the adapter. It relies on getMessage or
                        // getMessageRefresh having already attached chatAdapter to the RecyclerView.
                        chatAdapter.notifyDataSetChanged();

                    }

                    // Poll for new messages again after a delay
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>();
                            params.put("server_key", "YOUR_SERVER_KEY");
                            params.put("user_id", mUserId);
                            params.put("friend_id", getIntent().getStringExtra("friendId"));

                            getMessageRefreshbackground(params);
                        }
                    };

                    // myRunnable is replaced each time, so removeCallbacks(myRunnable) only targets
                    // the most recently scheduled poll.
                    pollAgain();

                } else {
                    // No body: the same poll runs again after the delay.
                    pollAgain();
                }
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                Log.d("response", "gh" + t.getMessage());
                // A failed poll runs again after the delay, so new messages keep coming.
                pollAgain();
            }
        });

    }

    /** Polls run every 8000 ms after each answer; none is scheduled once the screen is finishing or destroyed. */
    private void pollAgain() {
        if (!isFinishing() && !isDestroyed()) handler.postDelayed(myRunnable, 8000);
    }

    public void SendMessage(Map<String, String> params) {

        Dialog dialog = new Dialog(MatchChatActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Apis.getAPIService().SendMessage(params).enqueue(new Callback<SendMessageModel>() {
            @Override
            public void onResponse(Call<SendMessageModel> call, Response<SendMessageModel> response) {
                dialog.cancel();
                SendMessageModel sendMessageModel = response.body();
                if (sendMessageModel != null) {
                    if (sendMessageModel.getApi_status().equals("200")) {
                        messageET.setText("");
                        Map<String, String> params = new HashMap<>();
                        params.put("server_key", "YOUR_SERVER_KEY");
                        params.put("user_id", mUserId);
                        params.put("friend_id", getIntent().getStringExtra("friendId"));

                        // After a successful send the full list is refetched and the adapter is
                        // reattached.
                        getMessageRefresh(params);


                    }
                }
            }

            @Override
            public void onFailure(Call<SendMessageModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());
            }
        });

    }

    public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
            View inflater = LayoutInflater.from(MatchChatActivity.this).inflate(R.layout.item_chat, viewgroup, false);
            return new MyViewHolder(inflater);
        }

        @Override
        public void onBindViewHolder(ChatAdapter.MyViewHolder holder, int position) {

            Log.d("asdfas", Apis.BASE_IMAGE_URL + messagelist.get(position).getMessage());


            // Rows sent by the current user use the llto layouts; every other sender uses llfrom.
            // Both outer layouts are set every time because recycled holders keep the visibility
            // of the previous row.
            if (messagelist.get(position).getUser_from().equals(mUserId)){
                holder.llto.setVisibility(View.VISIBLE);
                holder.llfrom.setVisibility(View.GONE);



                // Any message_type other than "text" is treated as an image. The message field
                // then holds a path that is appended to BASE_IMAGE_URL.
                if (messagelist.get(position).getMessage_type().equals("text")){
                    holder.llmyImageMessage.setVisibility(View.GONE);
                    holder.llmyTextMessage.setVisibility(View.VISIBLE);

                    holder.mymessageTxt.setText(messagelist.get(position).getMessage());

                    TimeAgo2 timeAgo = new TimeAgo2();
                    String finalTime = timeAgo.covertTimeToText(messagelist.get(position).getCreated_at());

                    holder.mymessageTime.setText(finalTime);

                }else{

                    holder.llmyImageMessage.setVisibility(View.VISIBLE);
                    holder.llmyTextMessage.setVisibility(View.GONE);

                    TimeAgo2 timeAgo = new TimeAgo2();
                    String finalTime = timeAgo.covertTimeToText(messagelist.get(position).getCreated_at());

                    holder.mymessageImageTime.setText(finalTime);

                    // Load failures fall back to the launcher icon through the error drawable. The
                    // catch only covers exceptions thrown while the request is being set up.
                    try {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher_round)
                                .error(R.mipmap.ic_launcher_round);
                        Glide.with(MatchChatActivity.this).load(Apis.BASE_IMAGE_URL + messagelist.get(position).getMessage()).apply(requestOptions).into(holder.myivImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    holder.myivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showdialog(Apis.BASE_IMAGE_URL + messagelist.get(position).getMessage());
                        }
                    });
                }

            }else{
                holder.llto.setVisibility(View.GONE);
                holder.llfrom.setVisibility(View.VISIBLE);

                if (messagelist.get(position).getMessage_type().equals("text")){
                    holder.llfromTextMessage.setVisibility(View.VISIBLE);
                    holder.llfromImageMessage.setVisibility(View.GONE);

                    holder.frommessageTxt.setText(messagelist.get(position).getMessage());

                    TimeAgo2 timeAgo = new TimeAgo2();
                    String finalTime = timeAgo.covertTimeToText(messagelist.get(position).getCreated_at());

                    holder.frommessageTime.setText(finalTime);
                }else{

                    holder.llfromTextMessage.setVisibility(View.GONE);
                    holder.llfromImageMessage.setVisibility(View.VISIBLE);

                    TimeAgo2 timeAgo = new TimeAgo2();
                    String finalTime = timeAgo.covertTimeToText(messagelist.get(position).getCreated_at());

                    holder.frommessageImageTime.setText(finalTime);

                    try {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher_round)
                                .error(R.mipmap.ic_launcher_round);
                        Glide.with(MatchChatActivity.this).load(Apis.BASE_IMAGE_URL + messagelist.get(position).getMessage()).apply(requestOptions).into(holder.ivfromImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // This listener is attached for received text rows too; in those rows the image
                // view is hidden inside a gone layout.
                holder.ivfromImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showdialog(Apis.BASE_IMAGE_URL + messagelist.get(position).getMessage());
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return messagelist.size();
        }

        /**
         * Ids equal positions, so a row's id changes whenever rows shift.
         */
        @Override
        public long getItemId(int rowId) {
            return rowId;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout llto;
            private final LinearLayout llmyTextMessage;
            private final TextView mymessageTxt;
            private final TextView mymessageTime;
            private final LinearLayout llmyImageMessage;
            private final ImageView myivImage;
            private final TextView mymessageImageTime;
            private final LinearLayout llfrom;
            private final LinearLayout llfromTextMessage;
            private final TextView frommessageTxt;
            private final TextView frommessageTime;
            private final LinearLayout llfromImageMessage;
            private final ImageView ivfromImage;
            private final TextView frommessageImageTime;

            public MyViewHolder(View itemView) {
                super(itemView);

                llto = itemView.findViewById(R.id.llto);
                llmyTextMessage = itemView.findViewById(R.id.llmyTextMessage);
                mymessageTxt = itemView.findViewById(R.id.mymessageTxt);
                mymessageTime = itemView.findViewById(R.id.mymessageTime);
                llmyImageMessage = itemView.findViewById(R.id.llmyImageMessage);
                myivImage = itemView.findViewById(R.id.myivImage);
                mymessageImageTime = itemView.findViewById(R.id.mymessageImageTime);
                llfrom = itemView.findViewById(R.id.llfrom);
                llfromTextMessage = itemView.findViewById(R.id.llfromTextMessage);
                frommessageTxt = itemView.findViewById(R.id.frommessageTxt);
                frommessageTime = itemView.findViewById(R.id.frommessageTime);
                llfromImageMessage = itemView.findViewById(R.id.llfromImageMessage);
                ivfromImage = itemView.findViewById(R.id.ivfromImage);
                frommessageImageTime = itemView.findViewById(R.id.frommessageImageTime);
            }
        }
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {

    }

    @Override
    public void loadImage(Uri imageUri, ImageView ivImage) {
        Glide.with(MatchChatActivity.this).load(imageUri).into(ivImage);
    }

    @Override
    public void onMultiImageSelected(List<Uri> uriList, String tag) {
        // The Uri goes through a String and back; the resolved file path is then sent as the
        // "message" value.
        Log.d("qwerty", getRealPathFromURI(""+uriList.get(0)));
        Map<String, String> params = new HashMap<>();
        params.put("server_key", "YOUR_SERVER_KEY");
        params.put("user_id", mUserId);
        params.put("friend_id", getIntent().getStringExtra("friendId"));
        params.put("message_type", "image");
        params.put("message", getRealPathFromURI(""+uriList.get(0)));

        SendMessageMultipart(params);
    }

    /**
     * If the resolver returns no cursor, the Uri's own path is used. Otherwise the DATA column of
     * the first row is returned, or a copy of the stream when the provider has no such column.
     */
    private String getRealPathFromURI(String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // Without a DATA column (a file provider, say) the picked stream is copied to a file.
            return idx >= 0 ? cursor.getString(idx) : FileUtil.getRealPathFromURI(this, uri);
        }
    }

    private void SendMessageMultipart(Map<String, String> params) {
        Dialog dialog = new Dialog(MatchChatActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The file is built from the resolved path before the empty check below, so a null
        // "message" value would throw here.
        file = new File(params.get("message"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

        // requireNonNull makes each text field mandatory. A missing user_id or friend_id throws
        // NullPointerException while the loader dialog is still showing.
        MultipartBody.Part body1 = MultipartBody.Part.createFormData(
                "server_key", Objects.requireNonNull(params.get("server_key")));
        MultipartBody.Part body2 = MultipartBody.Part.createFormData(
                "user_id", Objects.requireNonNull(params.get("user_id")));
        MultipartBody.Part body3 = MultipartBody.Part.createFormData(
                "friend_id", Objects.requireNonNull(params.get("friend_id")));
        MultipartBody.Part body4 = MultipartBody.Part.createFormData(
                "message_type", Objects.requireNonNull(params.get("message_type")));

        Log.d("adsfasdf", params.get("message")+"___");

        // A non-empty path is sent as a file part named after the file. Otherwise "message" goes
        // as an empty text field.
        MultipartBody.Part body5 = (params.get("message") != null && !params.get("message").isEmpty()) ?
                MultipartBody.Part.createFormData("message", file.getName(), requestFile) :
                MultipartBody.Part.createFormData("message", "");

        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), file.getName());


                Apis.getAPIService().SendMessageImage(body1,body2,body3,body4,body5).enqueue(new Callback<CreateUserProfileModel>() {
            @Override
            public void onResponse(Call<CreateUserProfileModel> call, Response<CreateUserProfileModel> response) {
                dialog.dismiss();
                CreateUserProfileModel createUserProfileModel = response.body();

                // The upload response is read only for api_status. On "200" the whole conversation
                // is fetched again rather than appending the new image locally.
                if (createUserProfileModel != null && createUserProfileModel.getApi_status().equals("200")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("server_key", "YOUR_SERVER_KEY");
                    params.put("user_id", mUserId);
                    params.put("friend_id", getIntent().getStringExtra("friendId"));

                    getMessageRefresh(params);

                }

            }

            @Override
            public void onFailure(Call<CreateUserProfileModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("response", "vv" + t.getMessage());
            }
        });


    }

    /** Rotation destroys the screen without finishing it: its pending poll goes with it. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(myRunnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the pending poll when leaving with the back key.
        handler.removeCallbacks(myRunnable);
        finish();
    }

    public void showdialog(String imageUrl) {
        // The dialog is not cancelable, so the back key and outside taps do not close it; only
        // ivclose dismisses it.
        Dialog dialog = new Dialog(MatchChatActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_imagezoom);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        ImageView ivzoom = dialog.findViewById(R.id.ivzoom);
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);
            Glide.with(this).load(imageUrl).apply(requestOptions).into(ivzoom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public class TimeAgo2 {
        /**
         * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Returns null if parsing
         * fails.
         */
        public String covertTimeToText(String dataDate) {

            String convTime = null;

            String suffix = "Ago";

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date pasTime = dateFormat.parse(dataDate);

                Date nowTime = new Date();

                long dateDiff = nowTime.getTime() - pasTime.getTime();

                // Each unit is truncated, not rounded. For example, 119 seconds is 1 minute and 2
                // hours 59 minutes is 2 hours. A future timestamp gives a negative count such as
                // "-5 Seconds Ago", because it passes the first check.
                long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
                long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
                long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
                long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

                if (second < 60) {
                    convTime = second + " " + "Seconds" + " " + suffix;
                } else if (minute < 60) {
                    convTime = minute + " " + "Minutes" + " " + suffix;
                } else if (hour < 24) {
                    convTime = hour + " " + "Hours" + " " + suffix;
                } else if (day >= 7) {
                    if (day > 360) {
                        convTime = (day / 360) + " " + "Years" + " " + suffix;
                    } else if (day > 30) {
                        convTime = (day / 30) + " " + "Months" + " " + suffix;
                    } else {
                        convTime = (day / 7) + " " + "Week" + " " + suffix;
                    }
                } else if (day < 7) {
                    convTime = day + " " + "Days" + " " + suffix;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("ConvTimeE", e.getMessage());
            }

            return convTime;
        }
    }
}
