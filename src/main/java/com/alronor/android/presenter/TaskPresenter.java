/*
 * Binds each view of a task card from a TaskBean, with the view's id deciding which field it
 * shows, and drives the card's one action button. The button first sends an obtain request. On
 * success it marks the shared task adopted and rebinds the whole group, so the same button turns
 * into a share button that opens ShareTaskDialog with the icon view's current bitmap. isClosed
 * decides in turn whether the close button or the share button shows.
 */
package com.alronor.android.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alronor.android.R;
import com.alronor.android.bean.TaskBean;
import com.alronor.android.config.AlronorApi;
import com.alronor.android.dialog.ShareTaskDialog;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.Model;
import com.alronor.base.presenter.BasePresenter;
import com.alronor.base.request.RequestBuilder;

/**
 * 任务卡片：按所在的视图显示任务的图标、名称、奖励、说明、完成情况、目标人群和备注；
 * 按钮先领取任务，领取之后分享任务
 */
public class TaskPresenter extends BasePresenter {

    @Override
    protected void bind(final Model model) {
        final TaskBean task = (TaskBean) model.getContent();
        int id = view().getId();
        if (id == R.id.icon) {
            ImageLoader.loadImage(context(), task.iconUrl, imageView());
        } else if (id == R.id.title) {
            textView().setText(task.name);
        } else if (id == R.id.price) {
            // Award type 1 uses task_amount_format_fire and any other type uses
            // task_amount_format_rmb, both filled with bdAwardAmount.
            textView().setText(context().getString(task.bdAwardType == 1
                    ? R.string.task_amount_format_fire : R.string.task_amount_format_rmb, task.bdAwardAmount));
        } else if (id == R.id.description) {
            textView().setText(task.description);
        } else if (id == R.id.statistic) {
            // 我的任务列表显示自己完成的次数
            if (model.getBooleanExtra(5)) {
                textView().setText(context().getString(R.string.task_self_count_format, task.selfCount));
            } else {
                textView().setText(context().getString(R.string.task_statistic_format, task.finishCount, task.remainCount));
            }
        } else if (id == R.id.require_container) {
            // The container hides when targetCustomer is empty, but its text child is still set.
            view().setVisibility(TextUtils.isEmpty(task.targetCustomer) ? View.GONE : View.VISIBLE);
            ((TextView) view().findViewById(R.id.text)).setText(task.targetCustomer);
        } else if (id == R.id.note) {
            view().setVisibility(TextUtils.isEmpty(task.note) ? View.GONE : View.VISIBLE);
            textView().setText(task.note);
        } else if (id == R.id.close_button) {
            // The close and share buttons take opposite visibility from isClosed, so exactly one
            // of them shows.
            view().setVisibility(isClosed(task) ? View.VISIBLE : View.GONE);
        } else if (id == R.id.share_button) {
            view().setVisibility(isClosed(task) ? View.GONE : View.VISIBLE);
            textView().setText(task.adopted ? R.string.task_go_share : R.string.task_obtain);
            view().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // adopted is read at click time, so after a successful obtain the same
                    // listener switches to sharing.
                    if (task.adopted) {
                        share(v.getContext(), task);
                    } else {
                        obtain(v, model);
                    }
                }
            });
        }
    }

    /**
     * 名额已满、自己又没有领取的任务已经结束
     */
    private static boolean isClosed(TaskBean task) {
        // Example: not adopted with remainCount 0 is closed; adopted with remainCount 0 stays open
        // so the owner can still share.
        return !task.adopted && task.remainCount <= 0;
    }

    private void share(Context context, TaskBean task) {
        // The icon is looked up in the group's root view; the bitmap stays null when that view is
        // absent or its image has not loaded.
        ImageView icon = group().view.findViewById(R.id.icon);
        Bitmap iconBitmap = icon == null || icon.getDrawable() == null ? null : ImageUtils.drawableToBitmap(icon.getDrawable());
        new ShareTaskDialog(context, task, iconBitmap).show();
    }

    private void obtain(final View button, final Model model) {
        final TaskBean task = (TaskBean) model.getContent();
        final Context context = button.getContext();
        // Disabling the button blocks repeated requests until a response or an error re-enables
        // it.
        button.setEnabled(false);
        new RequestBuilder<BaseModel>()
                .url(AlronorApi.TASK_OBTAIN)
                .method(Request.Method.POST)
                .type(BaseModel.class)
                .param("taskId", task.taskId)
                .listener(new Response.Listener<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel response) {
                        button.setEnabled(true);
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            // The shared TaskBean is changed in place, then the group is rebound
                            // so every view of the card shows the adopted state.
                            task.adopted = true;
                            Toast.makeText(context, R.string.task_obtain_success, Toast.LENGTH_SHORT).show();
                            group().bind(model);
                        } else {
                            // Non-success codes show the server's message.
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        button.setEnabled(true);
                        Toast.makeText(context, R.string.toast_network_error, Toast.LENGTH_LONG).show();
                    }
                })
                .submit();
    }
}
