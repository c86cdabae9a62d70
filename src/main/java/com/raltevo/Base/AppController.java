package com.raltevo.Base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.raltevo.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. Its instance is the app-wide Context, and it holds the one Retrofit client
 * every Api instance shares, plus the refresh flags and the comment cache screens pass between
 * them.
 */
public class AppController extends Application {
    private static AppController mInstance;

    private Retrofit mRetrofit;
    private final InstanceHelper mInstanceHelper = new InstanceHelper();
    private final DataProvider mDataProvider = new DataProvider();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Built once, on first use, from the base_url string resource. Callbacks are posted to the
     * main looper, so they may touch views, dialogs and toasts.
     */
    public static synchronized Retrofit getRetroInstance() {
        AppController app = getInstance();
        if (app.mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            app.mRetrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return app.mRetrofit;
    }

    /**
     * The client inside the Retrofit instance, so cancelling its calls cancels the Api's calls.
     */
    public static OkHttpClient getOkHttpClient() {
        return (OkHttpClient) getRetroInstance().callFactory();
    }

    public static InstanceHelper getInstanceHelper() {
        return getInstance().mInstanceHelper;
    }

    public static DataProvider getDataProvider() {
        return getInstance().mDataProvider;
    }
}
