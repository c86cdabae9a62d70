/*
 * Lets the user change their password. Save runs validateForm, which reads the three trimmed
 * fields and stops at the first failing check with a toast. Only when every check passes does it
 * call submitForm, which sends the new and old passwords through Api.upDatepassword. A response
 * toasts and closes the screen, while the header and the black button close it without saving.
 */
package com.raltevo.Activities.UserProfile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.CommonRequestResponse;

import retrofit2.Call;

public class ResetPasswordActivity extends BaseActivity {

    Activity mActivity;

    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.green_btn)
    Button greenBtn;
    @BindView(R.id.oldPasswordEt)
    EditText oldPasswordEt;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;
    @BindView(R.id.confirmPasswordEt)
    EditText confirmPasswordEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        initView();
    }

    void initView() {
        // The shared header and button views get this screen's labels in code.
        etTitle.setText("Security & Login");
        greenBtn.setText("Save");
    }


    @OnClick({R.id.headerContainer, R.id.black_btn})
    public void onViewClicked() {
        mActivity.finish();
    }

    @OnClick(R.id.green_btn)
    public void onSaveViewClicked() {
        validateForm();
    }

    void validateForm() {
        // All three inputs are trimmed, so surrounding spaces neither count toward the length
        // checks nor get sent.
        String oldPassword = oldPasswordEt.getText().toString().trim();
        String newPassword = newPasswordEt.getText().toString().trim();
        String confirmPassword = confirmPasswordEt.getText().toString().trim();

        // The checks run in order and only the first failure is reported; with an empty old
        // password and a short new one, the user sees only "Old Password required".
        if (Utils.isEmpty(oldPassword)) {
            Utils.showToast("Old Password required", mActivity);
            return;
        } else if (Utils.isEmpty(newPassword)) {
            Utils.showToast("New Password required", mActivity);
            return;
        } else if (Utils.isEmpty(confirmPassword)) {
            Utils.showToast("Confirm Password required", mActivity);
            return;
        } else if (newPassword.length() < 6) {
            Utils.showToast("Password must be at least 6 characters long", mActivity);
            return;
        } else if (confirmPassword.length() < 6) {
            Utils.showToast("Confirm Password must be at least 6 characters long", mActivity);
            return;
        } else if (!confirmPassword.equals(newPassword)) {
            Utils.showToast("Password and Confirm Password not match", mActivity);
            return;
        }

        // Arguments go new password first, matching submitForm's parameter order.
        submitForm(newPassword, oldPassword);
    }

    private void submitForm(String newPassword, String oldPassword) {
        // Only onResponse acts on the result; the error and progress callbacks take no action on
        // this screen.
        new Api(mActivity).upDatepassword(newPassword, oldPassword, new BaseCallBack<CommonRequestResponse>() {
            @Override
            public void onResponse(CommonRequestResponse response) {
                onResponseProfile(response);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onApiProgress(Call<?> call) {
            }
        });
    }


    void onResponseProfile(CommonRequestResponse response) {
        // The response body is not inspected; any call to onResponse is treated as success.
        Utils.showToast("Your Password has been Updated successfully!", mActivity);

        mActivity.finish();
    }
}
