/*
 * Screen for creating a new photo album or editing an existing one. It keeps one list of MediaType
 * items. The picker callbacks append to that list, up to ten items, the horizontal adapter
 * displays it, and the adapter's remove callback deletes from it. When the post button is pressed,
 * the name and the list are checked and then sent to Api: as a create call, or as an edit call
 * when a Post arrived in the intent. Removed items that came from the server are remembered as a
 * comma-joined string for the edit call. Results come back through BaseCallBack and either finish
 * the screen or show an alert.
 */
package com.raltevo.Activities.AlbumModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Adapter.PostUploadMediaAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CreateAlbumResponse;
import com.raltevo.modals.CreatePostResponse;
import com.raltevo.modals.MediaType;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostImagesArray;
import com.vansuita.pickimage.async.ModelMultiSelect;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Call;

public class CreateAlbumActivity extends BaseActivity implements BaseCallBack<CreateAlbumResponse>, IPickResult {

    Activity mActivity;

    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.etPostText)
    EditText etPostText;
    @BindView(R.id.rvMediaToUpload)
    RecyclerView rvMediaToUpload;
    @BindView(R.id.llDropDown)
    LinearLayout llDropDown;
    @BindView(R.id.llSelectMedia)
    LinearLayout llSelectMedia;
    @BindView(R.id.rlVideoItem)
    RelativeLayout rlVideoItem;
    @BindView(R.id.ivVideoThumb)
    ImageView ivVideoThumb;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.bottomSheetExpandBtn)
    ImageView bottomSheetExpandBtn;
    @BindView(R.id.txtPhotoVideoBtn)
    TextView txtPhotoVideoBtn;

    private PostUploadMediaAdapter mAdapter;
    /**
     * Tracks whether the bottom sheet is expanded; it starts true, and each press of the expand
     * button flips it along with the matching open or close call.
     */
    boolean isOpen = true;
    private ArrayList<MediaType> mMediaList = new ArrayList<>();
    /**
     * Post being edited, read from the intent by setEditPostData; null means the screen creates a
     * new album, and the post button branches on it.
     */
    private Post editPostResposne;
    /**
     * Comma-prefixed list of server URLs removed while editing, e.g. removing two server images
     * gives ",url1,url2"; only updateAlbum sends it.
     */
    String mRemovedIds = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initView();
        // Must run after initView: it replaces the title that initView set and fills the adapter
        // that initView creates.
        setEditPostData();
    }

    /**
     * headerContainer is bound to this method but matches no case, so its clicks do nothing.
     */
    @OnClick({R.id.bottomSheetExpandBtn, R.id.ivClose, R.id.tvPost, R.id.uploadPhotoVideoBtn, R.id.headerContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomSheetExpandBtn:
                if (isOpen) {
                    closeBottomSheet();
                    isOpen = false;
                } else {
                    openBottomSheet();
                    isOpen = true;
                }

                break;
            case R.id.ivClose:
                handleBackPress();
                break;
            case R.id.tvPost:
                // Validation order: a blank name is rejected first, then an empty media list; only
                // then does an existing post route to the edit call instead of a create call.
                String postDescription = etPostText.getText().toString().trim();
                if (TextUtils.isEmpty(postDescription)) {
                    Utils.showToast("Enter Album Name", mActivity);
                    return;
                } else if (mMediaList == null || mMediaList.size() == 0) {
                    Utils.showToast("Please Select Album Image", mActivity);
                    return;
                } else if (editPostResposne != null) {
                    updateAlbum();

                } else {
                    if (mMediaList.size() > 0) {
                        Api api = new Api(mActivity);
                        api.crateAlbum(mMediaList, postDescription, this);
                    }
                }
                break;
            case R.id.uploadPhotoVideoBtn:
                MediaHelper.openMultiImagePickGalleryCamera(this);
                break;


        }
    }


    /**
     * Sets up the horizontal media strip; the adapter's callback removes the tapped item from the
     * shared list, records it for deletion if it came from the server, and redisplays the list.
     */
    void initView() {
        etTitle.setText("Create Album");
        rvMediaToUpload.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new PostUploadMediaAdapter(mActivity, mediaType -> {
            if (mMediaList != null) {
                mMediaList.remove(mediaType);
                setRemoveIds(mediaType);
                if (mAdapter != null)
                    mAdapter.setNewList(mMediaList);
            }
        });
        rvMediaToUpload.setAdapter(mAdapter);

        // This lambda's isOpen is the keyboard state and shadows the field, which stays untouched;
        // while the keyboard is showing, the dropdown, the media picker and the media strip are
        // hidden.
        KeyboardVisibilityEvent.setEventListener(mActivity, isOpen -> {
            llDropDown.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            llSelectMedia.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            rvMediaToUpload.setVisibility(isOpen ? View.GONE : View.VISIBLE);

        });
    }

    /**
     * Appends the item's URL to mRemovedIds only when the item has a non-empty id and its URL
     * starts with "http"; the URL is the path, or the Uri when the path is empty. Locally picked
     * items get no id here, so removing them records nothing.
     */
    void setRemoveIds(MediaType mediaType) {
        String url = mediaType.getPath() != null ? mediaType.getPath() : "";
        if (TextUtils.isEmpty(url) && mediaType.getUri() != null)
            url = mediaType.getUri() + "";
        try {
            if (mediaType.getId() != null && !TextUtils.isEmpty(mediaType.getId()) &&
                    url.startsWith("http")) {
                mRemovedIds += "," + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before leaving; only the OK button finishes the activity, and any
     * exception while building the dialog is printed while the screen stays open.
     */
    private void handleBackPress() {
        try {
            final Dialog dialog = Utils.returnDialog(mActivity, R.layout.dialog_yes_np);
            TextView tvDescription = dialog.findViewById(R.id.tvDescription);
            TextView tvOk = dialog.findViewById(R.id.tvOk);
            TextView tvCancel = dialog.findViewById(R.id.tvCancel);
            tvDescription.setText("Do you want to discard Changes?");
            tvOk.setOnClickListener(v -> {
                dialog.dismiss();
                mActivity.finish();
            });
            tvCancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Content URIs ask the ContentResolver; other URIs map their lowercased file extension through
     * MimeTypeMap. Either way the result is null when no type is known.
     */
    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    void openBottomSheet() {
        bottomSheetExpandBtn.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_baseline_expand_more));
        txtPhotoVideoBtn.setVisibility(View.VISIBLE);
    }

    void closeBottomSheet() {
        bottomSheetExpandBtn.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_baseline_expand_less_));
        txtPhotoVideoBtn.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(CreateAlbumResponse response) {
        // The create call succeeded, so showDialog takes its done branch and closes the screen.
        showDialog("Success!", "Your Album has been created successfully!", true);
    }

    @Override
    public void onApiProgress(Call<?> call) {

    }

    @Override
    public void onError(String exMessage) {
        showDialog("", exMessage, false);
    }

    /**
     * With isDone true no dialog appears: the home page and the album screen are flagged to
     * refresh, a toast is shown and the activity finishes. Otherwise an alert shows the message
     * and keeps the layout's default title when the given title is empty.
     */
    private void showDialog(String title, String message, boolean isDone) {
        if (isDone) {
            AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
            AppController.getInstanceHelper().setRequireRefreshForAlbumActivity(true);
            Utils.showToast("Your Album has been created successfully!",mActivity);
            mActivity.finish();
        } else {
            final Dialog dialog = Utils.returnDialog(mActivity, R.layout.dialog_alert);
            TextView tvDescription = dialog.findViewById(R.id.tvDescription);
            TextView tvOk = dialog.findViewById(R.id.tvOk);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvDescription.setText(message);
            if (!TextUtils.isEmpty(title))
                tvTitle.setText(title);
            tvOk.setOnClickListener(v -> {
                dialog.dismiss();
                if (isDone) {
                    AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
                    AppController.getInstanceHelper().setRequireRefreshForAlbumActivity(true);
                }
            });
            dialog.show();
        }
    }


    /**
     * Adds picked items in order until the list holds ten; e.g. with eight already present,
     * picking five adds the first two and silently drops the other three.
     */
    private void addUri(ArrayList<ModelMultiSelect> multiSelectedImages) {
        if (mMediaList == null)
            mMediaList = new ArrayList<>();
        for (ModelMultiSelect uri : multiSelectedImages) {
            String type = getMimeType(uri.getUri());
            if (mMediaList.size() < 10) {
                MediaType object = new MediaType();
                object.setUri(uri.getUri());
                object.setPath(uri.getPath());
                object.setType(type);
                mMediaList.add(object);
            }
        }
        addMediaData();
    }

    /**
     * Single-pick variant with the same ten-item cap; a pick made when the list is full is
     * ignored, but the list is still redisplayed.
     */
    void addUri(PickResult r) {
        if (mMediaList == null)
            mMediaList = new ArrayList<>();
        if (mMediaList.size() < 10) {
            MediaType object = new MediaType();
            object.setUri(r.getUri());
            object.setPath(r.getPath());
            object.setType(getMimeType(r.getUri()));
            mMediaList.add(object);
        }
        addMediaData();
    }

    void addMediaData() {
        if (mMediaList != null) {
            if (mAdapter != null)
                mAdapter.setNewList(mMediaList);
            mAdapter.notifyDataSetChanged();
            checkAdapter();
        }
    }


    /**
     * Hides the single-video preview and shows the media strip only when the list has items.
     */
    void checkAdapter() {
        if (mMediaList != null) {
            rlVideoItem.setVisibility(View.GONE);
            rvMediaToUpload.setVisibility(mMediaList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPickResult(PickResult r) {
        // A non-empty multi-select list goes to the batch overload; otherwise the result is
        // treated as one picked item.
        if (r.getError() == null) {
            if (r.getmUriList() != null && !r.getmUriList().isEmpty())
                addUri(r.getmUriList());
            else
                addUri(r);
        } else {
            //Handle possible errors
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //IMplementing Edit Post

    private void setEditPostData() {
        // A null extra means create mode, so nothing below runs.
        editPostResposne = (Post) getIntent().getSerializableExtra("POST_POS");
        if (editPostResposne == null)
            return;
        etTitle.setText("Edit Album");

        if (editPostResposne.getAlbumName() != null && !editPostResposne.getAlbumName().isEmpty()) {
            Utils.showHtmlonTextView(etPostText, Utils.toTitleCase(editPostResposne.getAlbumName()));
        }

        List<PostImagesArray> imageList = editPostResposne.getPost_images();
        // Falls back to the post's photo album list when the post image list is missing or empty.
        if (imageList == null || Utils.checkEmptyList(imageList))
            imageList = editPostResposne.getPhotoAlbum();
        if (imageList != null && imageList.size() > 0 && !imageList.get(0).equals("")) {
            for (int i = 0; i < imageList.size(); i++) {

                String uri = imageList.get(i).getImage();
                String id = imageList.get(i).getId();
                if (uri != null && !TextUtils.isEmpty(uri)) {
                    Uri ur = Uri.parse(uri);
                    MediaType object = new MediaType();
                    object.setUri(ur);
                    object.setType(getMimeType(ur));
                    // The server id marks this item as already uploaded, which setRemoveIds relies
                    // on when the item is later removed.
                    object.setId(id);
                    mMediaList.add(object);
                }
            }
        }
        // The strip is shown and filled only when at least one image with a non-empty URL was
        // loaded.
        if (mAdapter != null && !mMediaList.isEmpty()) {
            rvMediaToUpload.setVisibility(View.VISIBLE);
            mAdapter.setNewList(mMediaList);
        }

    }

    /**
     * Sends the whole current list, the trimmed name, the "edit" action, the post id and the
     * removed URLs in one call; success goes to onPostEditResponse and failure goes to the alert
     * dialog.
     */
    public void updateAlbum() {
        Api api = new Api(mActivity);
        String activityAction = "edit";
        api.editAlbumImagePost(mMediaList, etPostText.getText().toString().trim(), activityAction, editPostResposne.getPostId(), mRemovedIds, new BaseCallBack<CreatePostResponse>() {
            @Override
            public void onResponse(CreatePostResponse response) {
                onPostEditResponse();
            }

            @Override
            public void onApiProgress(Call<?> call) {

            }

            @Override
            public void onError(String exMessage) {
                showDialog("", exMessage, false);
            }
        });

    }

    /**
     * Unlike the create path, only the home page is flagged to refresh before the screen finishes.
     */
    void onPostEditResponse() {
        Utils.showToast("Your Album has been Updated successfully!",mActivity);
        AppController.getInstanceHelper().setRequireRefreshForHomePageFragment(true);
        finish();
    }

}
