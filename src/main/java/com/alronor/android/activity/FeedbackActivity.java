/*
 * Hosts FeedbackFragment under a toolbar that has a back arrow, the feedback title and a done
 * menu. The fragment receives the launch extras and joins the options menu, so it can handle the
 * done item.
 */
package com.alronor.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.fragment.FeedbackFragment;
import com.alronor.base.activity.ToolbarActivity;

/**
 * 意见反馈页面，跳转协议 alronor://feedback；标题栏的完成按钮提交
 */
public class FeedbackActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleRes(R.string.feedback);
        setMenuResource(R.menu.menu_done);

        Fragment fragment = new FeedbackFragment();
        // getExtras() can be null, and the fragment then has no arguments.
        fragment.setArguments(getIntent().getExtras());
        // Without this flag the fragment would not receive the menu callbacks for the done item
        // set just above.
        fragment.setHasOptionsMenu(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                .commitAllowingStateLoss();
    }
}
