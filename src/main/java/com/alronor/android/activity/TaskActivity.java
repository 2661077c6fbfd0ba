package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alronor.android.R;
import com.alronor.android.fragment.TaskCenterFragment;
import com.alronor.android.share.ShareHelper;
import com.alronor.base.activity.BaseActivity;

/**
 * 任务页面，按跳转协议 alronor://task/... 选择页面；任务中心自带返回按钮
 */
public class TaskActivity extends BaseActivity {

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
        // The path is compared exactly, since the host "task" is not part of getPath().
        if ("/center".equals(intent.getData().getPath())) {
            fragment = new TaskCenterFragment();
        }

        // An unknown path leaves the activity empty.
        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ、微博的分享结果交给 ShareHelper
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
