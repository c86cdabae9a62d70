package com.raltevo.Activities.CreatePostModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Adapter.PostUploadMediaAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.MediaType;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.TaggedUser;
import com.raltevo.modals.User;
import com.vansuita.pickimage.PickImageFragment;
import com.vansuita.pickimage.async.ModelMultiSelect;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import io.github.luckyandyzhang.mentionedittext.MentionEditText;

import java.io.File;
import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Call;

/**
 * Writes a new post (text, up to 10 photos, one video or one audio file, tagged friends) on the
 * own timeline, in a group ("Group_ID") or on a page ("PAGE_ID"); with IS_EDIT and the Post under
 * "POST_POS" it edits that post instead. One kind of media per post: picking another kind
 * replaces what was there.
 */
public class CreatePostActivity extends BaseActivity implements IPickResult {

    /**
     * Request codes matched in onActivityResult: the friend picker and the video/audio picker.
     */
    private static final int TAG_FRIENDS = 10001;
    private static final int PICK_FILE = 10002;
    private static final int MAX_IMAGES = 10;

    Activity mActivity;

    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.txtTagBtn)
    TextView txtTagBtn;
    @BindView(R.id.txtPhotoVideoBtn)
    TextView txtPhotoVideoBtn;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.etPostText)
    MentionEditText mentionEditText;
    @BindView(R.id.rvMediaToUpload)
    RecyclerView rvMediaToUpload;
    @BindView(R.id.llDropDown)
    LinearLayout llDropDown;
    @BindView(R.id.llSelectMedia)
    LinearLayout llSelectMedia;
    @BindView(R.id.rlVideoItem)
    View rlVideoItem;
    @BindView(R.id.rlaudioItem)
    View rlaudioItem;
    @BindView(R.id.ivVideoThumb)
    ImageView ivVideoThumb;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.bottomSheetExpandBtn)
    ImageView bottomSheetExpandBtn;

    private PostUploadMediaAdapter mAdapter;
    private ArrayList<MediaType> mMediaList = new ArrayList<>();
    /**
     * The single video or audio of the post. One from the server (edit) has a Uri but no path, so
     * nothing is uploaded for it.
     */
    private MediaType mVideo, mAudio;
    private ArrayList<User> mTaggedUsers = new ArrayList<>();
    /**
     * Server ids of the post's images removed while editing, and "1" once its video or audio is
     * removed or replaced.
     */
    private ArrayList<String> mRemovedIds = new ArrayList<>();
    private String mRemoveVideo = "0";
    /**
     * The kind asked for by the last video/audio pick, used when the picked file has no MIME type.
     */
    private String mPickKind = "video";
    private Post editPostResposne;
    private String mGroupId, mPageId;
    boolean isOpen = true;
    public long mLastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mGroupId = getIntent().getStringExtra("Group_ID");
        mPageId = getIntent().getStringExtra("PAGE_ID");
        initView();
        setEditPostData();
    }

    void initView() {
        etTitle.setText("Create Post");
        rvMediaToUpload.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new PostUploadMediaAdapter(mActivity, mediaType -> {
            mMediaList.remove(mediaType);
            if (!TextUtils.isEmpty(mediaType.getId()))
                mRemovedIds.add(mediaType.getId());
            showMedia();
        });
        rvMediaToUpload.setAdapter(mAdapter);
        // While the keyboard shows, the option sheet and the photo strip are hidden.
        KeyboardVisibilityEvent.setEventListener(mActivity, keyboardOpen -> {
            llDropDown.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);
            llSelectMedia.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);
            rvMediaToUpload.setVisibility(keyboardOpen || mMediaList.isEmpty() ? View.GONE : View.VISIBLE);
        });
        showMedia();
    }

    private void setEditPostData() {
        if (!getIntent().getBooleanExtra("IS_EDIT", false))
            return;
        editPostResposne = (Post) getIntent().getSerializableExtra("POST_POS");
        if (editPostResposne == null)
            return;
        etTitle.setText("Edit Post");
        tvPost.setText("SAVE");
        mGroupId = validId(editPostResposne.getGroupId());
        mPageId = validId(editPostResposne.getPageId());
        String text = editPostResposne.getPostText();
        if (text != null)
            Utils.showHtmlonTextView(mentionEditText, text.split("<span")[0]);

        if (editPostResposne.getTaggedUsers() != null) {
            for (TaggedUser taggedUser : editPostResposne.getTaggedUsers()) {
                User taggedFriend = new User();
                taggedFriend.setUserId(taggedUser.getUserId());
                taggedFriend.setSelected(true);
                mTaggedUsers.add(taggedFriend);
            }
            setTaggedFriends();
        }

        if (editPostResposne.getPost_images() != null) {
            for (PostImagesArray image : editPostResposne.getPost_images()) {
                if (image.getImage() == null || image.getImage().trim().length() < 10)
                    continue;
                MediaType object = new MediaType("image/*");
                object.setUri(Uri.parse(image.getImage()));
                object.setId(image.getId());
                mMediaList.add(object);
            }
        }

        String file = editPostResposne.getPostFileFull();
        if (!TextUtils.isEmpty(file)) {
            boolean isVideo = "video".equalsIgnoreCase(editPostResposne.getPostCustomType())
                    || kindOf(null, file).equals("video");
            MediaType object = new MediaType(isVideo ? "video/*" : "audio/*");
            object.setUri(Uri.parse(file));
            if (isVideo) {
                mVideo = object;
            } else {
                mAudio = object;
            }
        }
        showMedia();
    }

    /**
     * Page and group ids of "0" or empty mean "none", so they are not sent.
     */
    private static String validId(String id) {
        return TextUtils.isEmpty(id) || id.equals("0") ? null : id;
    }

    private void setTaggedFriends() {
        txtTagBtn.setText(mTaggedUsers.size() > 0 ? mTaggedUsers.size() + " Tags" : "Tag Friends");
    }

    @OnClick({R.id.tvPost, R.id.ivClose, R.id.bottomSheetExpandBtn, R.id.headerContainer,
            R.id.uploadPhotoVideoBtn, R.id.tagFriendBtn, R.id.iv_edit, R.id.iv_editaudio})
    public void onViewClicked(View view) {
        // A click within 1000 ms of the last accepted one is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.bottomSheetExpandBtn:
                isOpen = !isOpen;
                bottomSheetExpandBtn.setImageDrawable(ResUtils.getDrawable(isOpen ? R.drawable.ic_baseline_expand_more : R.drawable.ic_baseline_expand_less_));
                txtTagBtn.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                txtPhotoVideoBtn.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                break;
            case R.id.ivClose:
                handleBackPress();
                break;
            case R.id.uploadPhotoVideoBtn:
                openMediaPopup();
                break;
            case R.id.tagFriendBtn:
                String firstName = Preference.getInstance().getPreferenceString("first_name");
                String userId = Preference.getInstance().getPreferenceString("user_id");
                mActivity.startActivityForResult(FriendsActivity.getFriendActivityIntent(mActivity, userId,
                        1000, firstName == null ? "" : firstName, "", mTaggedUsers), TAG_FRIENDS);
                break;
            case R.id.iv_edit:
                removeVideoOrAudio(mVideo);
                mVideo = null;
                showMedia();
                break;
            case R.id.iv_editaudio:
                removeVideoOrAudio(mAudio);
                mAudio = null;
                showMedia();
                break;
            case R.id.tvPost:
                publishData();
                break;
        }
    }

    /**
     * Photos go through the image picker; a video or an audio file through the system picker.
     */
    void openMediaPopup() {
        PopupMenu popup = new PopupMenu(mActivity, llSelectMedia);
        popup.getMenu().add(Menu.NONE, 1, 1, "Photos");
        popup.getMenu().add(Menu.NONE, 2, 2, "Video");
        popup.getMenu().add(Menu.NONE, 3, 3, "Audio");
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                if (mMediaList.size() >= MAX_IMAGES) {
                    Utils.showToast("You can add up to " + MAX_IMAGES + " photos", mActivity);
                } else {
                    MediaHelper.openMultiImagePickGalleryCamera(this);
                }
            } else {
                mPickKind = item.getItemId() == 2 ? "video" : "audio";
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType(mPickKind + "/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(intent, PICK_FILE);
                } catch (ActivityNotFoundException e) {
                    Utils.showToast("No app found to pick a file", mActivity);
                }
            }
            return true;
        });
        popup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == TAG_FRIENDS) {
            ArrayList<User> result = (ArrayList<User>) data.getSerializableExtra("tagged_friends");
            mTaggedUsers = result != null ? result : new ArrayList<>();
            setTaggedFriends();
        } else if (requestCode == PICK_FILE && data.getData() != null) {
            try {
                String type = getContentResolver().getType(data.getData());
                if (type == null || !kindOf(type, null).equals(mPickKind))
                    type = mPickKind + "/*";
                File file = PickImageFragment.copyToCache(mActivity, data.getData());
                addMedia(Uri.fromFile(file), file.getAbsolutePath(), type);
                showMedia();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPickResult(PickResult r) {
        if (r.getError() != null) {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        if (r.getmUriList() != null && !r.getmUriList().isEmpty()) {
            for (ModelMultiSelect item : r.getmUriList())
                addMedia(item.getUri(), item.getPath(), getMimeType(item.getUri(), item.getPath()));
        } else if (r.getUri() != null) {
            addMedia(r.getUri(), r.getPath(), getMimeType(r.getUri(), r.getPath()));
        }
        showMedia();
    }

    /**
     * A video or audio replaces all other media; an image replaces a video or audio and is added
     * to the photos while there are fewer than 10 (extra ones are dropped).
     */
    void addMedia(Uri uri, String path, String type) {
        MediaType object = new MediaType(type);
        object.setUri(uri);
        object.setPath(path);
        String kind = kindOf(type, path);
        if (!kind.equals("image")) {
            clearImages();
            removeVideoOrAudio(mVideo);
            removeVideoOrAudio(mAudio);
            mVideo = kind.equals("video") ? object : null;
            mAudio = kind.equals("audio") ? object : null;
            return;
        }
        removeVideoOrAudio(mVideo);
        removeVideoOrAudio(mAudio);
        mVideo = null;
        mAudio = null;
        if (mMediaList.size() < MAX_IMAGES)
            mMediaList.add(object);
    }

    private void clearImages() {
        for (MediaType image : mMediaList) {
            if (!TextUtils.isEmpty(image.getId()))
                mRemovedIds.add(image.getId());
        }
        mMediaList.clear();
    }

    /**
     * Only the post's own video or audio (from the server, no local path) is reported as removed.
     */
    private void removeVideoOrAudio(MediaType media) {
        if (media != null && media.getPath() == null)
            mRemoveVideo = "1";
    }

    void showMedia() {
        mAdapter.setNewList(mMediaList);
        rvMediaToUpload.setVisibility(mMediaList.isEmpty() ? View.GONE : View.VISIBLE);
        rlVideoItem.setVisibility(mVideo == null ? View.GONE : View.VISIBLE);
        rlaudioItem.setVisibility(mAudio == null ? View.GONE : View.VISIBLE);
        if (mVideo != null) {
            String thumb = editPostResposne != null && mVideo.getPath() == null ? editPostResposne.getPostFileThumb() : null;
            if (!TextUtils.isEmpty(thumb))
                Utils.loadGlideImage(mActivity, ivVideoThumb, thumb);
            else
                Utils.loadGlideImage(mActivity, ivVideoThumb, mVideo.getUri());
        }
    }

    /**
     * "image", "video" or "audio", from the MIME type or else the file name's extension.
     */
    static String kindOf(String mimeType, String path) {
        if (mimeType != null && (mimeType.startsWith("video") || mimeType.startsWith("audio")))
            return mimeType.substring(0, 5);
        if (mimeType != null && mimeType.startsWith("image"))
            return "image";
        String name = path == null ? "" : path.toLowerCase();
        if (name.matches(".*\\.(mp4|3gp|mkv|webm|mov)$") || name.contains("/video"))
            return "video";
        if (name.matches(".*\\.(mp3|m4a|aac|wav|ogg|amr)$") || name.contains("/sounds"))
            return "audio";
        return "image";
    }

    public String getMimeType(Uri uri, String path) {
        String mimeType = null;
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = getContentResolver().getType(uri);
        } else if (uri != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return mimeType != null ? mimeType : kindOf(null, path) + "/*";
    }

    /**
     * Asks before leaving; only OK closes the screen.
     */
    private void handleBackPress() {
        final Dialog dialog = Utils.returnDialog(mActivity, R.layout.dialog_yes_np);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvDescription.setText("Do you want to discard this post?");
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            mActivity.finish();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    void publishData() {
        String text = mentionEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text) && mMediaList.isEmpty() && mVideo == null && mAudio == null) {
            Utils.showToast("Please write something or add a photo, video or audio", mActivity);
            return;
        }
        // Tagged friends' ids, comma separated.
        StringBuilder builder = new StringBuilder();
        for (User user : mTaggedUsers) {
            if (builder.length() > 0)
                builder.append(",");
            builder.append(user.getUserId());
        }
        String tags = builder.toString();
        Api api = new Api(mActivity);
        if (editPostResposne != null) {
            String postId = editPostResposne.getPostId();
            String removedIds = TextUtils.join(",", mRemovedIds);
            if (!mMediaList.isEmpty()) {
                api.editImagePost(mMediaList, text, tags, mGroupId, mPageId, "edit", postId, removedIds, mRemoveVideo, doneCallBack());
            } else if (mVideo != null) {
                api.editVideoPost(mVideo, text, tags, mGroupId, mPageId, "edit", postId, mRemoveVideo, removedIds, doneCallBack());
            } else if (mAudio != null) {
                api.editAudioPost(mAudio.getPath(), text, tags, mGroupId, mPageId, "edit", postId, mRemoveVideo, removedIds, doneCallBack());
            } else {
                api.setPostActionEdit(postId, "edit", text, mPageId, mGroupId, tags, removedIds, mRemoveVideo, doneCallBack());
            }
        } else if (!mMediaList.isEmpty()) {
            api.createPostWithImages(mMediaList, text, tags, mGroupId, mPageId, doneCallBack());
        } else if (mVideo != null) {
            api.createPostWithVideo(mVideo, text, tags, mGroupId, mPageId, doneCallBack());
        } else if (mAudio != null) {
            api.createPostWithAudio(mAudio.getPath(), text, tags, mGroupId, mPageId, doneCallBack());
        } else {
            api.cretePostWithoutMedia(text, tags, mGroupId, mPageId, doneCallBack());
        }
    }

    /**
     * Success flags the screens that list the post for a reload, then closes this one. Errors are
     * already shown by Api.
     */
    private <T> BaseCallBack<T> doneCallBack() {
        return new BaseCallBack<T>() {
            @Override
            public void onResponse(T response) {
                AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                AppController.getInstanceHelper().setRequireRefreshForMyProfileActivity(true);
                if (mPageId != null)
                    AppController.getInstanceHelper().setRequireRefreshForPageDetailActivity(true);
                if (mGroupId != null)
                    AppController.getInstanceHelper().setRequireRefreshForGroupDetailActivity(true);
                Utils.showToast(editPostResposne != null ? "Your post has been updated successfully"
                        : "Your post has been uploaded successfully", mActivity);
                setResult(RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onApiProgress(Call<?> call) {
            }

            @Override
            public void onError(String message) {
            }
        };
    }
}
