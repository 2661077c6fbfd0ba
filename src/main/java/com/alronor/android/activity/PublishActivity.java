/*
 * Hosts the publish form and lets that form take the back key first. The form is added only when
 * the activity is first created. After a recreation, the fragment manager restores the existing
 * one.
 */
package com.alronor.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alronor.android.R;
import com.alronor.android.fragment.PublishFormFragment;
import com.alronor.base.activity.BaseActivity;
import com.alronor.base.fragment.BaseFragment;

/**
 * 发布动态
 */
public class PublishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the restored form is already in the container; replacing it
        // would discard what the user had typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentLayout, new PublishFormFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // 表情、收藏图片或录音面板打开时，返回键先关闭面板
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // Only a BaseFragment can block the back key. If it returns true, the back press is
        // consumed and the activity stays open.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressBlocked()) {
            return;
        }
        super.onBackPressed();
    }
}
