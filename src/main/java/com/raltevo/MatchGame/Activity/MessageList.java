/*
 * Shows the signed-in user's matches or conversations in one RecyclerView, switching between them
 * with two tabs and an optional search box. The mode field tag ("1" for the friend list, "2" for
 * the chat list) decides whether the tab, search and clear actions call getFriendList or
 * getChatUserList. Each request carries the stored user_id and a server key, plus a search term
 * when searching. On a successful response the matching list field is refilled, the empty-state
 * image toggled and a fresh adapter of the matching kind installed, so the recycler shows the list
 * from the last successful response. Rows open MatchChatActivity with the other person's id and
 * first name, and chat rows also show a relative time built by TimeAgo2.
 */
package com.raltevo.MatchGame.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cometchat.pro.core.UsersRequest;
import com.cometchat.pro.models.User;
import com.cometchat.pro.uikit.ui_components.shared.cometchatUsers.CometChatUsers;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.ChatListModel;
import com.raltevo.MatchGame.Model.FriendListModel;
import com.raltevo.MatchGame.Model.Spot;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageList extends AppCompatActivity {
    RecyclerView recycler_view_Invitations;
    CometChatUsers cometchatUserList;
    ImageView ivback,ivnodata;
    EditText searchboxET;
    ImageView ivsearchbox,seachbtn;
    LinearLayout llsearchbox;
    TextView tvallmatch,tvchat;
    View tvtvreceived,tvtvsent;
    UsersRequest usersRequest;
    List<Spot> spots = new ArrayList<>();
    ObservableArrayList<User> observableArrayList = new ObservableArrayList<>();
    /**
     * Backing data for ChatListAdapter; it is replaced in place only when a chat response reports
     * api_status "200".
     */
    List<ChatListModel.Data> chatlist = new ArrayList<>();
    /**
     * friendlist backs FriendListAdapter the same way; tag starts at "1", so the screen opens in
     * friend-list mode to match the request made at the end of initView.
     */
    List<FriendListModel.Data> friendlist = new ArrayList<>();    String tag="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);

        // All view lookup, listener wiring and the first request happen in initView, which must
        // run after setContentView so findViewById can find the layout's views.
        initView();

    }

    /**
     * Looks up views, wires the back, search, toggle and tab listeners, then loads the friend list
     * once as the initial content.
     */
    public void initView(){
        recycler_view_Invitations = findViewById(R.id.recycler_view_Invitations);
        ivback = findViewById(R.id.ivback);
        ivnodata = findViewById(R.id.ivnodata);

        ivsearchbox = findViewById(R.id.ivsearchbox);
        llsearchbox = findViewById(R.id.llsearchbox);
        searchboxET = findViewById(R.id.searchboxET);
        seachbtn= findViewById(R.id.seachbtn);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchboxET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reload the unfiltered list once the search box is cleared
                if(charSequence.length()==0){


                    // Clearing the box repeats the request for the current mode without a search
                    // parameter; for example, after searching chats (tag "2") the full chat list
                    // comes back.
                    if(tag.equals("1")){

                        String id = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> params = new HashMap<>();
                        params.put("server_key", "YOUR_SERVER_KEY");
                        params.put("user_id", id);
                        getFriendList(params);
                    } else {

                        String id = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> params = new HashMap<>();
                        params.put("server_key", "YOUR_SERVER_KEY");
                        params.put("user_id", id);
                        getChatUserList(params);
                    }
                }



            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        seachbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An empty box sends nothing here; the unfiltered list is reloaded by the text
                // watcher instead.
                if(!searchboxET.getText().toString().isEmpty()) {
                    if(tag.equals("1")){

                        String id = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> params = new HashMap<>();
                        params.put("server_key", "YOUR_SERVER_KEY");
                        params.put("user_id", id);
                        // The search text is added to the same params as the plain request, so the
                        // same endpoint is called with one extra key.
                        params.put("search", searchboxET.getText().toString());
                        getFriendList(params);
                    } else {

                        String id = Preference.getInstance().getPreferenceString("user_id");
                        Map<String, String> params = new HashMap<>();
                        params.put("server_key", "YOUR_SERVER_KEY");
                        params.put("search", searchboxET.getText().toString());
                        params.put("user_id", id);
                        getChatUserList(params);
                    }
                }
            }
        });
        ivsearchbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the search row's visibility changes; its text and the results on screen are
                // left as they are.
                if(llsearchbox.getVisibility()== View.VISIBLE){
                    llsearchbox.setVisibility(View.GONE);
                }else{
                    llsearchbox.setVisibility(View.VISIBLE);
                }
            }
        });

        tvtvsent= findViewById(R.id.tvtvsent);
        tvtvreceived= findViewById(R.id.tvtvreceived);
        tvallmatch= findViewById(R.id.tvallmatch);
        tvchat= findViewById(R.id.tvchat);
        tvchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is updated before loading, so later searches and clears go to
                // getChatUserList; the two indicator views swap visibility to mark the active tab.
                tag="2";

                tvtvsent.setVisibility(View.VISIBLE);

                tvtvreceived.setVisibility(View.GONE);
                String id = Preference.getInstance().getPreferenceString("user_id");
                Map<String, String> params = new HashMap<>();
                params.put("server_key", "YOUR_SERVER_KEY");
                params.put("user_id", id);

                getChatUserList(params);

            }
        });

        tvallmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to friend-list mode, mirroring the chats tab with the indicators reversed.
                tag="1";

                tvtvsent.setVisibility(View.GONE);

                tvtvreceived.setVisibility(View.VISIBLE);

                String id = Preference.getInstance().getPreferenceString("user_id");
                Map<String, String> params = new HashMap<>();
                params.put("server_key", "YOUR_SERVER_KEY");
                params.put("user_id", id);
                getFriendList(params);

            }
        });


        // Initial load, consistent with the default tag of "1".
        String id = Preference.getInstance().getPreferenceString("user_id");
        Map<String, String> params = new HashMap<>();
        params.put("server_key", "YOUR_SERVER_KEY");
        params.put("user_id", id);
        getFriendList(params);

    }
    /**
     * Fetches conversations while a modal loading dialog is shown; the dialog is cancelled in both
     * the response and failure callbacks, so each outcome dismisses it.
     */
    public void getChatUserList(Map<String, String> params) {
        final Dialog dialog = new Dialog(MessageList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks on
        // the main thread, so views are touched directly inside them.
        Apis.getAPIService().getChatuser(params).enqueue(new Callback<ChatListModel>() {
            @Override
            public void onResponse(Call<ChatListModel> call, Response<ChatListModel> response) {
                dialog.cancel();

                ChatListModel courseModel = response.body();

                // A null body (for example on a non-2xx HTTP status) or an api_status other than
                // "200" leaves the previous list and adapter on screen.
                if(courseModel!=null)
                {

                    if (courseModel.getApi_status().equals("200")) {
                        // Clearing before addAll replaces rather than appends; with zero entries
                        // the no-data image is shown and the recycler hidden.
                        chatlist.clear();
                        chatlist.addAll(courseModel.getData());
                        if (chatlist.size() > 0) {
                            ivnodata.setVisibility(View.GONE);
                            recycler_view_Invitations.setVisibility(View.VISIBLE);
                        } else {
                            ivnodata.setVisibility(View.VISIBLE);
                            recycler_view_Invitations.setVisibility(View.GONE);
                        }
                        // A new adapter is set each time because the same RecyclerView also hosts
                        // FriendListAdapter, depending on which request finished last.
                        recycler_view_Invitations.setAdapter(new ChatListAdapter());
                    }


                }



            }

            @Override
            public void onFailure(Call<ChatListModel> call, Throwable t) {
                dialog.cancel();
                // On network or parsing failure only a log line is written; the current list stays
                // as it was.
                Log.d("response", "gh" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as getChatUserList, but fills friendlist and installs FriendListAdapter.
     */
    public void getFriendList(Map<String, String> params) {
        final Dialog dialog = new Dialog(MessageList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Apis.getAPIService().getFriendList(params).enqueue(new Callback<FriendListModel>() {
            @Override
            public void onResponse(Call<FriendListModel> call, Response<FriendListModel> response) {
                dialog.cancel();

                FriendListModel courseModel = response.body();

                if(courseModel!=null)
                {

                    // Same acceptance rule: only a non-null body whose api_status is "200"
                    // replaces friendlist.
                    if (courseModel.getApi_status().equals("200")) {
                        friendlist.clear();
                        friendlist.addAll(courseModel.getData());
                        if (friendlist.size() > 0) {
                            ivnodata.setVisibility(View.GONE);
                            recycler_view_Invitations.setVisibility(View.VISIBLE);
                        } else {
                            ivnodata.setVisibility(View.VISIBLE);
                            recycler_view_Invitations.setVisibility(View.GONE);
                        }
                        recycler_view_Invitations.setAdapter(new FriendListAdapter());
                    }


                }



            }

            @Override
            public void onFailure(Call<FriendListModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());
            }
        });
    }

     /**
      * Holds no state; chat rows create a new instance for each bind just to call
      * covertTimeToText.
      */
     public class TimeAgo2 {

        /**
         * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into an English "N unit Ago" string by measuring
         * the gap to the current time, with the text parsed in the device's default time zone;
         * returns null when the text does not parse.
         */
        @SuppressLint("SuspiciousIndentation")
        public String covertTimeToText(String dataDate) {

            String convTime = null;

            String suffix = "Ago";

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date pastDate = dateFormat.parse(dataDate);
                Date nowDate = new Date();

                // The difference is in milliseconds and each unit below is truncated; for example
                // 90,000 ms gives 90 seconds, 1 minute, 0 hours and 0 days.
                long dateDiff = nowDate.getTime() - pastDate.getTime();

                long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
                long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
                long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
                long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

                // Checks run from the smallest unit up and the first unit still under its limit
                // wins, so 90 seconds gives "1 Minutes Ago" and 5 hours gives "5 Hours Ago".
                if (second < 60) {
                    convTime = second + " Seconds " + suffix;
                } else if (minute < 60) {
                    convTime = minute + " Minutes " + suffix;
                } else if (hour < 24) {
                    convTime = hour + " Hours " + suffix;
                } else if (day >= 7) {
                    if (day > 360) {
                        convTime = (day / 360) + " Years " + suffix;
                    } else if (day > 30) {
                        convTime = (day / 30) + " Months " + suffix;
                    } else {
                        convTime = (day / 7) + " Week " + suffix;
                    }

                } else if (day < 7) {
                    convTime = day + " Days " + suffix;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("ConvTimeE", e.getMessage());
            }

            // convTime is still null here if parsing failed.
            return convTime;
        }
      }

    /**
     * Reads the outer friendlist at bind time, so refilling that list and installing a new adapter
     * is what refreshes the rows.
     */
    public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.MyViewHolder>
    {

        @Override
        public @NotNull MyViewHolder onCreateViewHolder(final @NotNull ViewGroup parent, int viewType) {
            // Both adapters inflate the same row layout; friend rows fill only the name and the
            // photo.
            View view = LayoutInflater.from(MessageList.this).inflate(R.layout.item_chat_user_match_listing, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final @NonNull FriendListAdapter.MyViewHolder holder, int position)
        {
            holder.usernameTxt.setText(friendlist.get(position).getFirst_name());

            try {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.mipmap.ic_launcher_round);

                // The stored image path is appended to the API image base URL; the launcher icon
                // is shown while loading and if loading fails.
                Glide.with(MessageList.this).load(Apis.BASE_IMAGE_URL +friendlist.get(position).getImage())
                        .apply(requestOptions)
                        .into(holder.profile_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the chat screen with this friend's user_id as friendId and their first
                    // name as name.
                    startActivity(new Intent(MessageList.this, MatchChatActivity.class).putExtra("friendId",friendlist.get(position).getUser_id()).
                            putExtra("name",friendlist.get(position).getFirst_name()));
                }
            });


        }


        @Override
        public int getItemCount() {

            return friendlist.size();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * Looks up the row's views once per inflated row, so binds only set values.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView usernameTxt,lastMessageTxt,timetxt;
            private final ImageView profile_image;

            public MyViewHolder(@NonNull final View itemView) {
                super(itemView);
                profile_image = itemView.findViewById(R.id.profile_image);
                usernameTxt = itemView.findViewById(R.id.usernameTxt);
                lastMessageTxt = itemView.findViewById(R.id.lastMessageTxt);
                timetxt = itemView.findViewById(R.id.timetxt);
            }
        }
    }


    /**
     * Renders chatlist; each row is a conversation showing whichever participant is not the
     * signed-in user, with the last message and its relative time.
     */
    public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder>
    {


        @Override
        public @NotNull MyViewHolder onCreateViewHolder(final @NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MessageList.this).inflate(R.layout.item_chat_user_match_listing, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final @NonNull ChatListAdapter.MyViewHolder holder, int position)
        {
            // Read on every bind to tell which side of the conversation the current user is on.
            String mUserId = Preference.getInstance().getPreferenceString("user_id");

            // Show the other participant of the conversation
            if(chatlist.get(position).getUser_from().equals(mUserId)){

                // The current user is user_from, so the recipient's name and image (the user_to
                // fields) are shown.
                holder.usernameTxt.setText(chatlist.get(position).getUser_to_first_name());
                holder.lastMessageTxt.setText(chatlist.get(position).getMessage());

                // Relative time from updated_at via TimeAgo2; it is null if that value does not
                // match the expected format.
                String timeelaps=  new TimeAgo2().covertTimeToText(chatlist.get(position).getUpdated_at());


                holder.timetxt.setText(timeelaps);

                try {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round);

                    Glide.with(MessageList.this).load(Apis.BASE_IMAGE_URL + chatlist.get(position).getUser_to_image())
                            .apply(requestOptions)
                            .into(holder.profile_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else{

                // Otherwise the current user is the recipient, and the sender's user_from fields
                // describe the other participant.
                holder.usernameTxt.setText(chatlist.get(position).getUser_from_first_name());
                holder.lastMessageTxt.setText(chatlist.get(position).getMessage());

                String timeelaps=  new TimeAgo2().covertTimeToText(chatlist.get(position).getUpdated_at());

                Log.d("dfasdf",timeelaps+"___");
                holder.timetxt.setText(timeelaps);

                try {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round);

                    Glide.with(MessageList.this).load(Apis.BASE_IMAGE_URL +chatlist.get(position).getUser_from_image())
                            .apply(requestOptions)
                            .into(holder.profile_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same sender check as above, so the chat opens with the same person the row
                    // displays.
                    if(chatlist.get(position).getUser_from().equals(mUserId)){

                        startActivity(new Intent(MessageList.this, MatchChatActivity.class).putExtra("friendId",chatlist.get(position).getUser_to())
                                .putExtra("name",chatlist.get(position).getUser_to_first_name()));
                    }else{
                        startActivity(new Intent(MessageList.this, MatchChatActivity.class).putExtra("friendId",chatlist.get(position).getUser_from())
                                .putExtra("name",chatlist.get(position).getUser_from_first_name()));
                    }
                }
            });


        }


        @Override
        public int getItemCount() {

            return chatlist.size();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView usernameTxt,lastMessageTxt,timetxt;
            private final ImageView profile_image;

            public MyViewHolder(@NonNull final View itemView) {
                super(itemView);
                profile_image = itemView.findViewById(R.id.profile_image);
                usernameTxt = itemView.findViewById(R.id.usernameTxt);
                lastMessageTxt = itemView.findViewById(R.id.lastMessageTxt);
                timetxt = itemView.findViewById(R.id.timetxt);
            }
        }
    }


}
