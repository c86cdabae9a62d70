/*
 * Lets the user create a group, or edit one when the screen is launched with a "GROUP_DATA" extra,
 * through a form with a title, about text, a Public/Private choice and a cover image from the
 * image picker. All clicks go through one debounced handler, and the submit button runs
 * validateData, which picks create (submitData) or update (the four-argument UpdateData). Both
 * paths send through Api with the shared callback. A 200 response reaches showSecessDialog, which
 * flags list screens for refresh and then either closes the screen or offers to open the new
 * group. Whether mPageData is null separates create mode from edit mode throughout.
 */
package com.raltevo.Activities.GroupsModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Activities.GroupsActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Tabs.HomeTabs.TabFragments.GroupsFragment;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CreateGroupResponse;
import com.raltevo.modals.Group;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import retrofit2.Call;

public class CreateGroupsActivity extends BaseActivity implements IPickResult {


    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.green_btn)
    Button greenBtn;
    @BindView(R.id.groupName)
    EditText groupName;

    @BindView(R.id.groupAbout)
    EditText groupAbout;
    @BindView(R.id.privacyDropdown)
    TextView privacyDropdown;
    @BindView(R.id.ivSelectPageCover)
    ImageView ivSelectPageCover;
    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    /**
     * The only media kind in use, and addUri acts on a pick only when selectedMediaType holds this
     * value.
     */
    private static final int PROFILE_PIC = 1;
    private int selectedMediaType;
    private Activity mActivity;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through.
     */
    public long mLastClickTime = 0;
    /**
     * The group being edited, or null in create mode; validateData, UpdateData and
     * showSecessDialog all branch on it.
     */
    Group mPageData = null;
    /**
     * Last successful image pick; it stays null until the user picks, and create mode refuses to
     * submit without it.
     */
    PickResult pickResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_groups;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Titles are set for create mode first, and getIntentData overwrites them with "Update
        // Group" when editing data is present.
        initView("Create Group");
        getCategoryData();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("GROUP_DATA")) {
            mPageData = (Group) intent.getSerializableExtra("GROUP_DATA");
            UpdateData(mPageData);
        }
    }

    /**
     * Fills the form from an existing group; both name and about pass through toTitleCase before
     * display.
     */
    void UpdateData(Group mPageData) {
        initView("Update Group");
        Utils.showHtmlonTextView(groupName, Utils.toTitleCase(mPageData.getGroupTitle()));
        Utils.showHtmlonTextView(groupAbout, Utils.toTitleCase(mPageData.getAbout()));
        privacyDropdown.setText(getPrivacyText(mPageData.getPrivacy()));
        Utils.loadGlideImage(mActivity, ivPageCover, mPageData.getCover());
    }

    void initView(String title) {
        etTitle.setText(title);
        greenBtn.setText(title);
    }

    @OnClick({R.id.green_btn, R.id.headerContainer, R.id.ivPageCover, R.id.privacyDropdown, R.id.ivSelectPageCover})
    public void onViewClicked(View view) {
        // Drops any click within 1000 ms of the last accepted one: after a tap at 5000, a tap at
        // 5400 is ignored while 6000 passes and becomes the new reference.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.green_btn:
                validateData();
                break;
            case R.id.privacyDropdown:
                openPrivacyDialog();
                break;
            case R.id.headerContainer:
                mActivity.finish();
                break;
            // Both the cover image and its placeholder open the picker, and the chosen image
            // arrives later in onPickResult.
            case R.id.ivPageCover:
            case R.id.ivSelectPageCover:
                selectedMediaType = PROFILE_PIC;
                MediaHelper.openImagePickGalleryCamera(this);
                break;
        }
    }

    void getCategoryData() {
    }

    void openPrivacyDialog() {
        Dialog mPrivacyPopup;
        mPrivacyPopup = Utils.returnDialog(mActivity, R.layout.privacytype_popup);
        TextView tvPrivate = mPrivacyPopup.findViewById(R.id.tvPrivate);
        TextView tvPublic = mPrivacyPopup.findViewById(R.id.tvPublic);

        tvPrivate.setOnClickListener(v -> {
            mPrivacyPopup.dismiss();
            privacyDropdown.setText("Private");
        });
        tvPublic.setOnClickListener(v -> {
            mPrivacyPopup.dismiss();
            privacyDropdown.setText("Public");
        });
        mPrivacyPopup.show();
    }


    /**
     * Maps the selected privacy label to its API id: "2" for Private, "1" otherwise.
     */
    private String getPrivacyId() {
        return privacyDropdown.getText().toString().trim().equalsIgnoreCase("Private") ? "2" : "1";
    }

    /**
     * Inverse of getPrivacyId for display: "2" in any case yields Private and every other value
     * yields Public.
     */
    private String getPrivacyText(String privacy) {
        if (privacy.equalsIgnoreCase("2")) {
            return "Private";
        } else {
            return "Public";
        }
    }

    // ===============================================================//
    // ////////////////////COMMON FUNCTION///////////
    // =========================================================//
    // Validate Data Before Sending to API//
    void validateData() {
        String title = groupName.getText().toString().trim();
        String about = groupAbout.getText().toString().trim();

        // Checks run in order and stop at the first failure: empty name, then empty about. In edit
        // mode a new image is optional, while create mode requires one.
        if (Utils.isEmpty(title)) {
            Utils.showToast("Please enter Group Name", mActivity);

        } else if (Utils.isEmpty(about)) {
            Utils.showToast("Please enter something about this group", mActivity);

        } else if (mPageData != null) {
            UpdateData(title, getPrivacyId(), about, pickResult);
        } else if (pickResult == null) {
            Utils.showToast("Please select profile pic", mActivity);
        } else {
            submitData(title, getPrivacyId(), about, pickResult);
        }
    }

    void submitData(String title, String category, String about, PickResult pickResult) {
        // The first value sent is the title with every space removed, so "My Book Club" becomes
        // "MyBookClub", and the full title goes alongside it; the category parameter carries the
        // privacy id from validateData.
        String groupTitle = title.replace(" ", "");
        new Api(mActivity).createGroup(groupTitle, title, category, about, pickResult, callback);
    }

    void UpdateData(String title, String category, String about, PickResult profile) {
        String GroupName = title.replace(" ", "");
        // Each edited value is compared with the loaded group ignoring case and surrounding
        // spaces, so changing only letter case, as "book club" to "Book Club", counts as no
        // change, while any newly picked image always counts as one.
        boolean isDataChanged = false;
        if (!title.trim().equalsIgnoreCase(mPageData.getGroupTitle().trim())) {
            isDataChanged = true;
        }
        if (!about.trim().equalsIgnoreCase(mPageData.getAbout().trim())) {
            isDataChanged = true;
        }
        if (!getPrivacyId().trim().equalsIgnoreCase(mPageData.getPrivacy().trim())) {
            isDataChanged = true;
        }
        if (profile != null) {
            isDataChanged = true;
        }

        // With nothing changed no request is sent; only the success toast appears and the screen
        // stays open.
        if (!isDataChanged) {
            Utils.showToast("Your Group has been Updated successfully!", mActivity);
        } else {
            new Api(mActivity).upDateGroup(GroupName, title, category, about, profile, mPageData.getGroupId(), callback);
        }

    }

    // Handles a successful create or update response
    private void showSecessDialog(CreateGroupResponse mData) {
        // The screen type decides which list screens reload. The groups activity code flags both
        // the activity and the fragment, the fragment code flags only the fragment, and 0 or any
        // other value flags neither.
        int screenType = getIntent().getIntExtra("INTENT_SCREEN_TYPE", 0);
        if (screenType == GroupsActivity.CREATE_GROUP_INTENT_CODE) {
            AppController.getInstanceHelper().setRequireRefreshForGroupActivity(true);
            AppController.getInstanceHelper().setRequireRefreshForGroupFragment(true);
        }
        if (screenType == GroupsFragment.CREATE_GROUP_INTENT_CODE) {
            AppController.getInstanceHelper().setRequireRefreshForGroupFragment(true);
        }

        if (mPageData != null) {
            Utils.showToast("Your Group has been Updated successfully!", mActivity);
            mActivity.finish();
        } else {
            Dialog mSecessPopup = Utils.returnDialog(mActivity, R.layout.page_secess_popup);
            TextView tvTitle = mSecessPopup.findViewById(R.id.tvTitle);
            TextView descriptiontxt = mSecessPopup.findViewById(R.id.descriptiontxt);
            View btnConfirm = mSecessPopup.findViewById(R.id.okCancelBtn);
            tvTitle.setText("Success!");
            descriptiontxt.setText("Group has been created successfully!");
            btnConfirm.setOnClickListener(v -> {
                mSecessPopup.dismiss();
                // The new group's id goes under "Group_ID", the extra GroupDetailsActivity reads,
                // and this screen finishes so that back navigation skips the form.
                mActivity.startActivity(new Intent(mActivity, GroupDetailsActivity.class).putExtra("Group_ID", mData.getGroupData().getGroupId()));
                mActivity.finish();
            });
            mSecessPopup.show();
        }
    }

// ===============================================================//
    // /////////////CALLBACK FUNCTION///////////////////////////
    // ==============================================================//

    // Create/update group API callback//
    BaseCallBack<CreateGroupResponse> callback = new BaseCallBack<CreateGroupResponse>() {
        @Override
        public void onResponse(CreateGroupResponse mData) {
            // Only a status of 200 leads on; any other status ends here with no message.
            if (mData.getApiStatus() == 200) {
                showSecessDialog(mData);
            }

        }

        @Override
        public void onError(String message) {
            Utils.showToast(message, mActivity);
        }

        @Override
        public void onApiProgress(Call<?> call) {
        }
    };

// ==============================================================//
    // Media Select and Picker Callback Functions are Below//
    // ================================================//

    @Override
    public void onPickResult(PickResult r) {
        // A failed pick leaves any earlier pickResult and preview as they were.
        if (r.getError() == null) {
            pickResult = r;
            addUri(r.getUri());
        } else {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void addUri(Uri uri) {
        if (selectedMediaType == PROFILE_PIC) {
            // Hides the placeholder once the preview is shown in ivPageCover.
            ivSelectPageCover.setVisibility(View.GONE);
            Utils.loadGlideImage(mActivity, ivPageCover, uri);
        }
    }
}
