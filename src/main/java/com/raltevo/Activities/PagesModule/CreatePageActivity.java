package com.raltevo.Activities.PagesModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import com.google.gson.Gson;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Adapter.MainChipViewAdapter;
import com.raltevo.Adapter.PageCategoryAdapter;
import com.raltevo.Base.AppController;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.MediaHelper;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonRequestResponsePage;
import com.raltevo.modals.Page;
import com.raltevo.modals.PageCategoriesResponse;
import com.raltevo.modals.Tag;
import com.raltevo.modals.User;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.plumillonforge.android.chipview.ChipViewAdapter;
import com.plumillonforge.android.chipview.OnChipClickListener;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Screen for creating a page, or editing one when the launching intent carries a "PAGE_DATA"
 * extra. The category chip list always holds the chosen category at index 0, followed by the "Add
 * More ..." chip.
 */
public class CreatePageActivity extends BaseActivity implements IPickResult {

    private static final int PROFILE_PIC = 1;
    private static final int COVER_PIC = 2;
    PickResult pickResultProfilePic;
    public long mLastClickTime = 0;
    PickResult pickResultCoverPic;
    Activity mActivity;
    @BindView(R.id.pageNameEt)
    EditText pageNameEt;
    @BindView(R.id.pageDescription)
    EditText pageDescription;
    @BindView(R.id.ivPageCover)
    ImageView ivPageCover;
    Page mPageData = null;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.headerContainer)
    LinearLayout headerContainer;
    @BindView(R.id.ivSelectPageCover)
    ImageView ivSelectPageCover;
    @BindView(R.id.ivPageIcon)
    CircleImageView ivPageIcon;
    @BindView(R.id.rlSelectPageIcon)
    RelativeLayout rlSelectPageIcon;
    @BindView(R.id.green_btn)
    Button greenBtn;
    @BindView(R.id.buttonDivider)
    View buttonDivider;
    @BindView(R.id.black_btn)
    Button blackBtn;
    private int selectedMediaType;
    private PageCategoriesResponse pageCategoriesResponse;
    String selectedCategoryId;

    ChipViewAdapter mChipViewAdapter;
    List<Chip> chipList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initView();
        // The category list is read from a cached JSON preference. If nothing is cached,
        // pageCategoriesResponse stays null and the category dialog never opens.
        String categoryLis = Preference.getInstance().getPreferenceString("pages_category");
        if (!TextUtils.isEmpty(categoryLis)) {
            pageCategoriesResponse = new Gson().fromJson(categoryLis, PageCategoriesResponse.class);
        }
        // This must run before getIntentData. It creates the chip adapter, so the edit path's
        // category lands ahead of "Add More ..." rather than replacing it.
        addnewCategory(new Tag("Add More ...", 1));
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Only the presence of this extra switches the screen into update mode. mPageData stays
        // null for a new page.
        if (intent != null && intent.hasExtra("PAGE_DATA")) {
            mPageData = (Page) intent.getSerializableExtra("PAGE_DATA");
            UpdateData(mPageData);

        }
    }

    void initView() {
        etTitle.setText(ResUtils.getString(R.string.create_page));
        greenBtn.setText("Create Page");

        blackBtn.setText("Invite Friends");
        blackBtn.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);

    }

    void UpdateData(Page page) {
        etTitle.setText("Update Page");
        greenBtn.setText("Update Page");
        Utils.showHtmlonTextView(pageNameEt, page.getPageTitle());
        // A page without a description shows an empty field.
        Utils.showHtmlonTextView(pageDescription, page.getPageDescription() == null ? "" : page.getPageDescription());

        addnewCategory(new Tag(page.getCategory(), 0));
        Utils.loadGlideImage(mActivity, ivPageIcon, page.getAvatar());
        Utils.loadGlideImage(mActivity, ivPageCover, page.getCover());
        // The id is copied so an unchanged category can still be sent on update.
        selectedCategoryId = page.getPageCategory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_page_activity;
    }


    /**
     * selectedMediaType, set just before the picker opened, decides which slot receives the
     * result. Any other value drops the pick.
     */
    void onImagePick(PickResult pickResult) {
        if (selectedMediaType == PROFILE_PIC) {
            // The profile placeholder is swapped for the real icon view. The cover only hides its
            // overlay, because ivPageCover is always shown.
            rlSelectPageIcon.setVisibility(View.GONE);
            ivPageIcon.setVisibility(View.VISIBLE);
            pickResultProfilePic = pickResult;
            Utils.loadGlideImage(mActivity, ivPageIcon, pickResultProfilePic.getUri());

        } else if (selectedMediaType == COVER_PIC) {
            ivSelectPageCover.setVisibility(View.GONE);
            pickResultCoverPic = pickResult;
            Utils.loadGlideImage(mActivity, ivPageCover, pickResult.getUri());
        }
    }

    @OnClick({R.id.headerContainer, R.id.ivPageCover, R.id.ivSelectPageCover, R.id.green_btn, R.id.black_btn,
            R.id.ivPageIcon, R.id.rlSelectPageIcon, R.id.tvCategory})
    public void onViewClicked(View view) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            // The header and the black button both close the screen.
            case R.id.headerContainer:
            case R.id.black_btn:
                mActivity.finish();
                break;
            case R.id.ivPageCover:
            case R.id.ivSelectPageCover:
                selectedMediaType = COVER_PIC;
                MediaHelper.openImagePickGalleryCamera(this);
                break;
            case R.id.ivPageIcon:
            case R.id.rlSelectPageIcon:
                selectedMediaType = PROFILE_PIC;
                MediaHelper.openImagePickGalleryCamera(this);
                break;
            case R.id.green_btn:
                createPage();
                break;
            case R.id.tvCategory:
                selectPageCategory();
                break;
        }
    }

    /**
     * Choosing a row closes the dialog, replaces the category chip, and stores the row id as a
     * string for the request.
     */
    private void selectPageCategory() {
        if (pageCategoriesResponse != null) {
            Dialog dialog = Utils.returnDialog(mActivity, R.layout.dialog_default_list);
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Category");
            PageCategoryAdapter adapter = new PageCategoryAdapter(mActivity, pageCategoriesResponse.getData(), team -> {
                dialog.dismiss();
                addnewCategory(new Tag(team.getTitle(), 0));
                selectedCategoryId = "" + team.getId();

            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);
            dialog.show();
        }

    }

    /**
     * The whole list is rebuilt each time. With a non-empty adapter the result is [data, "Add More
     * ..."]. Otherwise it is just [data], which only the first call from onCreate uses.
     */
    void addnewCategory(Tag data) {
        if (mChipViewAdapter != null && !mChipViewAdapter.getChipList().isEmpty()) {
            chipList = new ArrayList<>();
            chipList.add(0, data);
            chipList.add(1, new Tag("Add More ...", 1));
            setChipAdapter();

        } else {
            chipList = new ArrayList<>();
            chipList.add(data);
            setChipAdapter();
        }
    }


    /**
     * A new adapter and listener are attached on every call, replacing the previous ones.
     */
    void setChipAdapter() {
        mChipViewAdapter = new MainChipViewAdapter(this, chipList);
        mChipViewAdapter.setToleratingDuplicate(false);
        ChipView chipView = (ChipView) findViewById(R.id.chipview);
        chipView.setChipLayoutRes(R.layout.page_category_item);
        chipView.setAdapter(mChipViewAdapter);
        chipView.setChipList(chipList);
        chipView.setOnChipClickListener(new OnChipClickListener() {
            @Override
            public void onChipClick(Chip chip) {
                // The match uses a substring, so any chip whose text contains "Add More" opens the
                // picker rather than being removed.
                if (chip.getText().contains("Add More")) {

                    selectPageCategory();

                } else {
                    mChipViewAdapter.remove(chip);
                }
            }
        });
    }


    @Override
    public void onPickResult(PickResult r) {
        if (r.getError() == null) {
            onImagePick(r);
        } else {
            //Handle possible errors
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in this order: name, category, then images. Editing skips the image checks, while
     * creating requires both pictures.
     */
    void createPage() {
        String pageName = pageNameEt.getText().toString();
        String pagedescription = pageDescription.getText().toString();
        if (TextUtils.isEmpty(pageName)) {
            Utils.showToast("Please enter page name", mActivity);
            return;
        }
        // A single chip means only "Add More ..." is present, so no category was picked.
        if (chipList.size() == 1) {
            Utils.showToast("Please select category", mActivity);
            return;
        }
        // The category text is only used to detect a change on update. The server receives
        // selectedCategoryId.
        String category = chipList.get(0).getText().toString();

        if (mPageData != null) {
            upDatePageData(pageName, category, pagedescription);
            return;
        }

        if (pickResultProfilePic == null) {
            Utils.showToast("Please select profile pic", mActivity);
            return;
        }
        if (pickResultCoverPic == null) {
            Utils.showToast("Please select cover pic", mActivity);
            return;
        }

        submitform(pageName, category, pagedescription);

    }

    private void submitform(String pageName, String category, String pagedescription) {
        // Only spaces are stripped here, so "My Page" becomes "MyPage".
        String pageTitle = pageName.replace(" ", "");
        new Api(mActivity).createNewPage(pickResultProfilePic, pickResultCoverPic,
                pageTitle, pageName, pagedescription, selectedCategoryId, new BaseCallBack<CommonRequestResponsePage>() {
                    @Override
                    public void onResponse(CommonRequestResponsePage data) {
                        showSecessDialog(data);
                    }

                    @Override
                    public void onApiProgress(Call<?> call) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    /**
     * The request is skipped, with a success toast, when the name and the description (both
     * trimmed), the category text (case-insensitive) and both pictures are unchanged.
     */
    private void upDatePageData(String pageName, String category, String pagedescription) {
        boolean isPageTitleChange = false;

        if (!pageName.trim().equals(mPageData.getPageTitle().trim())) {
            isPageTitleChange = true;
        }
        String oldDescription = mPageData.getPageDescription() == null ? "" : mPageData.getPageDescription();
        if (!pagedescription.trim().equals(oldDescription.trim())) {
            isPageTitleChange = true;
        }
        if (!category.trim().equalsIgnoreCase(mPageData.getCategory().trim())) {
            isPageTitleChange = true;
        }
        if (pickResultProfilePic != null) {
            isPageTitleChange = true;
        }
        if (pickResultCoverPic == null && !isPageTitleChange) {
            Utils.showToast("Your page has been Updated successfully!", mActivity);
            return;
        }

        // Only ASCII letters and digits are kept, so "Joe's Café 2" becomes "JoesCaf2".
        String pageTitle = pageName.replaceAll("[^A-Za-z0-9]", "");
        pageTitle = pageTitle.replace(" ", "");

        new Api(mActivity).upDatePage(pickResultProfilePic, pickResultCoverPic, pageTitle, pageName, pagedescription, selectedCategoryId, mPageData.getPageId(), new BaseCallBack<CommonRequestResponsePage>() {
            @Override
            public void onResponse(CommonRequestResponsePage data) {
                showSecessDialog(data);
            }

            @Override
            public void onApiProgress(Call<?> call) {

            }

            @Override
            public void onError(String message) {

            }
        });

    }


    private void showSecessDialog(CommonRequestResponsePage data) {
        // This flags the page screen for a refresh on both the create and update paths.
        AppController.getInstanceHelper().setRequireRefreshForPageActivity(true);
        if (mPageData != null) {
            Utils.showToast("Your page has been Updated successfully!", mActivity);
            mActivity.finish();
        } else {
            Utils.showToast("Your page has been submitted successfully!", mActivity);
            // After creating, the screen stays open and both buttons are repurposed. The new
            // listeners replace the bound ones, so these taps no longer reach onViewClicked or its
            // one-second check.
            greenBtn.setText("Visit Page");
            blackBtn.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            greenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.startActivity(new Intent(mActivity, PageDetailActivity.class).putExtra("PAGE_ID", data.getPage_data().getPageId()));
                }
            });
            blackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String firstName = Preference.getInstance().getPreferenceString("first_name");
                    String userId = Preference.getInstance().getPreferenceString("user_id");
                    // A missing first name is passed on as an empty string.
                    if (firstName == null) {
                        firstName = "";
                    }
                    ArrayList<User> specialInterestFriendsList = new ArrayList<User>();
                    mActivity.startActivity(FriendsActivity.getFriendActivityIntent(mActivity, userId, 1002, firstName, data.getPage_data().getPageId(), specialInterestFriendsList));
                    mActivity.finish();

                }
            });
        }
    }
}
