/*
 * Shows a splash screen and forces light mode. After a 500 ms delay it opens HomeActivity if the
 * saved login flag is set, or LoginActivity otherwise, passing the launch intent's data URI as
 * text, then finishes itself.
 */
package com.raltevo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.raltevo.Activities.AuthModule.LoginActivity;
import com.raltevo.Base.BaseActivity;
import com.raltevo.Utils.Preference;

public class SplashActivity extends  BaseActivity {

    private static final int SPLASH_TIME = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadCateGory();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        // When the intent has no data, "" + data turns the null into the string "null".
        Uri data = this.getIntent().getData();

        new Handler().postDelayed(() -> {

            if(Preference.getInstance().getPreferenceBoolean("is_logged_in"))
                mActivity.startActivity(new Intent(mActivity, HomeActivity.class).putExtra("INTENT_URL_PATH",  "" + data));

            else
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class).putExtra("INTENT_URL_PATH",  "" + data));


            // Finishing removes the splash from the back stack, so Back from the next screen skips
            // it.
            mActivity.finish();
        }, SPLASH_TIME);







    }
}
