package com.raltevo.MatchGame.Api;

import com.raltevo.Base.AppController;
import com.raltevo.R;

/**
 * Entry point of the match part's endpoints. Service runs on the app's shared Retrofit, so it
 * talks to the base_url setting and delivers callbacks on the main thread.
 */
public class Apis {

    /**
     * Prefix of the relative image paths ("uploads/<name>") the match endpoints return.
     */
    public static String BASE_IMAGE_URL = AppController.getInstance().getString(R.string.base_url);

    public static Service getAPIService() {
        return AppController.getRetroInstance().create(Service.class);
    }
}
