package com.alronor.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alronor.android.R;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.fragment.ForgetCreateFragment;
import com.alronor.android.fragment.ForgetFragment;
import com.alronor.android.fragment.LoginFragment;
import com.alronor.android.fragment.WeixinRegisterFragment;
import com.alronor.base.activity.ToolbarActivity;

/**
 * 账号页面：登录、找回密码、微信绑定手机号，按跳转协议选择页面
 */
public class UserActivity extends ToolbarActivity {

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
        Uri uri = intent.getData();
        String route = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        Fragment fragment = null;
        // Two different routes both open the login page.
        if ("alronor://login".equals(route) || RumoIntent.User.LOGIN.equals(route)) {
            setTitleRes(R.string.title_login);
            fragment = new LoginFragment();
        } else if (RumoIntent.User.FORGET.equals(route)) {
            setTitleRes(R.string.title_forget_password);
            fragment = new ForgetFragment();
        } else if (RumoIntent.User.FORGET_CREATE.equals(route)) {
            setTitleRes(R.string.title_forget_password);
            fragment = new ForgetCreateFragment();
        } else if (RumoIntent.User.REGISTER.equals(route)) {
            setTitleRes(R.string.bind_phone);
            fragment = new WeixinRegisterFragment();
        }

        // An unmatched route shows only the toolbar with the back arrow.
        if (fragment != null) {
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbar_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
