/*
 * Binds a UgcFeedBean from the model to one of two views, chosen by the view's id. The comment
 * container gets a holder cached on the view's tag, and that holder spreads the feed's selected
 * options over four option rows. The content view gets the feed title and a click that posts a
 * TapReplyFeedEvent on the default EventBus. Unbinding releases the container's option holders.
 */
package com.alronor.android.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.ModelBinder;

import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.event.TapReplyFeedEvent;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

public class CommentListHeaderPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        final UgcFeedBean feed = (UgcFeedBean) model.getContent();
        // Views with any other id are left untouched.
        if (getView().getId() == R.id.comment_container) {
            getContainerHolder(getView()).bind(feed);
        } else if (getView().getId() == R.id.content) {
            getTextView().setText(feed.content.title);
            // The listener captures this bind's feed, so a later bind replaces it with one for the
            // new feed.
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TapReplyFeedEvent(feed));
                }
            });
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        // getContainerHolder creates a holder here if bind never ran for this view.
        if (getView().getId() == R.id.comment_container) {
            getContainerHolder(getView()).unbind();
        }
    }

    private CommentContainerHolder getContainerHolder(View view) {
        // Caching under tag_holder means the ButterKnife lookups and OptionItemHolder creation run
        // once per view rather than on every bind.
        CommentContainerHolder holder = (CommentContainerHolder) view.getTag(R.id.tag_holder);
        if (holder == null) {
            holder = new CommentContainerHolder(view);
            view.setTag(R.id.tag_holder, holder);
        }
        return holder;
    }


    public class CommentContainerHolder {

        public RelativeLayout option1;

        private UgcFeedPresenter.OptionItemHolder option1Holder;

        public RelativeLayout option2;

        private UgcFeedPresenter.OptionItemHolder option2Holder;

        public RelativeLayout option3;

        private UgcFeedPresenter.OptionItemHolder option3Holder;

        public RelativeLayout option4;

        private UgcFeedPresenter.OptionItemHolder option4Holder;

        private View itemView;

        public CommentContainerHolder(View view) {
            itemView = view;
            // This must come before the OptionItemHolder constructors, because it fills in option1
            // to option4, which they receive.
            ButterKnife.bind(this, view);
            option1Holder = new UgcFeedPresenter.OptionItemHolder(option1);
            option2Holder = new UgcFeedPresenter.OptionItemHolder(option2);
            option3Holder = new UgcFeedPresenter.OptionItemHolder(option3);
            option4Holder = new UgcFeedPresenter.OptionItemHolder(option4);
        }

        public void bind(UgcFeedBean feed) {
            // Starting from GONE keeps a reused view from staying visible for a previous feed, and
            // either check below can turn it back on. For example, no comments but two options
            // gives VISIBLE.
            itemView.setVisibility(View.GONE);

            // 没有选项和评论时内容也不显示
            if (feed.comments != null && feed.comments.size() > 0) {
                itemView.setVisibility(View.VISIBLE);
            }
            if (feed.selectOptionList != null && feed.selectOptionList.size() > 0) {
                itemView.setVisibility(View.VISIBLE);
            }

            // 分别设置各个选项
            option1Holder.bindOption(feed.selectOptionList, 0, feed.selectQuestionId);
            option2Holder.bindOption(feed.selectOptionList, 1, feed.selectQuestionId);
            option3Holder.bindOption(feed.selectOptionList, 2, feed.selectQuestionId);
            option4Holder.bindOption(feed.selectOptionList, 3, feed.selectQuestionId);

        }

        public void unbind() {
            option1Holder.unbind();
            option2Holder.unbind();
            option3Holder.unbind();
            option4Holder.unbind();
        }

    }

}
