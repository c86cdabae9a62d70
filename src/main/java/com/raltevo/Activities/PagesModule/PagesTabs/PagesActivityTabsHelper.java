/*
 * Builds the pages screen's tabs: a ViewPager holding three MyPagesFragment instances (own pages,
 * invitations, liked pages) and a scrollable TabLayout. Each tab uses a custom view whose title
 * comes from ResUtils by index. The constructor sets up the pager before the tab layout, because
 * setupWithViewPager creates the tabs from the pager's adapter. Selecting a tab asks its fragment
 * to load data. Building the helper again on the same activity first removes the previous
 * fragments and tab listener, so repeated builds don't stack.
 */
package com.raltevo.Activities.PagesModule.PagesTabs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.Activities.PagesActivity;
import com.raltevo.Activities.PagesModule.PagesTabs.TabsFragment.MyPagesFragment;
import com.raltevo.R;
import com.raltevo.Tabs.HomeTabs.ProfileViewPagerAdapter;
import com.raltevo.Utils.ResUtils;

public class PagesActivityTabsHelper {
  private ViewPager mViewPager;
  private TabLayout mTabLayout;
  private ProfileViewPagerAdapter mAdapter;
  private PagesActivity mActivity;

  public PagesActivityTabsHelper(PagesActivity mActivity) {
    this.mActivity = mActivity;
    mTabLayout = mActivity.findViewById(R.id.tabs);
    mViewPager = mActivity.findViewById(R.id.pager);
    setViewPager();
    setmTabLayout();
  }

  private void setViewPager() {
    // On a rebuild (refresh, resume flag) the old tab fragments are dropped first. The pager
    // adapter would otherwise find them by tag and reuse them: My Page then loads twice (rows
    // doubled) and the other tabs keep lists in views already gone.
    if (mViewPager.getAdapter() instanceof ProfileViewPagerAdapter) {
      ProfileViewPagerAdapter old = (ProfileViewPagerAdapter) mViewPager.getAdapter();
      mViewPager.setAdapter(null);
      FragmentTransaction drop = mActivity.getSupportFragmentManager().beginTransaction();
      for (int i = 0; i < old.getCount(); i++) drop.remove(old.getItem(i));
      // Committing now completes the removal before the new adapter is set below. Allowing state
      // loss lets it run even after the activity has saved its state.
      drop.commitNowAllowingStateLoss();
    }
    mAdapter = new ProfileViewPagerAdapter(mActivity.getSupportFragmentManager());
    mAdapter.addFragment(new MyPagesFragment(MyPagesFragment.PAGE_TAG_MY_PAGE), "My Page");
    mAdapter.addFragment(new MyPagesFragment(MyPagesFragment.PAGE_TAG_INVITATION), "Invitations");
    mAdapter.addFragment(new MyPagesFragment(MyPagesFragment.PAGE_TAG_LIKED), "Liked Pages");
    mViewPager.setAdapter(mAdapter);
    // A limit of 5 exceeds the three tabs, so all three fragments stay attached once created.
    mViewPager.setOffscreenPageLimit(5);
  }

  public ProfileViewPagerAdapter getmAdapter() {
    return mAdapter;
  }


  public void setmTabLayout() throws AssertionError {
    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    mTabLayout.setupWithViewPager(mViewPager);
    // setupWithViewPager has just created one tab per adapter page, so this replaces the default
    // view of each of the three tabs.
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      View tabView = getTabView(i);
      if (tab == null) {
        throw new AssertionError();
      }
      tab.setCustomView(tabView);
    }
    // The listener is stored as a tag under R.id.tabs so the next build can remove it. Without
    // that, every rebuild would add another listener and one selection would load data several
    // times.
    Object previous = mTabLayout.getTag(R.id.tabs);
    if (previous instanceof TabLayout.OnTabSelectedListener) {
      mTabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) previous);
    }
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Any exception from the fragment's load is printed and swallowed, so a failed tab
        // selection does not crash the screen.
        try {
          handleFragmentFocus(tab);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    };
    mTabLayout.addOnTabSelectedListener(listener);
    mTabLayout.setTag(R.id.tabs, listener);
  }

  public void switchToTab(int position) {
    if (mViewPager != null) {
      mViewPager.setCurrentItem(position);
    }
  }

  private View getTabView(final int idx) {
    View view = LayoutInflater.from(mActivity).inflate(R.layout.pages_tab_view, null);
    TextView tv = view.findViewById(R.id.texttitle);
    tv.setText(ResUtils.getPageTabtext(idx));
    return view;
  }

  void handleFragmentFocus(TabLayout.Tab tab) {
    // getItem returns the fragment added at that position. The cast holds because all three
    // entries are MyPagesFragment.
    MyPagesFragment fragment = (MyPagesFragment) getmAdapter().getItem(tab.getPosition());
    fragment.loadDataOnTabSelection();
  }
}
