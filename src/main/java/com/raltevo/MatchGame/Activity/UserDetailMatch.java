package com.raltevo.MatchGame.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.MatchGame.Adapter.ImagePager;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.UserDetailModel;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one matched user's profile, opened with the "FrendId" extra. Photos rotate automatically
 * in a pager with one dot per photo.
 */
public class UserDetailMatch extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabDots;
    private ImageView mIvback;
    private TextView tvFirstname;
    private TextView tvusername;
    private TextView tvlocation;
    private TextView tvabout;
    private TextView tvintrest;


   
    private RelativeLayout mRlheader;

    List<Fragment> fragmentList;

    Timer timer;
    /**
     * The first auto-advance comes 5 s after the profile loads, then one every 5 s.
     */
    final long DELAY_MS = 5000;
    final long PERIOD_MS = 5000;
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        initView();
    }

    public void initView() {

        viewPager = findViewById(R.id.viewPager);
        tabDots = findViewById(R.id.tabDots);
        
        mIvback = findViewById(R.id.ivback);
        tvFirstname = findViewById(R.id.tvFirstname);
        tvusername = findViewById(R.id.tvusername);
        tvlocation = findViewById(R.id.tvlocation);
        tvabout = findViewById(R.id.tvabout);
        tvintrest = findViewById(R.id.tvintrest);

      
        mIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Preference.getInstance().getPreferenceString("user_id");


        Map<String, String> map = new HashMap<>();
        map.put("server_key", "YOUR_SERVER_KEY");
        // Key must match the extra put by CardStackAdapter; the target user goes to the server as
        // "user_id".
        map.put("user_id", getIntent().getStringExtra("FrendId"));


        GetProfile(map);
    }

    /**
     * Stops the photo auto-advance with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    /**
     * The loader dialog stays up until Retrofit calls back, and is cancelled on both success and
     * failure.
     */
    public void GetProfile(Map<String, String> params) {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();


        Apis.getAPIService().getUserDetail(params).enqueue(new Callback<UserDetailModel>() {
            @Override
            public void onResponse(Call<UserDetailModel> call, Response<UserDetailModel> response) {
                dialog.cancel();
                // Left before the answer: onDestroy has run, so no timer may start now.
                if (isDestroyed()) return;
                // body() is null for non-2xx replies or an empty body, so the null check guards
                // both.
                UserDetailModel user = response.body();

                // api_status is compared as a string, so only exactly "200" fills the screen.
                if (user != null && user.getApi_status().equals("200")) {
                   
                    // Formatted as "First Last,Age", with no space after the comma.
                    tvusername.setText(user.getData().getFirst_name() + " " + user.getData().getLast_name() + "," + user.getData().getAge());
                    tvFirstname.setText(user.getData().getFirst_name());
                    tvlocation.setText(user.getData().getLocation());
                    tvabout.setText(user.getData().getAbout_self());
                    String interests = user.getData().getInterests();
                    // Interests arrive comma-separated and are shown one per line.
                    String interestdata = interests.replace(",", "\n");
                    tvintrest.setText(interestdata);

                   

                    List<UserDetailModel.Attach_photos> attach_photosList = new ArrayList<>();
                    // The list was just created, so this always runs and the main profile image is
                    // always page 0, ahead of the attached photos.
                    if(attach_photosList.size()==0)
                    {
                        UserDetailModel.Attach_photos data = new UserDetailModel.Attach_photos();
                        data.setImage(user.getData().getImage());
                        attach_photosList.add(data);

                    }
                    attach_photosList.addAll(user.getData().getAttach_photos());

                    fragmentList = new ArrayList<>();
                    for (int i = 0; i < attach_photosList.size(); i++) {

                        Fragment fragment=new ImagePager();
                        Bundle bundle=new Bundle();
                        bundle.putString("url",attach_photosList.get(i).getImage());
                        fragment.setArguments(bundle);

                        fragmentList.add(fragment);


                    }

                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(UserDetailMatch.this, getSupportFragmentManager(), fragmentList);
                     viewPager.setAdapter(viewPagerAdapter);
                    tabDots.setupWithViewPager(viewPager);

                    // Retrofit on Android calls back on the main thread, so this Handler posts to
                    // the UI thread. The Timer thread must not touch the pager itself.
                    final Handler handler = new Handler();
                    final Runnable Update = new Runnable() {
                        public void run() {
                            // With 3 pages, ticks at 5, 10 and 15 s show pages 0, 1 and 2. At 20 s
                            // currentPage is 3 and is only reset, so the pager stays on the last
                            // page for a whole extra period. It returns to page 0 at 25 s.
                            if (currentPage == fragmentList.size()) {
                                currentPage = 0;
                            } else {
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        }
                    };

                    timer = new Timer(); // This will create a new Thread
                    timer .schedule(new TimerTask() { // task to be scheduled

                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, DELAY_MS, PERIOD_MS);
                    tabDots.setupWithViewPager(viewPager);
                  
                }
            }
            @Override
            public void onFailure(Call<UserDetailModel> call, Throwable t) {
                dialog.cancel();
                Log.d("response", "gh" + t.getMessage());

            }
        });
    }

    /**
     * Serves the prebuilt fragments as they are. getCount also sets how many dots
     * setupWithViewPager draws.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final Context myContext;
        private final List<Fragment> fragmentList;

        public ViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            myContext = context;
            this.fragmentList = fragmentList;
        }

        // returns the fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

}
