/*
 * Displays a single profile photo as one ViewPager page. The host passes the photo's path,
 * relative to the image base URL, in the "url" argument. onCreateView appends that path to
 * Apis.BASE_IMAGE_URL and has Glide load it, showing the launcher icon while loading and on
 * failure. The static getBitmapFromURL downloads and decodes an image synchronously and is not
 * called by the fragment itself.
 */
package com.raltevo.MatchGame.Adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImagePager extends Fragment {


    private ImageView ivbannerimage;
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_pager, container, false);


        ivbannerimage = view.findViewById(R.id.ivbannerimage);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The fragment must be created with an arguments Bundle, as UserDetailMatch does; a
        // missing Bundle throws here, and a missing "url" key gives null, which the concatenation
        // below turns into the text "null".
        String data =getArguments().getString("url");
        
        ivbannerimage.setVisibility(View.VISIBLE);



        Log.d("3423434",data+"");

       

        try {
            // The same launcher icon serves as both the loading placeholder and the error image.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round);
            Glide.with(getActivity()).load(Apis.BASE_IMAGE_URL+data).apply(options).into(ivbannerimage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Blocks the calling thread for the whole download and returns the decoded bitmap, or null
     * when an IOException occurs or the bytes cannot be decoded; the stream closes by
     * try-with-resources and the connection is disconnected in every case.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


}
