/*
 * Collects a registration form, checks it when the create-account button is tapped, and sends it
 * through Api.registerUser with mRegisterCallBack as the callback. A response carrying a message
 * opens a confirmation popup, and closing or cancelling that popup finishes the activity. onCreate
 * must run first, because it sets mActivity, dpWidth and countryCodePicker, which validateFormData
 * and openDialog then read. genderid is shared state: the radio listeners and validateFormData
 * write it, and submitForm sends it. RegisterActivity_ViewBinding assigns termBox.
 */
package com.raltevo.Activities.AuthModule;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.hbb20.CountryCodePicker;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.CoustomView.MyFaceEditText;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.ResUtils;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.LoginResponse;

import retrofit2.Call;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate; every later view lookup and finish() goes through it.
     */
    Activity mActivity;

    private CardView dialogCardView;
    /**
     * Holds raw pixels from widthPixels, not dp. openDialog subtracts the side margins from it.
     */
    private float dpWidth;
    @BindView(R.id.termBox)
    CheckBox termBox;

    RadioButton rdmale;
    RadioButton rdfemale;
    RadioButton rdother;

    CountryCodePicker countryCodePicker;
   /**
    * Empty until a radio button is seen checked, and passed to registerUser as it is, so an empty
    * string is sent when no button was ever checked.
    */
   String genderid="";


    /**
     * Only onResponse acts, forwarding to onUserRegister; progress and error events do nothing
     * here.
     */
    BaseCallBack<LoginResponse> mRegisterCallBack = new BaseCallBack<LoginResponse>() {
        @Override
        public void onResponse(LoginResponse loginResponse) {
            onUserRegister(loginResponse);
        }

        @Override
        public void onApiProgress(Call<?> cal) {
        }

        @Override
        public void onError(String msg) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the findViewById calls below and before any click reaches
        // onClick.
        mActivity = this;
        ((Button) findViewById(R.id.green_btn)).setText("CREATE ACCOUNT");

        mActivity.findViewById(R.id.green_btn).setOnClickListener(this);
        mActivity.findViewById(R.id.login_btn_register).setOnClickListener(this);


        final DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Read once here, so openDialog can size its card without querying the display again; a
        // screen 1080 px wide stores 1080.
        dpWidth = displayMetrics.widthPixels;


         countryCodePicker=findViewById(R.id.ccp);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        v.setAnimation(clickEffectAnimation);

        switch (v.getId()) {
            case R.id.green_btn:
               validateFormData();
                break;
            case R.id.login_btn_register:
                mActivity.finish();
                break;
        }
    }

    /**
     * Reads every field trimmed, settles genderid, then runs the checks in order; the first
     * failing check shows a toast and returns, so only a fully valid form reaches submitForm.
     */
    private void validateFormData() {
        String fullName = ((MyFaceEditText) mActivity.findViewById(R.id.et_fullname)).getEditText().getText().toString().trim();
        String last_name = ((MyFaceEditText) mActivity.findViewById(R.id.et_lastname)).getEditText().getText().toString().trim();
        String EmailId = ((MyFaceEditText) mActivity.findViewById(R.id.et_email)).getEditText().getText().toString().trim();
        String Address = ((MyFaceEditText) mActivity.findViewById(R.id.et_address)).getEditText().getText().toString().trim();
        String Phone = ((EditText) mActivity.findViewById(R.id.et_phone)).getText().toString().trim();
        String Password = ((MyFaceEditText) mActivity.findViewById(R.id.et_password)).getEditText().getText().toString().trim();
        String ConfirmPassword = ((MyFaceEditText) mActivity.findViewById(R.id.et_confirmPassword)).getEditText().getText().toString().trim();
        String countryCode = countryCodePicker.getSelectedCountryCode();

        // Runs on every tap of the button, and setOnCheckedChangeListener replaces the listeners
        // attached by the previous tap rather than adding more.
        rdmale = findViewById(R.id.rdmale);
        rdfemale = findViewById(R.id.rdfemale);
        rdother = findViewById(R.id.rdother);

        // Each listener reacts only to isChecked true, so unchecking a button never clears
        // genderid; the newly checked button overwrites it instead.
        rdfemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true) {

                    genderid = "1002";
                }
            }
        });

        rdmale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true) {
                    genderid = "1001";
                }
            }
        });

        rdother.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true) {
                    genderid = "1003";
                }
            }
        });

        // a gender chosen before the listeners were attached
        if (rdmale.isChecked()) {
            genderid = "1001";
        } else if (rdfemale.isChecked()) {
            genderid = "1002";
        } else if (rdother.isChecked()) {
            genderid = "1003";
        }



        // genderid keeps whatever an earlier tap or listener left if no button is checked now.
        // Only names, passwords and terms are checked; email, address and phone go through
        // unchecked.
        if (Utils.isEmpty(fullName)) {
            Utils.showToast("Full name required",mActivity);
            return;
        }else if (Utils.isEmpty(last_name)) {
            Utils.showToast("Last name required",mActivity);
            return;
        }
        else if (Utils.isEmpty(Password)) {
            Utils.showToast("Password required", mActivity);
            return;
        } else if (Utils.isEmpty(ConfirmPassword)) {
            Utils.showToast("Confirm Password required", mActivity);
            return;
        }else if (Password.length()<6) {
            Utils.showToast("Password must be at least 6 characters long", mActivity);
            return;
        }
        else if (ConfirmPassword.length()<6) {
            Utils.showToast("Confirm Password must be at least 6 characters long", mActivity);
            return;
        }
        else if (!ConfirmPassword.equals(Password)) {
            Utils.showToast("Password and Confirm Password not match", mActivity);
            return;
        }
        else if (!termBox.isChecked()) {
            Utils.showToast("Please accept terms & conditions",mActivity);
            return;
        }

        // Runs only after the form passes, so a user who is offline sees form errors first.
        if (!Utils.isNetworkConnected()) {
            Utils.showToast(ResUtils.getString(R.string.internet_error),mActivity);
            return;
        }


        submitForm(fullName, last_name,countryCode, EmailId,Phone, Password, ConfirmPassword,Address, genderid);

    }


    void submitForm(String fullName, String lastname,String countryCode, String email, String Phone, String Password,
            String ConfirmPassword, String address, String genderid) {
        // A new Api instance is made for each submission; its result comes back through
        // mRegisterCallBack.
        new Api(mActivity).registerUser(fullName, lastname,countryCode, email,Phone, Password, ConfirmPassword,address, genderid,mRegisterCallBack);
    }

    void onUserRegister(LoginResponse loginResponse) {
        // A null message shows nothing and leaves the user on this screen.
        if (loginResponse.getMessage() != null) {
            openDialog(loginResponse.getMessage());
        }
    }


    void openDialog(String errMsg) {

        final Dialog dialog = Utils.returnDialog(mActivity, R.layout.confirmation_popup);

        // Converts 15 dp to pixels for the current density; at density 3.0 this gives 45.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());


        dialogCardView = dialog.findViewById(R.id.dialogCardView);
        ((android.widget.TextView) dialog.findViewById(R.id.tvDescription)).setText(errMsg);

        // Both values are in pixels: 1080 - 2 × 45 = 990 px for the card.
        float dialogWidth = dpWidth - (2 * margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogCardView.setLayoutParams(params);




        // Dismiss first, then leave the register screen.
        dialog.findViewById(R.id.closeIcon).setOnClickListener(v -> {
            dialog.dismiss();
            mActivity.finish();
        });

        // Back press or an outside tap also finishes the activity, so any shown message ends this
        // screen.
        dialog.setOnCancelListener(dialog12 -> {
            mActivity.finish();
        });

        dialog.show();
    }


}
