/*
 * Binds a task card's root view so that a click passes the task's shareLink to
 * Navigator.openWebPage.
 */
package com.alronor.android.presenter;

import android.view.View;

import com.alronor.android.bean.TaskBean;
import com.alronor.android.router.Navigator;
import com.alronor.base.model.Model;
import com.alronor.base.presenter.BasePresenter;

/**
 * 卡片的通用操作：点击卡片打开任务的链接
 */
public class CommonActionPresenter extends BasePresenter {

    @Override
    protected void bind(Model model) {
        // The model content must be a TaskBean; the listener keeps this task, so rebinding
        // replaces it.
        final TaskBean task = (TaskBean) model.getContent();
        view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebPage(v.getContext(), task.shareLink);
            }
        });
    }
}
