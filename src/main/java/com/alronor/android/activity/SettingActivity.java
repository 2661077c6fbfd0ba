/*
 * Settings host that chooses title, menu and fragment from the URI path, with a back arrow that
 * closes the activity. The back key goes to the fragment first, so a page with unsaved edits can
 * handle it. Only the tag page uses an options menu; it sets the save menu on the activity and
 * enables the fragment's menu participation.
 */
package com.alronor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.fragment.CreateProfileBasicFragment;
import com.alronor.android.fragment.ModifyProfileFragment;
import com.alronor.android.fragment.ModifyPropertyFragment;
import com.alronor.android.fragment.ModifyTagFragment;
import com.alronor.android.fragment.SettingPasswordFragment;
import com.alronor.base.activity.ToolbarActivity;
import com.alronor.base.fragment.BaseFragment;

/**
 * 设置页面，按跳转协议选择页面
 */
public class SettingActivity extends ToolbarActivity {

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

        showFragment(getIntent());
    }

    private void showFragment(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        Fragment fragment = null;
        // Each branch matches when the path is a suffix of the route constant; the first match
        // wins.
        if (RumoIntent.Setting.PASSWORD.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.title_modify_password);
            fragment = new SettingPasswordFragment();
        } else if (RumoIntent.Setting.MODIFY_BASIC.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.edit_profile);
            fragment = new ModifyProfileFragment();
        } else if (RumoIntent.Setting.MODIFY_AVATAR.endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.edit_profile);
            // Changing the avatar reuses the basic-profile fragment from the profile guide, under
            // the edit-profile title.
            fragment = new CreateProfileBasicFragment();
        } else if (RumoIntent.Setting.MODIFY_PROPERTY.endsWith(intent.getData().getPath())) {
            // No title is set for this page.
            fragment = new ModifyPropertyFragment();
        } else if ("alronor://setting/modify_tag".endsWith(intent.getData().getPath())) {
            setTitleRes(R.string.modify_tag);
            // 修改后才能保存
            setMenuResource(R.menu.menu_save);
            fragment = new ModifyTagFragment();
            // Needed so the fragment receives the save item set on the activity just above.
            fragment.setHasOptionsMenu(true);
        }

        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 页面有未保存的修改时，由页面处理返回键
     */
    @Override
    public void onBackPressed() {
        // The fragment is looked up in the same container that showFragment fills.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.toolbar_container);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressBlocked()) {
            return;
        }
        super.onBackPressed();
    }
}
