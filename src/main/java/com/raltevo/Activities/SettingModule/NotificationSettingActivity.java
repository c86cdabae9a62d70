/*
 * Shows a set of notification switches loaded from the server and sends each toggle back as an
 * update. onCreate sets the title and refresh listener, makes this activity the listener of every
 * switch, and fetches the user's profile; mCallBack turns that response into switch states through
 * setData. Each toggle lands in onCheckedChanged, which builds a map of user_id plus the changed
 * keys and posts it through updateData, whose reply feeds setData again. In the stored values "0"
 * means the switch is on and "1" means off. setData detaches listeners while it moves switches, so
 * showing server state never posts it back.
 */
package com.raltevo.Activities.SettingModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonPostResponse;
import com.raltevo.modals.CommonRequestResponse;
import com.raltevo.modals.NotificationSettings;

import java.util.HashMap;

import retrofit2.Call;

public class NotificationSettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {

    /**
     * This activity, used as the context for Api calls and toasts.
     */
    Activity                mActivity;
    /**
     * The latest profile fetch, stored by mCallBack.onApiProgress so that a new fetch or onDestroy
     * can cancel it.
     */
    Call <?>                mPendingRequest;
    @BindView(R.id.et_title)
    TextView                 etTitle;
    @BindView(R.id.headerContainer)
    LinearLayout             headerContainer;
    @BindView(R.id.pbHeaderProgress)
    ProgressBar              pbHeaderProgress;
    @BindView(R.id.buttoncontainer)
    LinearLayout        buttoncontainer;
    @BindView(R.id.mPulltoRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.ePushSwitch)
    SwitchMaterial ePushSwitch;
    @BindView(R.id.eCommentSwitch)
    SwitchMaterial eCommentSwitch;
    @BindView(R.id.eFriendRequestSwitch)
    SwitchMaterial eFriendRequestSwitch;
    @BindView(R.id.eGroupSwitch)
    SwitchMaterial eGroupSwitch;
    @BindView(R.id.ePageSwitch)
    SwitchMaterial ePageSwitch;
    @BindView(R.id.elikeSwitch)
    SwitchMaterial elikeSwitch;
    @BindView(R.id.ementionSwitch)
    SwitchMaterial ementionSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initHeader();
        initView();
        setListener();
        getNotificationdata();
    }

    void initHeader(){
        // Looks up the same view that is bound to etTitle.
        TextView tv = findViewById(R.id.et_title);
        tv.setText(ResUtils.getString(R.string.notification_setting));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    void initView(){

    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; loading progress is shown by pbHeaderProgress through
        // showLoader instead.
        getNotificationdata();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    void getNotificationdata(){
        // Cancels an earlier fetch still in flight so two responses cannot race to set the
        // switches.
        if (mPendingRequest!= null){
            mPendingRequest.cancel();
        }
        // Reads the stored user_id; onCheckedChanged sends the same key with every update.
        String user_id = Preference.getInstance().getPreferenceString("user_id");
        new Api(mActivity).getUserProfileWithPost(user_id,"user_data","0",mCallBack);
    }

    void setListener(){
        // All seven switches share one listener; onCheckedChanged tells them apart by view ID.
        ePushSwitch.setOnCheckedChangeListener(this);
        eCommentSwitch.setOnCheckedChangeListener(this);
        eFriendRequestSwitch.setOnCheckedChangeListener(this);
        eGroupSwitch.setOnCheckedChangeListener(this);
        ePageSwitch.setOnCheckedChangeListener(this);
        elikeSwitch.setOnCheckedChangeListener(this);
        ementionSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Maps each non-null server value to a switch: a value parsing to 0 checks it and anything
     * else unchecks it, so "0" gives on and "1" gives off. A null value leaves that switch as it
     * is.
     */
    void setData(NotificationSettings mNotify){
        String eCommented = mNotify.geteCommented();
        String eAccepted = mNotify.geteAccepted();
        String eJoinedGroup = mNotify.geteJoinedGroup();
        String eLikedPage = mNotify.geteLikedPage();
        String eLiked = mNotify.geteLiked();
        String eMentioned = mNotify.geteMentioned();
        if (eCommented != null){
            // setChecked calls the listener when the state changes, so the listener is removed
            // first; otherwise loading a value would post it straight back as an update.
            eCommentSwitch.setOnCheckedChangeListener(null);
            eCommentSwitch.setChecked(Integer.parseInt(eCommented) == 0);
            eCommentSwitch.setOnCheckedChangeListener(this);
        }
        if (eAccepted != null){
            eFriendRequestSwitch.setOnCheckedChangeListener(null);
            eFriendRequestSwitch.setChecked(Integer.parseInt(eAccepted) == 0);
            eFriendRequestSwitch.setOnCheckedChangeListener(this);
        }
        if (eJoinedGroup != null){
            eGroupSwitch.setOnCheckedChangeListener(null);
            eGroupSwitch.setChecked(Integer.parseInt(eJoinedGroup) == 0);
            eGroupSwitch.setOnCheckedChangeListener(this);
        }
        if (eLikedPage != null){
            ePageSwitch.setOnCheckedChangeListener(null);
            ePageSwitch.setChecked(Integer.parseInt(eLikedPage) == 0);
            ePageSwitch.setOnCheckedChangeListener(this);
        }
        if (eLiked != null){
            elikeSwitch.setOnCheckedChangeListener(null);
            elikeSwitch.setChecked(Integer.parseInt(eLiked) == 0);
            elikeSwitch.setOnCheckedChangeListener(this);
        }
        if (eMentioned != null){
            ementionSwitch.setOnCheckedChangeListener(null);
            ementionSwitch.setChecked(Integer.parseInt(eMentioned) == 0);
            ementionSwitch.setOnCheckedChangeListener(this);
        }
        if (eCommented != null && eAccepted != null && eJoinedGroup != null && eLikedPage != null){
            // The push switch writes these four keys at once, so it shows on when all four are on.
            ePushSwitch.setOnCheckedChangeListener(null);
            // Example: values "0","0","0","0" join to "0000" and turn the switch on;
            // "0","1","0","0" join to "0100" and turn it off.
            ePushSwitch.setChecked((eCommented + eAccepted + eJoinedGroup + eLikedPage).equals("0000"));
            ePushSwitch.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Handles the profile fetch: when it starts, records the call and shows the loader, then shows
     * either the switches or the no-data state.
     */
    BaseCallBack<CommonPostResponse> mCallBack = new BaseCallBack<CommonPostResponse>(){

        @Override
        public void onApiProgress(Call<?> call) {
            mPendingRequest = call;
            showLoader();
        }

        @Override
        public void onResponse(CommonPostResponse mResponse) {
            // When user data is null the no-data state is shown.
            if (mResponse.getUserData() != null){
                showdata();
                NotificationSettings mNotify = mResponse.getUserData().getNotification_settings_updated();
                setData(mNotify);
            } else {
                showNoData();
            }
        }


        @Override
        public void onError(String mError) {
            showNoData();
        }
    };

    /**
     * showdata, showLoader and showNoData switch between the switch container and the progress
     * bar; the no-data state hides both and shows a toast.
     */
    void showdata() {
        buttoncontainer.setVisibility(View.VISIBLE);
        pbHeaderProgress.setVisibility(View.GONE);
    }

    void showLoader() {
        pbHeaderProgress.setVisibility(View.VISIBLE);
        buttoncontainer.setVisibility(View.GONE);
    }

    void showNoData() {
        pbHeaderProgress.setVisibility(View.GONE);
        buttoncontainer.setVisibility(View.GONE);
        Utils.showToast("No Data Found", mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending profile fetch when the screen is destroyed.
        if (mPendingRequest!= null){
            mPendingRequest.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    /**
     * Tapping anywhere in the header container closes the screen.
     */
    @OnClick(R.id.headerContainer)
    public void onViewClicked() {
        mActivity.finish();
    }

    /**
     * Builds the update from the switch that changed: checked sends "0" and unchecked sends "1".
     * For example, turning off eCommentSwitch posts user_id and e_commented="1", while turning on
     * ePushSwitch posts e_accepted, e_commented, e_joined_group and e_liked_page, all as "0", in
     * one request. The push switch never writes the like and mention keys.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HashMap<String, String> mdata = new HashMap<>();
        mdata.put("user_id", Preference.getInstance().getPreferenceString("user_id"));
        switch (buttonView.getId()){
            case R.id.ePushSwitch:
                mdata.put("e_accepted", isChecked ? "0" : "1");
                mdata.put("e_commented", isChecked ? "0" : "1");
                mdata.put("e_joined_group", isChecked ? "0" : "1");
                mdata.put("e_liked_page", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.eCommentSwitch:
                mdata.put("e_commented", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.eFriendRequestSwitch:
                mdata.put("e_accepted", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.eGroupSwitch:
                mdata.put("e_joined_group", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.ePageSwitch:
                mdata.put("e_liked_page", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.elikeSwitch:
                mdata.put("e_liked", isChecked ? "0" : "1");
                updateData(mdata);
                break;
            case R.id.ementionSwitch:
                mdata.put("e_mentioned", isChecked ? "0" : "1");
                updateData(mdata);
                break;
        }

    }

    /**
     * Sends the changed keys and shows the server's message as a toast. Each call uses its own
     * anonymous callback and leaves mPendingRequest alone, so several updates may be in flight at
     * once and onDestroy does not cancel them.
     */
    void updateData(HashMap<String, String> mdata){
        new Api(mActivity).upDateUserNotificationSetting(mdata, new BaseCallBack<CommonRequestResponse>() {
            @Override
            public void onApiProgress(Call<?> call) {

            }

            @Override
            public void onResponse(CommonRequestResponse mResponse) {
                Utils.showToast(mResponse.getMessage(),mActivity);
                // Resyncs every switch from the server's reply. On error the message is shown
                // and the switches are reloaded from the server.
                setData(mResponse.getUser_data().getNotification_settings_updated());
            }

            @Override
            public void onError(String mError) {
                Utils.showToast(mError, mActivity);
                getNotificationdata();
            }
        });
    }
}
