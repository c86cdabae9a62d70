/*
 * Shows a start screen for page creation with a title and a Get Started button. Tapping the header
 * closes it, and Get Started opens CreatePageActivity with no extras, so that screen runs in
 * create mode while this one stays on the back stack.
 */
package com.raltevo.Activities.PagesModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Base.BaseActivity;
import com.raltevo.R;
import com.raltevo.Utils.ResUtils;

public class CreatePage_IntroductionActivity extends BaseActivity {
    Activity mActivity;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.green_btn)
    Button greenBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initView();
        loadCateGory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_page_introduction;
    }

    void initView() {
        etTitle.setText(ResUtils.getString(R.string.create_page));
        greenBtn.setText("Get Started");
    }

    @OnClick({R.id.headerContainer, R.id.green_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerContainer:
                mActivity.finish();
                break;
            case R.id.green_btn:
                mActivity.startActivity(new Intent(mActivity, CreatePageActivity.class));
                break;
        }
    }


}
