/*
 * Binds a notification row from a NotifyBean, chosen by view id: avatar and name open the sender's
 * profile, the action view shows text picked by action and subjectType, and any other view opens a
 * target page chosen the same way. handleAction and getNotifyText read the same two fields, so a
 * change to one should match the other.
 */
package com.alronor.android.presenter;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.NotifyBean;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.base.model.Model;

/**
 * 通知 presenter
 */
public class NotifyPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        final NotifyBean notify = (NotifyBean) model.getContent();
        // Avatar and name both open the notifying user's profile with id, type and key.
        if (getView().getId() == R.id.avatar) {
            // 头像
            ImageLoader.loadPortrait(getContext(), notify.userPortrait, getImageView());
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(notify.userId));
                    extras.putInt("extra_user_type", notify.userType);
                    extras.putString("extra_user_key", notify.userKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.name) {
            // 用户名
            getTextView().setText(notify.userName);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle extras = new Bundle();
                    extras.putString("extra_person_id", String.valueOf(notify.userId));
                    extras.putInt("extra_user_type", notify.userType);
                    extras.putString("extra_user_key", notify.userKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (getView().getId() == R.id.action) {
            // 动作内容
            getTextView().setText(getNotifyText(notify));
        } else {
            // 动作
            getView().setOnClickListener(new View.OnClickListener() {
                // Reads notify at tap time through the captured final reference.
                @Override
                public void onClick(View view) {
                    handleAction(notify);
                }
            });
        }
    }

    /**
     * 按通知的 action 与 subjectType 跳转
     */
    private void handleAction(NotifyBean notify) {
        // action 0 with subjectType 0 opens the feed named by subject; subjectType 1 or 2 opens
        // the article with the subject as a comment id. action 1 opens the current user's page,
        // action 2 the feed in subject, and other values do nothing.
        if (notify.action == 0) {
            if (notify.subjectType == 0) {
                // 跳转到文章详情
                Bundle extras = new Bundle();
                extras.putString("extra_feed_id", String.valueOf(notify.subject));
                Navigator.openUriWithExtras(getContext(), "", extras);
            } else if (notify.subjectType == 1 || notify.subjectType == 2) {
                // 跳转到对应的文章详情、评论
                Bundle extras = new Bundle();
                // Here subject is passed as a long comment id, while the article comes from
                // articleId as a string.
                extras.putLong("extra_comment_id", notify.subject);
                extras.putString("extra_feed_id", String.valueOf(notify.articleId));
                Navigator.openUriWithExtras(getContext(), "", extras);
            }
        } else if (notify.action == 1) {
            // 跳转到当前用户的个人界面
            Bundle extras = new Bundle();
            // Reads the logged-in user's profile from AppPreferences, so user profile and user
            // must be non-null.
            extras.putString("extra_person_id", String.valueOf(AppPreferences.getUserProfile().user.id));
            extras.putString("extra_person_name", AppPreferences.getUserProfile().user.nickname);
            Navigator.openUriWithExtras(getContext(), "", extras);
        } else if (notify.action == 2) {
            // 跳转到文章详情
            Bundle extras = new Bundle();
            extras.putString("extra_feed_id", String.valueOf(notify.subject));
            Navigator.openUriWithExtras(getContext(), "", extras);
        }
    }

    /**
     * 获取提示文本
     */
    private String getNotifyText(NotifyBean notify) {
        // The text follows the same action and subjectType cases as handleAction, e.g. action 0
        // with subjectType 1 gives action_like_comment.
        if (notify.action == 0) {
            if (notify.subjectType == 0) {
                return getContext().getString(R.string.action_like_article);
            } else if (notify.subjectType == 1) {
                return getContext().getString(R.string.action_like_comment);
            } else if (notify.subjectType == 2) {
                return getContext().getString(R.string.action_like_reply);
            }
        } else if (notify.action == 1) {
            return getContext().getString(R.string.action_follow);
        } else if (notify.action == 2) {
            return getContext().getString(R.string.action_share);
        }
        // An unknown action, or action 0 with subjectType outside 0 to 2, shows empty text.
        return "";
    }
}
