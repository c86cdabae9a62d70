/*
 * Feeds chat messages to a RecyclerView; new messages are inserted at index 0 and the list is
 * scrolled to position 0 after a short delay. Each row's type comes from comparing the message
 * sender id with the stored user_id preference, which picks between two holder classes whose bind
 * methods both pass their views into bindCommonData. That method shows one of the text, image,
 * video or audio panels from the message's text, local media Uri or remote media URL and attaches
 * tap handlers. Image taps go to ChatActivity.showPreview, while video and audio taps go through
 * getVideoData to PlayVideoActivity.
 */
package com.raltevo.Adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltevo.Activities.ChatModule.ChatActivity;
import com.raltevo.Activities.ChatModule.ChatActivityHelper;
import com.raltevo.Activities.PlayVideoActivity;
import com.raltevo.R;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.ChatMessagesResponse;

import java.util.ArrayList;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the content resolver, Glide and starting activities; image taps cast it to
     * ChatActivity, so it must be one.
     */
    Activity mActivity;
    /**
     * The two view-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static int ITEM_TYPE_MESSAGE_ME = 0;
    public static int ITEM_TYPE_MESSAGE_OTHER = 1;
    /**
     * Backing list, also exposed through getList; callers that change it directly must notify the
     * adapter themselves.
     */
    public ArrayList<ChatMessagesResponse.Message> mList;

    /**
     * Only its mRecyclerView is used, as the target of the delayed scroll.
     */
    private ChatActivityHelper chatActivityHelper;


    public ChatAdapter(Activity mActivity,ChatActivityHelper chatActivityHelper) {
        this.mActivity = mActivity;
        mList = new ArrayList<>();
        this.chatActivityHelper = chatActivityHelper;
    }

    /**
     * On the first call with an empty list the caller's list object itself is adopted, without
     * notifying or scrolling, so later changes to that list show here; later calls append to the
     * end and then rebind all rows.
     */
    public void addData(ArrayList<ChatMessagesResponse.Message> mList) {
        if (this.mList.isEmpty()) {
            this.mList = mList;
        }else {
            this.mList.addAll(mList);
            notifyDataSetChanged();
            scrollToZeroPos();
        }

    }

    public void updateItem(ChatMessagesResponse.Message model){
        // Inserting at index 0 shifts every existing row down by one, e.g. the old row 0 becomes
        // row 1, so all rows are rebound.
        this.mList.add(0,model);
        notifyDataSetChanged();
        scrollToZeroPos();
    }

    private void scrollToZeroPos(){
        // new Handler() attaches to the calling thread's Looper, so this must be called from a
        // thread that has one; the scroll runs 200 ms later on that thread.
        new Handler().postDelayed(() -> {
            chatActivityHelper.mRecyclerView.scrollToPosition(0);
        },200);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_MESSAGE_ME) {
            View v = inflater.inflate(R.layout.item_chat_message_me, parent, false);
            viewHolder = new ViewHolderMessageMe(v);
            // Each holder is marked non-recyclable, so the RecyclerView does not hand it to
            // another row through its shared pool.
            viewHolder.setIsRecyclable(false);
        } else {
            View v = inflater.inflate(R.layout.item_chat_message_other, parent, false);
            viewHolder = new ViewHolderOther(v);
            viewHolder.setIsRecyclable(false);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ViewHolderMessageMe is a subclass of ViewHolderOther, so the view type, not an
        // instanceof test, decides which bind method runs.
        if (holder.getItemViewType() == ITEM_TYPE_MESSAGE_ME) {

            ViewHolderMessageMe fractionVh = (ViewHolderMessageMe) holder;
            fractionVh.bindMeView(holder.getAdapterPosition());
        } else if (holder.getItemViewType() == ITEM_TYPE_MESSAGE_OTHER) {
            ViewHolderOther postVH = (ViewHolderOther) holder;
            postVH.bindView(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Read on every call. Type 0 means the sender id equals this stored id; any other value,
        // including a null preference, gives type 1. getFromId() must be non-null or equals
        // throws.
        String userId = Preference.getInstance().getPreferenceString("user_id");
        if (mList.get(position).getFromId().equals(userId)) {
            return ITEM_TYPE_MESSAGE_ME;
        } else {
            return ITEM_TYPE_MESSAGE_OTHER;
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Row holder for messages from other users, and the base of the own-message holder. Fields are
     * package-private so the binding class in this package can assign them.
     */
    public class ViewHolderOther extends RecyclerView.ViewHolder {


        @BindView(R.id.messageTxt)
        TextView messageTxt;
        @BindView(R.id.messageTime)
        TextView messageTime;
        @BindView(R.id.llTextMessage)
        LinearLayout llTextMessage;
        @BindView(R.id.llImageMessage)
        LinearLayout llImageMessage;
        @BindView(R.id.llVideoMessage)
        LinearLayout llVideoMessage;
        @BindView(R.id.messageImageTime)
        TextView messageImageTime;
        @BindView(R.id.messageVideoTime)
        TextView messageVideoTime;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivVideoThumb)
        ImageView ivVideoThumb;
        @BindView(R.id.llAudioMessage)
        LinearLayout llAudioMessage;
        @BindView(R.id.messageAudioTime)
        TextView messageAudioTime;
        @BindView(R.id.ivPlayAudio)
        ImageView ivPlayAudio;
        @BindView(R.id.seekbar)
        SeekBar seekbar;
        @BindView(R.id.textView)
        TextView seekbarHint;


        public ViewHolderOther(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The seek bar is disabled in both holders, and nothing in this adapter enables or
            // moves it.
            seekbar.setEnabled(false);
        }

        void bindView(int pos) {

            // Hands this holder's own fields to the shared binder.
            bindCommonData(pos, messageTxt,messageTime,messageImageTime,messageVideoTime,messageAudioTime,llImageMessage,llTextMessage,llVideoMessage,llAudioMessage,ivImage,ivVideoThumb,ivPlayAudio);
        }
    }

    /**
     * Redeclares every field with the same id, hiding the parent's; bindMeView passes these
     * fields, and both sets refer to the same views after binding.
     */
    public class ViewHolderMessageMe extends ViewHolderOther{

        @BindView(R.id.messageTxt)
        TextView messageTxt;
        @BindView(R.id.messageTime)
        TextView messageTime;
        @BindView(R.id.llTextMessage)
        LinearLayout llTextMessage;
        @BindView(R.id.llImageMessage)
        LinearLayout llImageMessage;
        @BindView(R.id.llVideoMessage)
        LinearLayout llVideoMessage;
        @BindView(R.id.messageImageTime)
        TextView messageImageTime;
        @BindView(R.id.messageVideoTime)
        TextView messageVideoTime;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivVideoThumb)
        ImageView ivVideoThumb;
        @BindView(R.id.llAudioMessage)
        LinearLayout llAudioMessage;
        @BindView(R.id.messageAudioTime)
        TextView messageAudioTime;
        @BindView(R.id.ivPlayAudio)
        ImageView ivPlayAudio;
        @BindView(R.id.seekbar)
        SeekBar seekbar;
        @BindView(R.id.textView)
        TextView seekbarHint;


        public ViewHolderMessageMe(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            seekbar.setEnabled(false);
        }

        void bindMeView(int position) {
            bindCommonData(position, messageTxt,messageTime,messageImageTime,messageVideoTime,messageAudioTime,llImageMessage,llTextMessage,llVideoMessage,llAudioMessage,ivImage,ivVideoThumb,ivPlayAudio);
        }

    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<ChatMessagesResponse.Message> getList() {
        return mList;
    }

    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = mActivity.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Order matters: non-empty text wins, then a local path, then remote media. A local path is
     * matched by MIME type, and a remote URL by a case-insensitive suffix. pos is captured in
     * the listeners. Every insert calls notifyDataSetChanged, which
     * rebinds all rows and keeps pos current.
     */
    private void bindCommonData(int pos,TextView messageTxt,TextView messageTime,TextView messageImageTime,TextView messageVideoTime,TextView messageAudioTime,LinearLayout llImageMessage,LinearLayout llTextMessage,LinearLayout llVideoMessage,LinearLayout llAudioMessage,ImageView ivImage,ImageView ivVideoThumb,ImageView ivPlayAudio){
        // This branch sets no panel visibility, so the text panel relies on the layout's defaults.
        if (!TextUtils.isEmpty(mList.get(pos).getText())) {
            Utils.showHtmlonTextView(messageTxt, mList.get(pos).getText());
            String time = mList.get(pos).getTime();
            // Shortens the unit, e.g. 5 minutes ago becomes 5 min ago; getTime() must be non-null.
            messageTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);
            Log.d("TextMsg", "" + pos);
        } else if (mList.get(pos).getLocalMediaPath() != null) {
            // A local path whose type cannot be resolved matches no branch.
            if ("image/jpeg".equalsIgnoreCase(getMimeType(mList.get(pos).getLocalMediaPath()))) {
                Log.d("LocalMediaMsg", "" + pos);
                llImageMessage.setVisibility(View.VISIBLE);
                llTextMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.GONE);
                String time = mList.get(pos).getTime();
                messageImageTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);
                Utils.loadGlideImage(mActivity,ivImage,mList.get(pos).getLocalMediaPath());
                // Reads mList at tap time through the captured pos, and the cast requires
                // mActivity to be a ChatActivity.
                llImageMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ChatActivity) mActivity).showPreview(String.valueOf(mList.get(pos).getLocalMediaPath()));
                    }
                });
            } else if ("video/mp4".equalsIgnoreCase(getMimeType(mList.get(pos).getLocalMediaPath()))) {
                llImageMessage.setVisibility(View.GONE);
                llTextMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.VISIBLE);
                String time = mList.get(pos).getTime();
                messageVideoTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);
                // Unlike the remote branch, the local thumbnail load has no placeholder.
                Glide.with(mActivity).load(mList.get(pos).getLocalMediaPath()).into(ivVideoThumb);
                ivVideoThumb.setOnClickListener(v -> getVideoData(pos));
            }else if ("audio/mpeg".equalsIgnoreCase(getMimeType(mList.get(pos).getLocalMediaPath())) || "audio/mp4".equalsIgnoreCase(getMimeType(mList.get(pos).getLocalMediaPath()))){
                llImageMessage.setVisibility(View.GONE);
                llTextMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.VISIBLE);
                String time = mList.get(pos).getTime();
                messageAudioTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);

                // Audio taps reuse getVideoData, so audio also opens in PlayVideoActivity.
                ivPlayAudio.setOnClickListener(v -> getVideoData(pos));
            }
        } else if (mList.get(pos).getMedia() != null && !TextUtils.isEmpty(mList.get(pos).getMedia())) {
            Log.d("RemoteMediaMsg", "" + pos);
            // Locale.ROOT keeps lower-casing independent of the device language; suffix tests mean
            // a URL with a query, such as a.jpg?x=1, matches none of the branches.
            String media = mList.get(pos).getMedia().toLowerCase(Locale.ROOT);
            if (media.endsWith(".jpg") || media.endsWith(".jpeg")
                    ||media.endsWith(".png")) {
                llImageMessage.setVisibility(View.VISIBLE);
                llTextMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.GONE);
                String time = mList.get(pos).getTime();
                messageImageTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);
                // The original, not lower-cased, URL is loaded.
                Utils.loadGlideImage(mActivity,ivImage,mList.get(pos).getMedia());

                llImageMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ChatActivity) mActivity).showPreview(mList.get(pos).getMedia());
                    }
                });
            } else if (media.endsWith(".mp4")) {
                llImageMessage.setVisibility(View.GONE);
                llTextMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.VISIBLE);
                String time = mList.get(pos).getTime();
                messageVideoTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);
                // A placeholder shows while the remote thumbnail loads.
                Glide.with(mActivity).load(mList.get(pos).getMedia()).placeholder(R.drawable.ic_placeholder_image).into(ivVideoThumb);

                ivVideoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVideoData(pos);
                    }
                });
            }
            else if (media.endsWith(".mp3") || media.endsWith(".m4a")){
                llImageMessage.setVisibility(View.GONE);
                llTextMessage.setVisibility(View.GONE);
                llVideoMessage.setVisibility(View.GONE);
                llAudioMessage.setVisibility(View.VISIBLE);
                String time = mList.get(pos).getTime();
                messageAudioTime.setText(time.contains("minutes")?time.replace("minutes","min"):time);

                ivPlayAudio.setOnClickListener(v -> getVideoData(pos));
            }

        }
    }


    /**
     * Prefers the local Uri, converted to text by concatenation; a null Uri, or one whose text is
     * empty, falls back to the remote media URL, which may itself be null.
     */
    void getVideoData(int position){

        if(mList.get(position).getLocalMediaPath()!=null && !TextUtils.isEmpty(""+mList.get(position).getLocalMediaPath())){
            String videoFile = ""+mList.get(position).getLocalMediaPath();
            playVideo(videoFile,"");
        }else{
            String videoFile = mList.get(position).getMedia();
            playVideo(videoFile,"");
        }
    }

    /**
     * _leId is always empty from this adapter. Null links and any link Utils.isEmpty rejects are
     * ignored, and any exception from starting the activity is printed and swallowed, leaving the
     * chat screen as it was.
     */
    private void playVideo(final String videoLink,String _leId) {
        try{
            if (videoLink!=null && !Utils.isEmpty(videoLink)){
                mActivity.startActivity(PlayVideoActivity.getPlayIntentData(mActivity,videoLink,_leId));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
