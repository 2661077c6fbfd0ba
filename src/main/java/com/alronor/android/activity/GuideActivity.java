/*
 * Runs a two-step profile wizard in a ViewPager. The adapter's page count is stepCount, so only
 * the basic-profile page exists at first. When showTagStep is called, the saved profile is stored
 * in the activity intent, the count rises to 2 and the pager moves to the tag page. Each page
 * takes the intent extras as its arguments at the moment it is created.
 */
package com.alronor.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alronor.android.R;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.fragment.CreateProfileBasicFragment;
import com.alronor.android.fragment.CreateProfileTagFragment;
import com.alronor.base.activity.BaseActivity;

/**
 * 资料引导：先填基本资料，保存后再选标签，标签保存后关闭。跳转协议 alronor://user_guide/create_basic
 */
public class GuideActivity extends BaseActivity {

    ViewPager viewPager;

    /**
     * 已开放的步骤数，基本资料保存后才有标签页
     */
    private int stepCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gets the tag page; since getCount never exceeds 2,
                // that means only position 1.
                Fragment fragment = position == 0 ? new CreateProfileBasicFragment() : new CreateProfileTagFragment();
                // The extras are read when the page is created, not when the adapter is set, so a
                // page built after showTagStep sees the updated profile.
                fragment.setArguments(getIntent().getExtras());
                return fragment;
            }

            @Override
            public int getCount() {
                return stepCount;
            }
        });
    }

    /**
     * 基本资料已保存：标签页拿到更新后的资料
     */
    public void showTagStep(UserProfileBean userProfile) {
        // The profile must be put into the intent before notifyDataSetChanged, because that is
        // when getItem(1) builds the tag page and copies the extras.
        getIntent().putExtra("extra_user_profile", userProfile);
        stepCount = 2;
        viewPager.getAdapter().notifyDataSetChanged();
        // Position 1 exists only after the count change above has been applied.
        viewPager.setCurrentItem(1);
    }
}
