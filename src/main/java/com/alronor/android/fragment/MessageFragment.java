/*
 * Shows one paged list at a time, notices or reply messages, through the base swipe list class.
 * getPageUrl and getItemType both read showReplies, so switching the flag changes the endpoint and
 * the parsed bean type together. The starting list comes from the extra_path argument, and the two
 * tab views switch it. After a notice page loads, the newest notice id is stored, the unread count
 * is reset and a MessageDotChangeEvent is posted.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.adapter.TemplateAdapter;
import com.alronor.android.bean.NotifyBean;
import com.alronor.android.bean.ReplyMessageBean;
import com.alronor.android.event.MessageDotChangeEvent;
import com.alronor.android.model.PageContentBean;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.application.BaseApplication;
import com.alronor.base.fragment.BaseSwipeListFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息：通知和回复两个列表。跳转路径 extra_path 为 /reply 时先显示回复
 */
public class MessageFragment extends BaseSwipeListFragment<Serializable> {

    private boolean showReplies;
    private TextView notifyTab;
    private TextView replyTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the flag is known before onViewCreated marks the selected tab.
        showReplies = "/reply".equals(getStringArg("extra_path"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifyTab = view.findViewById(R.id.message_tab_notify);
        replyTab = view.findViewById(R.id.message_tab_reply);
        notifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(false);
            }
        });
        replyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(true);
            }
        });
        notifyTab.setSelected(!showReplies);
        replyTab.setSelected(showReplies);
    }

    /**
     * 切换通知、回复列表，重新加载
     */
    private void showList(boolean replies) {
        // Tapping the tab already shown does nothing and triggers no reload.
        if (replies == showReplies) {
            return;
        }
        showReplies = replies;
        notifyTab.setSelected(!replies);
        replyTab.setSelected(replies);
        // Queued requests tagged with this fragment are cancelled, so a late page of the old list
        // cannot land in the new one. The adapter is emptied and the loader replaced with a fresh
        // one before loading.
        BaseApplication.getRequestQueue().cancelAll(this);
        adapter.setData(new ArrayList<Model<Serializable>>());
        dataLoader = createDataLoader();
        loadData();
    }

    @Override
    protected String getPageUrl() {
        if (showReplies) {
            return "https://api.app.example/huotui/api/reply/message/list";
        }
        return "https://api.app.example/huotui/api/notice/list";
    }

    @Override
    protected Type getItemType() {
        if (showReplies) {
            return new TypeToken<ContentModel<PageContentBean<ReplyMessageBean>>>() {
            }.getType();
        }
        return new TypeToken<ContentModel<PageContentBean<NotifyBean>>>() {
        }.getType();
    }

    @Override
    protected RecyclerAdapter<Model<Serializable>> createAdapter() {
        return new TemplateAdapter<>();
    }

    @Override
    protected Model convertToModel(Serializable item) {
        // The item's class picks the row template: a ReplyMessageBean gets the reply template, and
        // any other item gets the notice template.
        Model<Serializable> model = new Model<>(item);
        model.setTemplateType(item instanceof ReplyMessageBean
                ? TemplateType.REPLY_MESSAGE.getValue()
                : TemplateType.NOTIFY_ITEM.getValue());
        return model;
    }

    /**
     * 看过通知后记下最新一条的 id，下次只查它之后的新通知；红点随之消失
     */
    @Override
    protected void onDataLoaded() {
        // Reply lists leave the notice bookkeeping alone.
        if (showReplies) {
            return;
        }
        if (adapter.getDataCount() > 0) {
            // Item 0 is taken as the newest notice, and the stored id only moves forward. Example:
            // with 120 stored, a top id of 118 keeps 120, and 130 stores 130.
            long newest = ((NotifyBean) adapter.getItem(0).getContent()).noticeId;
            if (newest > AppPreferences.getLastMessageNotifyId()) {
                AppPreferences.setLastMessageNotifyId(newest);
            }
        }
        // The count is cleared and the event posted after every notice load, even an empty one.
        AppPreferences.setMessageNotifyCount(0);
        EventBus.getDefault().post(new MessageDotChangeEvent());
    }
}
