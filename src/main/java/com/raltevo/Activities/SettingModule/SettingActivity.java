/*
 * Settings menu screen: initView makes this activity the click listener for each menu row.
 * onClick, after a one-second debounce, either closes the screen or opens the matching activity.
 * The personal info row passes the stored user_id to UpdateProfileActivity, and the other rows go
 * through BaseActivity.gotoNewAcivity.
 */
package com.raltevo.Activities.SettingModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.raltevo.Activities.UserProfile.ResetPasswordActivity;
import com.raltevo.Activities.UserProfile.UpdateProfileActivity;
import com.raltevo.Base.BaseActivity;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        initHeader();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    void initHeader() {

        TextView title = mActivity.findViewById(R.id.et_title);
        title.setText("Setting");
        mActivity.findViewById(R.id.headerContainer).setOnClickListener(this);
    }

    void initView() {
        mActivity.findViewById(R.id.PersonalInfoBtn).setOnClickListener(this);
        mActivity.findViewById(R.id.SecurityLoginBtn).setOnClickListener(this);
        mActivity.findViewById(R.id.SecurityLoginBtn).setOnClickListener(this);
        mActivity.findViewById(R.id.PrivacySettingBtn).setOnClickListener(this);
        mActivity.findViewById(R.id.blockingBtn).setOnClickListener(this);
        mActivity.findViewById(R.id.notificationSettingBtn).setOnClickListener(this);
    }

    /**
     * Time of the last accepted click, taken from the clock counted since boot. Because it starts
     * at 0, the first click passes whenever the device has been up for at least a second.
     */
    public long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Set before the switch, so every accepted click, including the header tap, starts a new
        // window. For example, after a click at 5000 ms, a click at 5600 ms is dropped, while one
        // at 6000 ms passes because 1000 is not under 1000.
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.PersonalInfoBtn:

                String profile_id = Preference.getInstance().getPreferenceString("user_id");
                mActivity.startActivity(new Intent(mActivity, UpdateProfileActivity.class).putExtra("user_id", profile_id));

                break;
            case R.id.SecurityLoginBtn:
                super.gotoNewAcivity(ResetPasswordActivity.class);
                break;
            case R.id.PrivacySettingBtn:
                super.gotoNewAcivity(PrivacySettingActivity.class);
                break;
            case R.id.notificationSettingBtn:
                super.gotoNewAcivity(NotificationSettingActivity.class);
                break;
            case R.id.blockingBtn:
                super.gotoNewAcivity(BlockingActivity.class);
                break;
        }
    }
}
