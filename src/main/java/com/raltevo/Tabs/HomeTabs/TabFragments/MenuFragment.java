/*
 * Builds the side menu screen: it inflates the layout, binds the header and menu buttons, and
 * fills the header with the user's name and picture from Preference. Every button click goes
 * through one handler. That handler drops taps that come too soon after the last accepted one. It
 * then highlights the tapped entry through the shared button list and starts the matching
 * activity, or asks the host HomeActivity to switch tabs. Sign-out and the dating entry first call
 * the server and act only when the callback arrives. onResume reloads the header when
 * AppController's refresh flag has been set.
 */
package com.raltevo.Tabs.HomeTabs.TabFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Activities.AuthModule.LoginActivity;
import com.raltevo.Activities.FriendRequestInviteActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsActivity;
import com.raltevo.Activities.MarketPlace.MarketPlaceActivity;
import com.raltevo.Activities.PagesActivity;
import com.raltevo.Activities.SettingModule.SettingActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.CoustomView.SideMenuIconButton;
import com.raltevo.HomeActivity;
import com.raltevo.MatchGame.Activity.CreateBio;
import com.raltevo.MatchGame.Activity.MatchStack;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.UserDetailModel;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.GetUserDetailsResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.openlive.activities.AgoraMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends Fragment {
    GetUserDetailsResponse mUserProfileResponse;
    Activity mActivity;
    /**
     * Buttons whose highlight setSelectedView toggles as a group. initView fills it, so it is
     * empty until the view has been created.
     */
    ArrayList<SideMenuIconButton> mList = new ArrayList<>();
    @BindView(R.id.profile_image)
    CircleImageView mUserProfileImage;
    @BindView(R.id.usernameTxt)
    TextView mUserProfileTxt;
    @BindView(R.id.tvViewProfile)
    TextView tvViewProfile;
    @BindView(R.id.homeBtn)
    SideMenuIconButton homeBtn;
    @BindView(R.id.friendsBtn)
    SideMenuIconButton friendsBtn;
    @BindView(R.id.ablumBtn)
    SideMenuIconButton ablumBtn;
    @BindView(R.id.pageBtn)
    SideMenuIconButton pageBtn;
    @BindView(R.id.groupsBtn)
    SideMenuIconButton groupsBtn;
    @BindView(R.id.DatingBtn)
    SideMenuIconButton DatingBtn;
    @BindView(R.id.mediaBtn)
    SideMenuIconButton mediaBtn;
    @BindView(R.id.settingPrivacybtn)
    SideMenuIconButton settingPrivacybtn;
    @BindView(R.id.liveStreamButton)
    SideMenuIconButton liveStreamButton;
    @BindView(R.id.friendsRequest_recivedBtn)
    SideMenuIconButton friendsRequestRecivedBtn;
    @BindView(R.id.viewProfileBtn)
    LinearLayout mProfileViewContainer;

    /**
     * Elapsed-realtime timestamp of the last click that was handled. It is zero at start, so the
     * first click always passes the one-second check.
     */
    private long mLastClickTime = 0;

    public MenuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached host activity that every startActivity call and the loaders below use. It is
        // taken in onCreate, so it is set before any view or click exists.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before initView, because initView reads the bound button fields to
        // build the selection list.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
         // onCreateView runs again whenever the fragment's view is recreated. Clearing first keeps
         // the list from holding duplicates and stale buttons from the old view.
         mList.clear();
         mList.add(homeBtn);
         mList.add(friendsBtn);
         mList.add(ablumBtn);
         mList.add(pageBtn);
         mList.add(DatingBtn);
         mList.add(friendsRequestRecivedBtn);
         mList.add(groupsBtn);
         mList.add(mediaBtn);
         mList.add(settingPrivacybtn);
         mList.add(liveStreamButton);

        getUserProfileData();
    }

    /*...................................<<<<START ON CLICK>>>>>...................................................*/

    @OnClick({
            R.id.DatingBtn,R.id.mediaBtn,R.id.marketPlaceeBtn,R.id.signOutBtn,
            R.id.ablumBtn,R.id.friendsBtn,R.id.homeBtn,R.id.liveStreamButton,
            R.id.viewProfileBtn,R.id.pageBtn,R.id.settingPrivacybtn,
            R.id.groupsBtn,R.id.friendsRequest_recivedBtn})
    public void onViewClicked(View view) {
        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        // The timestamp is only updated for clicks that get through. With clicks at 5000, 5600 and
        // 6200 ms, the 5600 click is dropped (600 < 1000) and the 6200 click runs (1200 since
        // 5000).
        mLastClickTime = SystemClock.elapsedRealtime();
        String userId="";
        // Only the entries that are in mList are highlighted here. Market place, settings,
        // sign-out and view-profile open their screens without changing which menu item looks
        // selected.
        switch (view.getId()) {
            case R.id.homeBtn:{
                setSelectedView(view);
                switchToTab(0);
            }break;
            case R.id.friendsBtn:{
                setSelectedView(view);
                String name = Preference.getInstance().getPreferenceString("first_name");
                String id= Preference.getInstance().getPreferenceString("user_id");
                // A missing first name is passed as an empty string, but the user id is forwarded
                // unchanged.
                if (name == null){
                    name="";
                }
                mActivity.startActivity(FriendsActivity.getFriendActivityIntent(mActivity, 1001, name, id));
            }break;
            case R.id.ablumBtn:{
                setSelectedView(view);
                userId = Preference.getInstance().getPreferenceString("user_id");
                // The album screen is told whose albums to show through user_id, and which mode to
                // use through INTENT_TYPE.
                mActivity.startActivity(new Intent(mActivity, AlbumActivity.class)
                        .putExtra("user_id",userId)
                        .putExtra("INTENT_TYPE", "ALBUM_POST"));
            }break;
            case R.id.mediaBtn:{
                setSelectedView(view);
                // The media entry reuses AlbumActivity in VIDEO_POST mode and passes no user_id
                // extra.
                mActivity.startActivity(new Intent(mActivity,AlbumActivity.class)
                        .putExtra("INTENT_TYPE", "VIDEO_POST"));
            }break;
            case R.id.marketPlaceeBtn:{
                gotoNewActivity(MarketPlaceActivity.class);
            }break;
            case R.id.pageBtn:{
                setSelectedView(view);
                gotoNewActivity(PagesActivity.class);
            }break;
            case R.id.groupsBtn:{
                setSelectedView(view);
                gotoNewActivity(GroupsActivity.class);
            }break;
            case R.id.settingPrivacybtn:{
               gotoNewActivity(SettingActivity.class);
            }break;
            case R.id.signOutBtn:{
                logout();
            }break;
            case R.id.viewProfileBtn:
                userId=Preference.getInstance().getPreferenceString("user_id");
                mActivity.startActivity(new Intent(mActivity, MyProfileActivity.class)
                        .putExtra("user_id",userId));
            break;
            case R.id.liveStreamButton:
                setSelectedView(view);
                // Live streaming receives the stored user id and access token as extras, with an
                // empty PAGE_ID.
                mActivity.startActivity(new Intent(mActivity, AgoraMainActivity.class)
                        .putExtra("USER_ID", Preference.getInstance().getPreferenceString("user_id"))
                        .putExtra("ACCESS_TOKEN", Preference.getInstance().getPreferenceString("accessToken"))
                        .putExtra("PAGE_ID", "")
                        .putExtra("SERVER_KEY", "YOUR_SERVER_KEY"));
                break;
            case R.id.DatingBtn:
                setSelectedView(view);
                // Dating does not open a screen directly; checkdetail asks the server first and
                // the callback chooses the screen.
                checkdetail();
                break;
            case R.id.friendsRequest_recivedBtn:
                setSelectedView(view);
                mActivity.startActivity(new Intent(mActivity,FriendRequestInviteActivity.class)
                        .putExtra("USER_FRIEND_REQUEST_TYPE","RECIVED"));
                break;
        }
    }

    void gotoNewActivity(Class activityClass){
        mActivity.startActivity(new Intent(mActivity,activityClass));
    }
    /**
     * Sign-out sends its request through Api.deleteAccount. An error only shows the message as a
     * toast and leaves the user's stored data untouched.
     */
    void logout(){
       new Api(mActivity).deleteAccount(new BaseCallBack<ResponseBody>() {

            @Override
            public void onApiProgress(Call<?> call) {

            }

            @Override
            public void onError(String message) {
                Utils.showToast(message,mActivity);
            }

            @Override
            public void onResponse(ResponseBody body) {
                // Preferences are wiped only after the server call succeeds. The clear-task and
                // new-task flags then make the login screen the only activity left, so back cannot
                // return to the menu.
                Preference.getInstance().clearPreferences();
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }

    /*...................................<<<<START Api data>>>>>...................................................*/

    void getUserProfileData(){
        // First and last name are joined with one space and upper-cased. For example, "ann" and
        // "lee" become "ANN LEE", which is then passed through Utils.toTitleCase before display.
        String name = Preference.getInstance().getPreferenceString("first_name");
        name = name.toUpperCase();
        name = name + " "+Preference.getInstance().getPreferenceString("last_name");
        name = name.toUpperCase();
        String url = Preference.getInstance().getPreferenceString("PROFILE_PIC");
        String userName = Preference.getInstance().getPreferenceString("USER_NAME");
        // When the joined name minus its spaces is empty (both parts blank), the stored USER_NAME
        // is shown instead. The text is rendered as HTML.
        Utils.showHtmlonTextView(mUserProfileTxt, Utils.toTitleCase(Utils.isEmpty(name.replace(" ",""))?userName:name));

        // With no stored picture URL, no image is loaded and the view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(url)){
            Utils.loadGlideImage(mActivity,mUserProfileImage,url);
        }

    }

    /*...................................<<<<slide Helper>>>>>...................................................*/
    public void loadData(){
        // Called from outside to reset the highlight to the home entry.
        setSelectedView(homeBtn);
    }
    public void switchToTab(int tabIndex){
        // Only a HomeActivity host has tabs to switch. With any other host the call does nothing.
        if (mActivity != null && mActivity instanceof HomeActivity){
            ((HomeActivity)mActivity).switchToTab(tabIndex);
        }
    }

//    to update views
    boolean setSelectedView(View v){
        // Selects every list entry whose id equals the tapped view's id and unselects all the
        // others. It returns false when the view is not in mList, and in that case every entry
        // ends up unselected.
        boolean isViewFound = false;
        for (int i = 0; i <mList.size(); i++) {
            if (mList.get(i).getId()==v.getId()){
                mList.get(i).setSelected();
                isViewFound=true;
            }else {
                mList.get(i).setUnSelected();
            }
        }
        return isViewFound;
    }

    /*...................................<<<<aLIFE cYCLE>>>>>...................................................*/


    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume","onResume Menu Fragment");
        // Another screen sets this flag when the stored profile changes. It is reset before
        // reloading, so one request causes exactly one header refresh.
        if(AppController.getInstanceHelper().isRequireRefreshForMenuFragment()){
            Log.v("onResume","onResume Menu Fragment Refresh");
            AppController.getInstanceHelper().setRequireRefreshForMenuFragment(false);
            getUserProfileData();
        }
    }
    private void checkdetail() {
        String userid = Preference.getInstance().getPreferenceString("user_id");

        // Request parameters for the user-detail call: the server key and the stored user id.
        Map<String,String> apiparam=new HashMap<>();
        apiparam.put("server_key","YOUR_SERVER_KEY");
        apiparam.put("user_id",userid);
        GetProfile(apiparam);
    }

    public void GetProfile(Map<String, String> apiparam) {
        // A title-less loader dialog with a transparent background is shown until the request
        // ends. Both callbacks cancel it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Call<UserDetailModel> call = Apis.getAPIService().getUserDetail(apiparam);
        call.enqueue(new Callback<UserDetailModel>() {
            @Override
            public void onResponse(Call<UserDetailModel> call, Response<UserDetailModel> response) {

                dialog.cancel();

                UserDetailModel ud=response.body();
                // A null body makes the callback do nothing beyond closing the loader, so the user
                // stays on the menu.
                if (ud!=null){
                    // An api_status of "200" opens MatchStack. Any other status opens CreateBio.
                    if (ud.getApi_status().equals("200")) {
                            gotoNewActivity(MatchStack.class);
                    }else {
                        gotoNewActivity(CreateBio.class);
                    }
                }

            }

            @Override
            public void onFailure(Call<UserDetailModel> call, Throwable t) {
                // A network failure is only logged, so the user sees the loader close and nothing
                // else.
                dialog.cancel();
                Log.d("response", "gh"+t.getMessage());

            }
        });
    }


}
