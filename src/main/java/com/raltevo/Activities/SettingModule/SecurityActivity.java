/*
 * Shows a screen titled with the security_login string; its only behaviour is closing itself when
 * the header is tapped.
 */
package com.raltevo.Activities.SettingModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltevo.Base.BaseActivity;
import com.raltevo.R;
import com.raltevo.Utils.ResUtils;

public class SecurityActivity extends BaseActivity implements View.OnClickListener {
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
        return R.layout.activity_security;
    }

    void initHeader() {

        TextView title = mActivity.findViewById(R.id.et_title);
        title.setText(ResUtils.getString(R.string.security_login));
        mActivity.findViewById(R.id.headerContainer).setOnClickListener(this);
    }

    void initView() {

    }


    /**
     * Only headerContainer is registered with this listener, so any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
        }
    }
}
