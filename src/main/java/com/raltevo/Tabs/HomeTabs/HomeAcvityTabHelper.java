/*
 * Wires the home screen's ViewPager to its TabLayout. Five fragments go into one adapter, each tab
 * gets an inflated icon view, and selecting a tab swaps its icon and tells the matching fragment
 * to load. The constructor must find both views before setViewPager and setmTabLayout run, because
 * setupWithViewPager builds one tab per page from the adapter the pager already holds. Tab
 * position doubles as the adapter index, so the order of the addFragment calls fixes which
 * fragment type each tab is cast to in handleFragmentFocus.
 */
package com.raltevo.Tabs.HomeTabs;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.HomeActivity;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.TabFragments.GroupsFragment;
import com.raltevo.Tabs.HomeTabs.TabFragments.HomeFragment;
import com.raltevo.Tabs.HomeTabs.TabFragments.MediaFragment;
import com.raltevo.Tabs.HomeTabs.TabFragments.MenuFragment;
import com.raltevo.Tabs.HomeTabs.TabFragments.NotificationFragment;
import com.raltevo.Utils.ResUtils;

public class HomeAcvityTabHelper extends HomeTabResourceHalper {
    TabLayout mTabLayout;
    ProfileViewPagerAdapter mAdapter;
    ViewPager mViewPager;
    HomeActivity mActivity;

    public HomeAcvityTabHelper(HomeActivity activity) {
        super(activity);
        mActivity = activity;
        mTabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        mViewPager = (ViewPager) activity.findViewById(R.id.pager);

        setViewPager();
        setmTabLayout();
    }

    private void setViewPager() {
        mAdapter = new ProfileViewPagerAdapter(mActivity.getSupportFragmentManager());
        // Titles are empty because each tab shows only the icon from its custom view.
        mAdapter.addFragment(new HomeFragment(), "");
        mAdapter.addFragment(new MediaFragment(), "");
        mAdapter.addFragment(new GroupsFragment(), "");
        mAdapter.addFragment(new NotificationFragment(), "");
        mAdapter.addFragment(new MenuFragment(), "");
        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 5 keeps every fragment's view alive, so switching tabs never
        // recreates one.
        mViewPager.setOffscreenPageLimit(5);
    }

    public ProfileViewPagerAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmTabLayout() throws AssertionError {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Only tab 0 starts with its selected icon, matching the pager's first page.
            View tabView = i == 0 ? getTabView(i, true) : getTabView(i, false);
            if (tab != null) {
                tab.setCustomView(tabView);
            } else {
                // A missing tab aborts setup with AssertionError, which is why the method declares
                // it.
                throw new AssertionError();
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Failures while selecting are printed and swallowed, but the unselect path has no
                // catch, so its exceptions reach the caller.
                try {
                    setIcon(true, tab);
                    handleFragmentFocus(tab, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setIcon(false, tab);
                handleFragmentFocus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    /**
     * Takes the TabLayout's first child as the row of tab views and disables the one at
     * clickedIndex.
     */
    private void disableTab(int clickedIndex) {
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        ViewGroup tab = (ViewGroup) vg.getChildAt(clickedIndex);
        tab.setEnabled(false);
    }

    private View getTabView(int position, boolean selected) {
        // With no parent given, the layout's root attributes are not applied, and the TabLayout
        // supplies its own.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.home_tab_view, null);
        ImageView tabImageImageView = view.findViewById(R.id.IconImageView);
        Drawable icon = ResUtils.getHomeIconDrawable(position, selected);
        tabImageImageView.setImageDrawable(icon);
        return view;
    }

    private void setIcon(boolean selected, TabLayout.Tab tab) {
        // Relies on the custom view set in setmTabLayout; a tab without one throws a
        // NullPointerException here.
        ImageView customView = (ImageView) tab.getCustomView().findViewById(R.id.IconImageView);
        Drawable icon = ResUtils.getHomeIconDrawable(tab.getPosition(), selected);
        customView.setImageDrawable(icon);
    }

    void handleFragmentFocus(TabLayout.Tab tab, boolean isTabSelected) {
        // Only HomeFragment receives the tab and the selection flag. The other pages call loadData
        // on both select and unselect, and positions outside 0 to 4 do nothing.
        switch (tab.getPosition()) {
            case 0:

                ((HomeFragment) getmAdapter().getItem(0)).loadData(tab, isTabSelected);
                break;
            case 1:
                ((MediaFragment) getmAdapter().getItem(tab.getPosition())).loadData();
                break;
            case 2:
                ((GroupsFragment) getmAdapter().getItem(tab.getPosition())).loadData();
                break;
            case 3:
                ((NotificationFragment) getmAdapter().getItem(tab.getPosition())).loadData();
                break;
            case 4:
                ((MenuFragment) getmAdapter().getItem(tab.getPosition())).loadData();
                break;

        }
    }

    public void switchToTab(int position) {
        if (mViewPager != null) {
            // Because the tabs are linked through setupWithViewPager, changing the page also
            // selects the tab and runs the listener above.
            mViewPager.setCurrentItem(position);
        }
    }

}
