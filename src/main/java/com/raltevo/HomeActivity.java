/*
 * Acts as the main screen after login. It builds the tab helper, asks for audio, camera and
 * storage permissions when any is missing, and forwards a shared post link to AlbumActivity. It
 * also listens for call events from onCreate until onDestroy.
 */
package com.raltevo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.cometchat.pro.uikit.ui_components.calls.call_manager.listener.CometChatCallListener;
import com.cometchat.pro.uikit.ui_resources.utils.Utils;
import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Tabs.HomeTabs.HomeAcvityTabHelper;

public class HomeActivity extends BaseActivity {
    private static final String TAG = "AppController";
    private Activity mActivity;

    private HomeAcvityTabHelper mTabHelper;

    private String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        mTabHelper = new HomeAcvityTabHelper(this);

        // requestPermissions exists only from API 23 (M), so the version check guards the call;
        // request code 3 marks this request in the result callback.
        if (!Utils.hasPermissions(this, permissions) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 3);
        }

        // Open a post shared through a link
        checkIntentData();


        CometChatCallListener.addCallListener(TAG, this);
    }

    @Override
    protected void onDestroy() {
        // Removal uses the same TAG key that onCreate registered with, so the two must stay equal.
        CometChatCallListener.removeCallListener(TAG);
        super.onDestroy();
    }




    void checkIntentData(){
        String address = getIntent().getStringExtra("INTENT_URL_PATH");
        // A link is forwarded only if it holds both "com" and "/post/"; the text "null" that
        // SplashActivity sends when no data came in fails both.
        if(address!=null && address.contains("com") && address.contains("/post/")) {
            mActivity.startActivity(new Intent(mActivity, AlbumActivity.class).putExtra("INTENT_TYPE",  "POST_DETAIL").putExtra("INTENT_URL_PATH", "" + address));
        }

    }



    public void switchToTab(int index) {

        // The null check covers calls that arrive before onCreate has built the helper.
        if (mTabHelper != null) {
            mTabHelper.switchToTab(index);
        }


    }
}
