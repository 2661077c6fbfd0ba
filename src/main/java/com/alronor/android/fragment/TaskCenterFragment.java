/*
 * Shows the user's newbie and daily tasks as rows in two cards, and runs the check-in and
 * invite-friend actions from those rows. loadData fetches the task lists and stores them in
 * selfTaskList. renderTaskLists then rebuilds both containers, passing each supported task to
 * bindTaskItem. The guide, group and invite buttons set needsRefresh, so the next onResume reloads
 * the list. The check-in row is remembered in checkinItemView and checkinTask, so a successful
 * check-in can mark it done in place without a reload. Every network callback returns early once
 * the fragment is no longer added, before it touches views or progress.
 */
package com.alronor.android.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.RequestBuilder;
import lib.base.res.util.ViewInflater;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.CheckinResultBean;
import com.alronor.android.bean.InviteInfoBean;
import com.alronor.android.bean.SelfTaskListBean;
import com.alronor.android.bean.UserTaskBean;
import com.alronor.android.dialog.CheckinSuccessDialog;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.router.Navigator;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import java.util.List;

/**
 * Task center.
 */

public class TaskCenterFragment extends LazyLoadFragment {

    /**
     * These are assigned by TaskCenterFragment_ViewBinding from the layout and set back to null on
     * unbind. They are package-private so the binding class can write them directly.
     */
    CardView newTaskCard;
    LinearLayout newTaskContainer;
    CardView taskCard;
    LinearLayout taskContainer;

    /**
     * This layout must contain the new_task_card, new_task_container, task_card, task_container
     * and back ids that the binding looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_center;
    }

    /**
     * Holds the last successful task-list response. It stays null until the first load succeeds,
     * and while it is null renderTaskLists does nothing.
     */
    private SelfTaskListBean selfTaskList;
    /**
     * Row click handlers set this flag, and onResume reads it and clears it.
     */
    private boolean needsRefresh;
    /**
     * These hold the check-in task and its row from the latest render, for requestCheckin's
     * success handler. If several tasks have action type 6, the one bound last is kept.
     */
    private UserTaskBean checkinTask;
    private View checkinItemView;

    /**
     * Card visibility depends only on whether a list is non-empty, not on how many of its tasks
     * are supported. A card whose tasks are all unsupported types is therefore shown with no rows.
     */
    private void renderTaskLists() {
        if (selfTaskList == null) {
            return;
        }

        // Both containers are cleared first, so a re-render after a reload replaces the rows
        // instead of adding duplicates.
        newTaskContainer.removeAllViews();
        taskContainer.removeAllViews();

        List<UserTaskBean> newbieTaskList = selfTaskList.newbieTask;
        if (newbieTaskList != null && newbieTaskList.size() > 0) {
            newTaskCard.setVisibility(View.VISIBLE);
        } else {
            newTaskCard.setVisibility(View.GONE);
        }

        List<UserTaskBean> dailyTaskList = selfTaskList.dailyTask;
        if (dailyTaskList != null && dailyTaskList.size() > 0) {
            taskCard.setVisibility(View.VISIBLE);
        } else {
            taskCard.setVisibility(View.GONE);
        }

        // The null check is part of the loop condition, so a null list simply skips the loop.
        for (int i = 0; newbieTaskList != null && i < newbieTaskList.size(); i++) {
            UserTaskBean task = newbieTaskList.get(i);

            // 只显示支持的任务类型。
            if (task.actionType == 3 || task.actionType == 4 || task.actionType == 6 || task.actionType == 7) {
                // Each row is inflated fresh, because the containers were emptied above.
                View taskItem = ViewInflater.inflate(getContext(), R.layout.task_center_item);
                bindTaskItem(taskItem, task);
                newTaskContainer.addView(taskItem);
            }
        }

        for (int i = 0; dailyTaskList != null && i < dailyTaskList.size(); i++) {
            UserTaskBean task = dailyTaskList.get(i);

            // 只显示支持的任务类型。
            if (task.actionType == 3 || task.actionType == 4 || task.actionType == 6 || task.actionType == 7) {
                View taskItem = ViewInflater.inflate(getContext(), R.layout.task_center_item);
                bindTaskItem(taskItem, task);
                taskContainer.addView(taskItem);
            }
        }
    }

    /**
     * Shows a progress indicator, then posts the check-in. Both the success and error paths
     * dismiss it unless the fragment has been detached.
     */
    private void requestCheckin() {
        showProgress(getString(R.string.check_doing));

        RequestBuilder<ContentModel<CheckinResultBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.example/app/user/sign_in");
        builder.setType(new TypeToken<ContentModel<CheckinResultBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<CheckinResultBean>>() {
            @Override
            public void onResponse(ContentModel<CheckinResultBean> response) {
                if (!isAdded()) {
                    return;
                }

                dismissProgress();

                // On success the remembered row is updated locally rather than reloading the whole
                // list.
                if (response.getCode() == BaseModel.CODE_SUCCESS) {
                    // 成功。
                    if (checkinItemView != null && checkinTask != null) {
                        TextView checkinProgress = checkinItemView.findViewById(R.id.progress);
                        TextView checkinButton = checkinItemView.findViewById(R.id.button);
                        checkinButton.setEnabled(false);
                        checkinButton.setText(R.string.check_by);
                        // Both sides are actionCount, so a row that showed 0/1 now reads 1/1.
                        checkinProgress.setText(checkinTask.actionCount + "/" + checkinTask.actionCount);
                    }

                    // The success dialog opens only when the response carries data; otherwise the
                    // row is still updated.
                    if (response.getData() != null) {
                        new CheckinSuccessDialog(getContext(), response.getData()).show();
                    }
                } else {
                    showToast(response.getMessage(), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }

                dismissProgress();
                showToast(R.string.connection_error, true);
            }
        });
        builder.execute();
    }

    /**
     * Fetches the invite share content and opens a share dialog. The dialog gets the app logo
     * converted to a bitmap as its image.
     */
    private void requestInviteShare() {
        showProgress(getString(R.string.invite_share_page_loading));

        RequestBuilder<ContentModel<InviteInfoBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.example/app/config/team/invite/info");
        builder.setType(new TypeToken<ContentModel<InviteInfoBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<InviteInfoBean>>() {
            @Override
            public void onResponse(ContentModel<InviteInfoBean> response) {
                if (!isAdded()) {
                    return;
                }

                dismissProgress();

                // A null response, a failure code and missing data all fall to the toast. The
                // toast shows the server message when there is a response, and the generic
                // connection error otherwise.
                if (response != null && response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                    // 显示分享给好友对话框。
                    new ShareContentDialog(
                            getContext(),
                            response.getData().title,
                            response.getData().description,
                            response.getData().url,
                            response.getData().iconUrl,
                            ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.rnh_logo))).show();
                    // The session cache is written right after the dialog is shown, whatever the
                    // user then does in it.
                    SessionCache.setSharedArticleId("");
                    SessionCache.setShareContentType(11);
                } else {
                    showToast(response != null ? response.getMessage() : getString(R.string.connection_error), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }

                dismissProgress();
                showToast(R.string.connection_error, true);
            }
        });
        builder.execute();
    }

    /**
     * Runs without a progress indicator. On failure, selfTaskList and the rows already shown are
     * left as they were.
     */
    private void loadSelfTaskList() {
        RequestBuilder<ContentModel<SelfTaskListBean>> builder = new RequestBuilder<>();
        builder.setMethod(Request.Method.POST);
        builder.setUrl("https://api.example/app/self/task/list");
        builder.setType(new TypeToken<ContentModel<SelfTaskListBean>>() {
        }.getType());
        builder.setListener(new Response.Listener<ContentModel<SelfTaskListBean>>() {
            @Override
            public void onResponse(ContentModel<SelfTaskListBean> response) {
                if (!isAdded()) {
                    return;
                }

                if (response != null && response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                    // The whole list is replaced, and then every row is rebuilt from it.
                    selfTaskList = response.getData();
                    renderTaskLists();
                } else {
                    showToast(response != null ? response.getMessage() : getString(R.string.connection_error), true);
                }
            }
        });
        builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }

                showToast(R.string.connection_error, true);
            }
        });
        builder.execute();
    }

    /**
     * This is the lazy-load hook, and onResume also calls it when a row click has requested a
     * refresh.
     */
    @Override
    public void loadData() {
        loadSelfTaskList();
    }

    /**
     * The binding's debounced back-button listener calls this to close the host activity.
     */
    void clickBackButton() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared as soon as the asynchronous load starts, not when it finishes. A
        // failed reload is therefore not retried on the next resume.
        if (needsRefresh) {
            loadData();
            needsRefresh = false;
        }
    }

    /**
     * Fills one row from a task, sets its icon, label and click action by actionType, then
     * disables the row once the task is complete. The award line uses one string for awardType 0
     * and another for every other value. The progress line reads finishCount/actionCount, for
     * example 2/5.
     */
    private void bindTaskItem(View taskItem, UserTaskBean task) {
        ImageView taskIconImage = taskItem.findViewById(R.id.icon);
        TextView taskNameText = taskItem.findViewById(R.id.title);
        TextView taskAmountText = taskItem.findViewById(R.id.amount);
        TextView taskProgressText = taskItem.findViewById(R.id.progress);
        TextView taskActionText = taskItem.findViewById(R.id.button);

        taskNameText.setText(task.name);
        if (task.awardType == 0) {
            taskAmountText.setText(getString(R.string.double_jiuyuan_count, task.awardAmount));
        } else {
            taskAmountText.setText(getString(R.string.double_bi_count, task.awardAmount));
        }
        taskProgressText.setText(task.finishCount + "/" + task.actionCount);
        // There is no default case, because renderTaskLists only passes action types 3, 4, 6 and
        // 7.
        switch (task.actionType) {
            case 3:
                // 引导教程。
                taskIconImage.setImageResource(R.drawable.ic_start_guide);
                taskActionText.setText(R.string.look_guide);
                taskActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUri(getContext(), "");
                        // 点击之后，刷新任务列表，从服务端获取最新的任务消息。
                        needsRefresh = true;
                    }
                });
                break;
            case 4:
                // 加入群聊。
                taskIconImage.setImageResource(R.drawable.ic_join_group);
                taskActionText.setText(R.string.join_group_to_get);
                taskActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUri(getContext(), "");
                        needsRefresh = true;
                    }
                });
                break;
            case 6:
                // 签到。
                taskIconImage.setImageResource(R.drawable.ic_checkin);
                taskActionText.setText(R.string.check_to_get);
                taskActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCheckin();
                    }
                });
                // The check-in button is enabled only while finishCount is below actionCount.
                taskActionText.setEnabled(task.finishCount < task.actionCount);

                // The row is remembered here so requestCheckin can update it in place after a
                // successful check-in.
                checkinItemView = taskItem;
                checkinTask = task;
                break;
            case 7:
                // 邀请好友。
                taskIconImage.setImageResource(R.drawable.ic_invite_friend);
                taskActionText.setText(R.string.invite_to_get);
                taskActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestInviteShare();
                        // 点击之后，刷新任务列表，从服务端获取最新的任务消息。
                        needsRefresh = true;
                    }
                });
                break;
        }

        // This runs after the switch and overrides it for any finished task. For example, with
        // finishCount 1 and actionCount 1 the button is disabled and relabelled, even though a
        // click listener was attached above.
        if (task.finishCount >= task.actionCount) {
            taskActionText.setEnabled(false);
            taskActionText.setText(R.string.check_by);
        }
    }

}
