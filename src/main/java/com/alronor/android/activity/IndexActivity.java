package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alronor.android.R;
import com.alronor.android.fragment.IndexTabFragment;
import com.alronor.android.fragment.SearchFragment;
import com.alronor.base.activity.BaseActivity;

/**
 * 栏目首页和搜索，按跳转协议 alronor://index/tab、alronor://index/search 选择页面；页面自带搜索栏和返回按钮
 */
public class IndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(getIntent());
    }

    private void showFragment(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        // The host "index" is not part of getPath(), so the path is compared exactly with "/tab"
        // or "/search".
        if ("/tab".equals(intent.getData().getPath())) {
            fragment = new IndexTabFragment();
        } else if ("/search".equals(intent.getData().getPath())) {
            fragment = new SearchFragment();
        }

        // An unknown path leaves the activity empty.
        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
