package com.raltevo.Base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raltevo.Callback.BaseCallBack;
import com.raltevo.R;
import com.raltevo.RestClient.Api;
import com.raltevo.Utils.Preference;
import com.raltevo.modals.PageCategoriesResponse;

import retrofit2.Call;

/**
 * Every screen of the app: sets the layout named by getLayoutId and binds its ButterKnife
 * fields (through the hand-written *_ViewBinding class, when there is one).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Animation clickEffectAnimation;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        clickEffectAnimation = AnimationUtils.loadAnimation(this, R.anim.click_effect);
    }

    /**
     * Caches the page categories as JSON under "pages_category", where the create-page screen
     * reads them. Only a successful answer replaces the cache.
     */
    protected void loadCateGory() {
        new Api(this).fetchPageCategories(new BaseCallBack<PageCategoriesResponse>() {
            @Override
            public void onResponse(PageCategoriesResponse response) {
                Preference.getInstance().setPreferenceString("pages_category", new Gson().toJson(response));
            }

            @Override
            public void onApiProgress(Call<?> call) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    protected void gotoNewAcivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }
}
