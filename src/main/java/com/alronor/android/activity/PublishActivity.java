package com.alronor.android.activity;

import android.os.Bundle;

import com.alronor.android.R;
import com.alronor.android.fragment.PublishFormFragment;
import com.alronor.base.activity.BaseActivity;

/**
 * 发布动态
 */
public class PublishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentLayout, new PublishFormFragment())
                    .commitAllowingStateLoss();
        }
    }
}
