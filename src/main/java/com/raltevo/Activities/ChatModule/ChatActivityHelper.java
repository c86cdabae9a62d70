/*
 * Drives the chat screen's views for ChatActivity: the title from the chat_user_name extra, a
 * reversed RecyclerView backed by ChatAdapter, a header loader for message loads and a
 * media-upload loader. ChatActivity calls showLoader and onApiStart before a load, onApiData or
 * onApiError afterwards, and the addUpdate methods to insert a local bubble before each send. The
 * adapter's list decides what is visible: when it is empty a load shows the loader and a failed or
 * empty result shows No Data Found, and when it is not empty the list stays on screen.
 */
package com.raltevo.Activities.ChatModule;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.Adapter.ChatAdapter;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.ChatMessagesResponse;
import com.raltevo.modals.MediaType;

import java.util.ArrayList;

public class ChatActivityHelper {


    private ChatActivity mActivity;
    private ChatAdapter mAdapter;
    public RecyclerView mRecyclerView;
    private ProgressBar pbHeaderProgress, pbMediaUploadProgress;
    private Intent intent;
    private String chatUsername;
    private TextView etTitle, tvPleaseWait;

    public ChatActivityHelper(ChatActivity homeActivity, Intent intent) {
        this.mActivity = homeActivity;
        this.intent = intent;
        initView();
        initAdapter();
    }

    void initView() {
        etTitle = mActivity.findViewById(R.id.et_title);
        mRecyclerView = mActivity.findViewById(R.id.mRecyclerView);
        pbHeaderProgress = mActivity.findViewById(R.id.pbHeaderProgress);
        pbMediaUploadProgress = mActivity.findViewById(R.id.pbMediaUploadProgress);
        tvPleaseWait = mActivity.findViewById(R.id.tvPleaseWait);

        chatUsername = intent.getStringExtra("chat_user_name");
        Utils.showHtmlonTextView(etTitle, Utils.toTitleCase(chatUsername));
    }

    void initAdapter() {
        mAdapter = new ChatAdapter(mActivity, ChatActivityHelper.this);
        LinearLayoutManager lm = new LinearLayoutManager(mActivity);
        // The reversed layout puts position 0 at the bottom, so scrollToPosition(0) keeps the
        // bottom edge in view.
        lm.setReverseLayout(true);
        lm.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(0);
    }

    public void showAdapter() {
        mRecyclerView.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
    }

    public void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        Utils.showToast("No Data Found", mActivity);
    }


    /**
     * The loader appears only when nothing is shown yet, so existing messages stay visible during
     * a reload.
     */
    public void onApiStart() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showLoader();
            }
        } else {
            showNoData();
        }
    }

    /**
     * New messages are added and shown. An empty reply toasts No Data Found only if the list is
     * also empty; otherwise the current list stays.
     */
    public void onApiData(ArrayList<ChatMessagesResponse.Message> messages) {
        if (mAdapter != null) {
            if (messages != null && messages.size() != 0) {
                addDataToAdapter(messages);
                showAdapter();
            } else {
                if (mAdapter.mList.isEmpty()) {
                    showNoData();
                } else {
                    showAdapter();
                }
            }
        } else {
            showNoData();
        }
    }

    /**
     * Same rule on failure: the No Data toast shows only when nothing is listed yet.
     */
    public void onApiError() {
        if (mAdapter != null) {
            if (mAdapter.mList.isEmpty()) {
                showNoData();
            } else {
                showAdapter();
            }
        } else {
            showNoData();
        }
    }


    void addDataToAdapter(ArrayList<ChatMessagesResponse.Message> messages) {
        if (mAdapter != null) {
            mAdapter.addData(messages);
            showAdapter();
        } else {
            showNoData();
        }
    }

    public void clearAdapter() {
        if (mAdapter != null) {
            mAdapter.mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addUpdateAdapterTextMessage(String text, String id) {
        // With an empty list the RecyclerView may still be hidden by showLoader or showNoData, so
        // it is shown first.
        if (mAdapter.getList().size() == 0) {
            showAdapter();
        }
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        ChatMessagesResponse.Message message = new ChatMessagesResponse.Message();
        message.setText(text);
        // The local bubble is stamped "Just now", and its sender is the logged-in user id read
        // from Preference.
        message.setTime("Just now");
        message.setFromId(user_id);
        mAdapter.updateItem(message);
    }

    public void addUpdateAdapterMediaMessage(MediaType mediaUri, String id) {
        if (mAdapter.getList().size() == 0) {
            showAdapter();
        }
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        ChatMessagesResponse.Message message = new ChatMessagesResponse.Message();
        // Media bubbles carry the local URI and no text.
        message.setLocalMediaPath(mediaUri.getUri());
        message.setTime("Just now");
        message.setFromId(user_id);
        mAdapter.updateItem(message);
    }

    /**
     * Shown from sendMessage's onApiProgress and hidden on either its response or its error.
     */
    public void showMediaLoader() {
        pbMediaUploadProgress.setVisibility(View.VISIBLE);
        tvPleaseWait.setVisibility(View.VISIBLE);
    }

    public void hideMediaLoader() {
        pbMediaUploadProgress.setVisibility(View.GONE);
        tvPleaseWait.setVisibility(View.GONE);
    }
}
