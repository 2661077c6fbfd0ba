/*
 * Base screen that registers with EventBus in onCreate and unregisters in onDestroy, finishes a
 * duplicate launcher start, inflates getLayoutId, optionally styles the status bar, then binds
 * views with ButterKnife. Subclasses steer it through hooks: getLayoutId, getFinishTags,
 * isLightStatusBar and isImmersiveEnabled. A FinishEvent whose tag matches getFinishTags or equals
 * TERMINATE closes the screen. Pause and resume are reported to the analytics agent, and
 * showLoading and hideLoading manage a LoadingDialog.
 */
package com.alronor.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import lib.base.res.Layouts;
import lib.base.res.Styles;

import butterknife.ButterKnife;

import com.alronor.base.event.FinishEvent;
import com.alronor.base.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本的Activity实现
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * 对状态栏进行亮色处理。
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Subclasses return false to leave the window's default status bar alone.
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    private void applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which setStatusBarColor needs; the layout
            // flags let content draw under the now transparent bar.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int visibility;
            if (isLightStatusBar()) {
                // The light-bar flag asks for dark status icons over light content.
                visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(visibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 显示一个提示
     *
     * @param text   要显示的文本
     * @param isLong 是否长时间显示
     */
    protected void showToast(String text, boolean isLong) {
        Toast.makeText(this, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示一个提示
     *
     * @param resId  要显示的文本
     * @param isLong 是否长时间显示
     */
    protected void showToast(int resId, boolean isLong) {
        Toast.makeText(this, resId, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * 需要在收到{@link FinishEvent}的时候关闭当前Activity的Tag标识
     *
     * @return 关闭当前Activity的Tag标识
     */
    protected Set<String> getFinishTags() {
        // Empty by default, so only the TERMINATE tag finishes the activity.
        return new HashSet<>();
    }

    protected int getLayoutId() {
        return Layouts.activity_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册EventBus消息处理
        EventBus.getDefault().register(this);

        // 不是任务根且由启动器以MAIN方式启动时，直接关闭这个多余的Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning before setContentView leaves no views bound, so subclass onCreate code
                // must check isFinishing first; onDestroy still unregisters from EventBus.
                return;
            }
        }

        setContentView(getLayoutId());
        if (isImmersiveEnabled()) {
            applyStatusBarStyle();
        }
        // Binding runs after setContentView because it looks up the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 反注册EventBus消息处理
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        // TextUtils.equals accepts a null tag; a tag from getFinishTags or TERMINATE finishes the
        // activity.
        if (getFinishTags().contains(event.getTag())
                || TextUtils.equals(event.getTag(), "TERMINATE")) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent after the framework calls.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 显示等待指示
     */
    protected void showLoading(String message) {
        // Each call makes a new dialog and keeps only that one, so hideLoading dismisses the
        // latest.
        loadingDialog = new LoadingDialog(this, Styles.ProgressDialogEx);
        loadingDialog.updateMessage(message);
        loadingDialog.show();
    }

    /**
     * 隐藏等待指示
     */
    protected void hideLoading() {
        // Before any showLoading call this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
