/*
 * Shows either the login form or the password-reset form, chosen from the INTENT_TYPE extra. Each
 * login route reads its fields, stops at the first failed check with a toast, and only then calls
 * Api with the shared mLoginCallBack. A response to that callback goes to onUserLogin, which
 * writes the session into Preference before opening Home. "Forgot password" stacks a second
 * instance of this activity in reset mode over the first, so finishing it returns to the login
 * form underneath.
 */
package com.raltevo.Activities.AuthModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.CoustomView.MyFaceEditText;
import com.raltevo.HomeActivity;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.LoginResponse;
import com.raltevo.modals.User;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Log in by email or username, or by country code and phone; both with a password. A
 * successful log in stores the session and opens Home. Started with INTENT_TYPE
 * "FORGOT_PASSWORD" the same screen shows only the reset form; Api closes it once the reset
 * mail is sent, which returns to the login form below it.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final String FORGOT_PASSWORD = "FORGOT_PASSWORD";

    private CountryCodePicker countryCodePicker;

    /**
     * Both login routes share this callback, and only a response leads anywhere, to onUserLogin;
     * progress and error calls do nothing here.
     */
    BaseCallBack<LoginResponse> mLoginCallBack = new BaseCallBack<LoginResponse>() {
        @Override
        public void onResponse(LoginResponse loginResponse) {
            onUserLogin(loginResponse);
        }

        @Override
        public void onApiProgress(Call<?> call) {
        }

        @Override
        public void onError(String msg) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countryCodePicker = findViewById(R.id.ccp_login);

        // Calling equals on the constant makes a missing extra (null) count as false, so a plain
        // start shows the login form.
        boolean forgotPassword = FORGOT_PASSWORD.equals(getIntent().getStringExtra("INTENT_TYPE"));
        findViewById(R.id.loginContainer).setVisibility(forgotPassword ? View.GONE : View.VISIBLE);
        findViewById(R.id.forgotContainer).setVisibility(forgotPassword ? View.VISIBLE : View.GONE);
        if (forgotPassword) {
            getEditText(R.id.et_forgot_email).setText(getIntent().getStringExtra("EMAIL"));
        }

        // Buttons of both forms get listeners even though one container is hidden; the gone form
        // cannot be tapped.
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_login_phone).setOnClickListener(this);
        findViewById(R.id.tv_forgot_password).setOnClickListener(this);
        findViewById(R.id.tv_create_account).setOnClickListener(this);
        findViewById(R.id.btn_send_reset).setOnClickListener(this);
        findViewById(R.id.tv_back_to_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // clickEffectAnimation is not declared in this class, so it comes from BaseActivity.
        v.setAnimation(clickEffectAnimation);

        switch (v.getId()) {
            case R.id.btn_login:
                loginWithEmail();
                break;
            case R.id.btn_login_phone:
                loginWithPhone();
                break;
            case R.id.tv_forgot_password:
                // The email typed so far travels along and pre-fills the reset field in the new
                // instance; this instance stays below it.
                startActivity(new Intent(mActivity, LoginActivity.class)
                        .putExtra("INTENT_TYPE", FORGOT_PASSWORD)
                        .putExtra("EMAIL", getFieldText(R.id.et_login_email)));
                break;
            case R.id.btn_send_reset:
                sendResetMail();
                break;
            case R.id.tv_back_to_login:
                // In the reset instance this closes it and reveals the login instance beneath.
                mActivity.finish();
                break;
            case R.id.tv_create_account:
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
        }
    }

    private EditText getEditText(int id) {
        // These ids hold MyFaceEditText wrappers whose inner EditText has the text; an id of any
        // other view type makes the cast throw.
        return ((MyFaceEditText) findViewById(id)).getEditText();
    }

    private String getFieldText(int id) {
        // Trimmed, so a field of only spaces counts as empty in the checks below.
        return getEditText(id).getText().toString().trim();
    }

    private void loginWithEmail() {
        String email = getFieldText(R.id.et_login_email);
        String password = getFieldText(R.id.et_login_password);

        // The checks run as email, then password, then network; the first failure shows its toast
        // and no request is sent.
        if (Utils.isEmpty(email)) {
            Utils.showToast("Email or username required", mActivity);
            return;
        } else if (Utils.isEmpty(password)) {
            Utils.showToast("Password required", mActivity);
            return;
        }
        if (!Utils.isNetworkConnected()) {
            Utils.showToast(ResUtils.getString(R.string.internet_error), mActivity);
            return;
        }
        new Api(mActivity).loginUser(email, password, mLoginCallBack);
    }

    private void loginWithPhone() {
        // The phone field is a plain EditText rather than a wrapper, and its text goes through
        // Utils.getOnlyDigits instead of being trimmed.
        String phone = Utils.getOnlyDigits(((EditText) findViewById(R.id.et_login_phone)).getText().toString());
        String password = getFieldText(R.id.et_login_phone_password);
        String countryCode = countryCodePicker.getSelectedCountryCode();

        if (Utils.isEmpty(phone)) {
            Utils.showToast("Phone number required", mActivity);
            return;
        } else if (Utils.isEmpty(password)) {
            Utils.showToast("Password required", mActivity);
            return;
        }
        if (!Utils.isNetworkConnected()) {
            Utils.showToast(ResUtils.getString(R.string.internet_error), mActivity);
            return;
        }
        // Api.loginMobileUser sends its first argument as country_code and its second as phone.
        new Api(mActivity).loginMobileUser(countryCode, phone, password, mLoginCallBack);
    }

    private void sendResetMail() {
        String email = getFieldText(R.id.et_forgot_email);

        // Reset asks for a well-formed address according to Utils.isValidEmail, while login only
        // asks for a non-empty value, which may be a username.
        if (!Utils.isValidEmail(email)) {
            Utils.showToast("Please enter a valid email", mActivity);
            return;
        }
        if (!Utils.isNetworkConnected()) {
            Utils.showToast(ResUtils.getString(R.string.internet_error), mActivity);
            return;
        }
        // On success Api shows its message and finishes this screen; errors arrive as toasts.
        new Api(mActivity).forgotPassword(email, new BaseCallBack<ResponseBody>() {
            @Override
            public void onResponse(ResponseBody response) {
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
     * Stores what the other screens read (missing values as ""), then opens Home with the link
     * this screen was started with.
     */
    void onUserLogin(LoginResponse loginResponse) {
        // A top-level user id takes priority; the nested user's id is used only when the top-level
        // one is null.
        User user = loginResponse.getUserData();
        String userId = loginResponse.getUserId();
        if (userId == null && user != null) {
            userId = user.getUserId();
        }

        Preference preference = Preference.getInstance();
        preference.setPreferenceString("accessToken", orEmpty(loginResponse.getAccessToken()));
        preference.setPreferenceString("user_id", orEmpty(userId));
        preference.setPreferenceString("first_name", orEmpty(user == null ? null : user.getFirstName()));
        preference.setPreferenceString("last_name", orEmpty(user == null ? null : user.getLastName()));
        preference.setPreferenceString("PROFILE_PIC", orEmpty(user == null ? null : user.getAvatar()));
        preference.setPreferenceString("USER_NAME", orEmpty(user == null ? null : user.getUsername()));
        // The logged-in flag is written after all the strings it depends on.
        preference.setPreferenceBoolean("is_logged_in", true);

        // A link passed to this screen is handed on to Home; the extra is null if none came.
        startActivity(new Intent(mActivity, HomeActivity.class)
                .putExtra("INTENT_URL_PATH", getIntent().getStringExtra("INTENT_URL_PATH")));
        // Finishing removes this screen, so Back from Home does not return to the form.
        mActivity.finish();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
