/*
 * Binds one user-generated feed item to whichever child view this binder is attached to, choosing
 * the behavior from that view's id. Avatar and name open the author's profile unless the post is
 * anonymous; the like, dislike and share controls update counts in the model and the view and then
 * call the API. The comment container shows up to three comments and four poll options. Holders
 * for the content and comment areas are cached on their views under the R.id.holder tag, so a
 * rebind reuses them. The share button and comment container register with EventBus in onBind and
 * unregister in unbind; their event handlers change the feed model and redraw that view.
 */
package com.alronor.android.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import com.alronor.base.util.NetworkUtil;
import butterknife.ButterKnife;

import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.cache.InteractionFlagCache;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.event.CommentSuccessEvent;
import com.alronor.android.event.OptionLikeSuccessEvent;
import com.alronor.android.event.ReplySuccessEvent;
import com.alronor.android.event.StringEvent;
import com.alronor.android.event.TapReplyFeedEvent;
import com.alronor.android.holder.CommentItemHolder;
import com.alronor.android.holder.MixContentHolder;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.SessionCache;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.model.Model;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every branch in onBind, unbind and the event handlers is keyed on getView().getId(), so a view
 * whose id matches no branch is left as it is.
 */
public class UgcFeedPresenter extends ModelBinder
{

    @Override
    protected void onBind(final Model model)
    {
        // The model content must be a UgcFeedBean; any other content type throws
        // ClassCastException here.
        final UgcFeedBean feed = (UgcFeedBean)model.getContent();
        if(getView().getId() == R.id.avatar)
        {
            // Only an isAnon value of 1 hides the author; any other value shows the author's
            // portrait and makes it clickable.
            if(feed.isAnon == 1)
            {
                getImageView().setImageResource(R.drawable.ic_default_avatar);
                // The listener is cleared because a reused view may still hold a profile listener
                // from an earlier, non-anonymous feed.
                getView().setOnClickListener(null);
            }
            else
            {
                ImageLoader.loadImage(getContext(), feed.author.portrait, getImageView());
                getView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        // The profile extras carry the author id as a string, the author type as
                        // an int and the author's URL key; the name branch sends the same three.
                        bundle.putString("extra_person_id", String.valueOf(feed.author.authorId));
                        bundle.putInt("extra_user_type", feed.author.authorType);
                        bundle.putString("extra_user_key", feed.author.userNameUrlKey);
                        Navigator.openUriWithExtras(getContext(), "", bundle);
                    }
                });
            }
        }
        else if(getView().getId() == R.id.name)
        {
            if(feed.isAnon == 1)
            {
                getTextView().setText(R.string.anon_user);
                // The listener is cleared for the same reason as the avatar's: a reused view may
                // still open an earlier author's profile.
                getView().setOnClickListener(null);
            }
            else
            {
                getTextView().setText(feed.author.name);
                getView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_person_id", String.valueOf(feed.author.authorId));
                        bundle.putInt("extra_user_type", feed.author.authorType);
                        bundle.putString("extra_user_key", feed.author.userNameUrlKey);
                        Navigator.openUriWithExtras(getContext(), "", bundle);
                    }
                });
            }
        }
        else if(getView().getId() == R.id.time)
        {
            getTextView().setText(TimeUtil.formatMessageTime(feed.content.postTime));
        }
        else if(getView().getId() == R.id.content_container)
        {
            // One listener serves both the container and the mixed content inside it, so a tap on
            // the text or the media also starts a reply to this feed.
            View.OnClickListener replyListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventBus.getDefault().post(new TapReplyFeedEvent(feed));
                }
            };
            getView().setOnClickListener(replyListener);
            MixContentHolder mixContentHolder = getMixContentHolder(getView());
            List<AudioMetaBean> audioMetaList = feed.content.audioUrls;
            // The images shown are the two image lists merged by CommentBuilder, not either list
            // alone.
            List<ImageMetaBean> imageMetaList = CommentBuilder.mergeImages(feed.content.imageList, feed.content.imageUrls);
            mixContentHolder.bindContent(feed.content.title, audioMetaList, imageMetaList, feed.content.videoUrls, feed.content.orderInfo, replyListener);
        }
        else if(getView().getId() == R.id.like_button)
        {
            getView().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A logged-out user is sent through Navigator, and no vote is recorded.
                    if(!AppPreferences.isLoggedIn())
                    {
                        Navigator.openUri(getContext(), "");
                        return;
                    }
                    String feedId = String.valueOf(feed.id);
                    // hasFeedFlag covers both likes and dislikes, so from this client a feed takes
                    // at most one of the two; any later tap on either button does nothing.
                    if(!InteractionFlagCache.getInstance().hasFeedFlag(feedId))
                    {
                        if(!NetworkUtil.isConnected())
                        {
                            Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The flag and the count change locally before the API request is sent, so
                        // the view updates without waiting for the server.
                        InteractionFlagCache.getInstance().likeFeed(feedId);
                        feed.upCount += 1;
                        // v is the like button, so its icon and count are found inside it; for
                        // example, upCount 4 becomes 5 and the count shows "5", and a count hidden
                        // at 0 becomes visible.
                        View upButton = v.findViewById(R.id.like_icon);
                        upButton.setSelected(true);
                        TextView upText = v.findViewById(R.id.like_count);
                        upText.setVisibility(View.VISIBLE);
                        upText.setText(String.valueOf(feed.upCount));
                        ApiService.likeArticle(feedId);
                    }
                }
            });
        }
        else if(getView().getId() == R.id.like_icon)
        {
            // The icon's selected state comes from the local flag cache, not from the feed model.
            getView().setSelected(InteractionFlagCache.getInstance().isFeedLiked(String.valueOf(feed.id)));
        }
        else if(getView().getId() == R.id.like_count)
        {
            // A zero count is hidden; any positive count is shown.
            getView().setVisibility(feed.upCount > 0 ? View.VISIBLE : View.GONE);
            getTextView().setText(String.valueOf(feed.upCount));
        }
        else if(getView().getId() == R.id.dislike_button)
        {
            getView().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(!AppPreferences.isLoggedIn())
                    {
                        Navigator.openUri(getContext(), "");
                        return;
                    }
                    String feedId = String.valueOf(feed.id);
                    if(!InteractionFlagCache.getInstance().hasFeedFlag(feedId))
                    {
                        if(!NetworkUtil.isConnected())
                        {
                            Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        InteractionFlagCache.getInstance().dislikeFeed(feedId);
                        feed.downCount += 1;
                        View downButton = v.findViewById(R.id.dislike_button);
                        downButton.setSelected(true);
                        TextView downText = v.findViewById(R.id.dislike_count);
                        downText.setVisibility(View.VISIBLE);
                        downText.setText(String.valueOf(feed.downCount));
                        ApiService.dislikeArticle(feedId);
                    }
                }
            });
        }
        else if(getView().getId() == R.id.dislike_icon)
        {
            getView().setSelected(InteractionFlagCache.getInstance().isFeedDisliked(String.valueOf(feed.id)));
        }
        else if(getView().getId() == R.id.dislike_count)
        {
            getView().setVisibility(feed.downCount > 0 ? View.VISIBLE : View.GONE);
            getTextView().setText(String.valueOf(feed.downCount));
        }
        else if(getView().getId() == R.id.share_button)
        {
            // Registers for StringEvent so a finished share of this feed can raise the share
            // count; unbind unregisters this view.
            EventBus.getDefault().register(this);
            // The listener keeps this presenter so the share dialog can be built with its context.
            getView().setOnClickListener(new ShareClickListener(this, feed));
        }
        else if(getView().getId() == R.id.share_count)
        {
            getView().setVisibility(feed.shareCount > 0 ? View.VISIBLE : View.GONE);
            getTextView().setText(String.valueOf(feed.shareCount));
        }
        else if(getView().getId() == R.id.comment_button)
        {
            getView().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventBus.getDefault().post(new TapReplyFeedEvent(feed));
                }
            });
        }
        else if(getView().getId() == R.id.comment_container)
        {
            // Registers for comment, reply and poll vote events, each of which rebinds this
            // container.
            EventBus.getDefault().register(this);
            getCommentContainerHolder(getView()).bind(feed);
        }
    }


    /**
     * Shows one poll option row in one of two modes. Before any option of the question is chosen
     * it shows a centered title that takes a vote; after that it shows a left title, the vote
     * count and a bar whose width follows this option's share of all votes.
     */
    public static class OptionItemHolder
    {

        public TextView titleCenter;

        public View progress;

        public TextView upCount;

        public TextView titleLeft;

        /**
         * The row root, used to hide or show the row, to take clicks and to post the deferred
         * width update.
         */
        View itemView;

        public OptionItemHolder(View rootView)
        {
            itemView = rootView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * The Unbinder returned by ButterKnife.bind is not kept, so this method leaves the bound
         * fields in place.
         */
        public void unbind()
        {
        }

        public void bindOption(final List<UgcFeedBean.OptionItem> optionList, int index, final long questionId)
        {
            // Rows past the end of the list are hidden; for a poll with 2 options, the rows at
            // index 2 and 3 are hidden.
            if(optionList == null || optionList.size() <= index)
            {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            final UgcFeedBean.OptionItem option = optionList.get(index);
            titleLeft.setText(option.option);
            titleCenter.setText(option.option);
            upCount.setText(itemView.getContext().getString(R.string.option_up_format, option.selectCount));

            // The mode depends on whether any option in the whole list is checked, so once one
            // vote exists every row switches to the results view.
            boolean hit = hasSelectedOption(optionList);
            if (hit)
            {
                itemView.setOnClickListener(null);
                titleCenter.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                upCount.setVisibility(View.VISIBLE);
                titleLeft.setVisibility(View.VISIBLE);
                // Only the option this client chose is highlighted; the other rows are explicitly
                // unselected, because views are reused.
                if(InteractionFlagCache.getInstance().isOptionChecked(String.valueOf(option.optionId)))
                {
                    progress.setSelected(true);
                    titleLeft.setSelected(true);
                    upCount.setSelected(true);
                }
                else
                {
                    progress.setSelected(false);
                    titleLeft.setSelected(false);
                    upCount.setSelected(false);
                }
                // The total is over all options, so the bar shows this option's share of every
                // vote cast on the question.
                int totalSelectCount = getTotalSelectCount(optionList);
                int selectCount = option.selectCount;
                OptionProgressRunnable runnable = new OptionProgressRunnable(this, selectCount, totalSelectCount);
                // The width is set later because calculateProgressWidth needs the row's measured
                // width, which is 0 before layout.
                itemView.post(runnable);
            }
            else
            {
                titleCenter.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                upCount.setVisibility(View.GONE);
                titleLeft.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(!AppPreferences.isLoggedIn())
                        {
                            Navigator.openUri(v.getContext(), "");
                            return;
                        }
                        if(!NetworkUtil.isConnected())
                        {
                            Toast.makeText(v.getContext(), R.string.toast_no_network, Toast.LENGTH_LONG).show();
                            return;
                        }
                        String optionId = String.valueOf(option.optionId);
                        // The local check stops one option from being counted twice by repeated
                        // taps.
                        if(!InteractionFlagCache.getInstance().isOptionChecked(optionId))
                        {
                            InteractionFlagCache.getInstance().markOption(optionId);
                            // The count is raised in the model only; the event below makes the
                            // container rebind, and every row then sees a checked option and shows
                            // results.
                            option.selectCount += 1;
                            // The question id lets only a container with a matching
                            // selectQuestionId redraw itself.
                            EventBus.getDefault().post(new OptionLikeSuccessEvent(questionId));
                            ApiService.saveSelectOption(optionId);
                        }
                    }
                });
            }
        }

        /**
         * Sums every option's selectCount; an empty list gives 0.
         */
        private int getTotalSelectCount(List<UgcFeedBean.OptionItem> optionList)
        {
            int total = 0;
            for (UgcFeedBean.OptionItem option: optionList)
            {
                total += option.selectCount;
            }
            return total;
        }

        /**
         * Returns true as soon as any option id is marked in the local flag cache.
         */
        private boolean hasSelectedOption(List<UgcFeedBean.OptionItem> optionList)
        {
            for (UgcFeedBean.OptionItem option: optionList)
            {
                if(InteractionFlagCache.getInstance().isOptionChecked(String.valueOf(option.optionId)))
                {
                    return true;
                }
            }
            return false;
        }

        // At least 100dp wide; the rest of the row, less 60dp, is shared by the option's part of all votes.
        final int calculateProgressWidth(int selectCount, int totalCount)
        {
            float density = itemView.getResources().getDisplayMetrics().density;
            int w = (int) (100 * density);
            // With no votes the bar keeps its minimum width, and the division below is never
            // reached with a zero divisor.
            if(totalCount == 0)
            {
                return w;
            }
            // The multiplication runs before the integer division to keep precision; for example,
            // density 2 and row width 700px give w = 200, space 700 − 120 − 200 = 380, and 3 of 10
            // votes give 200 + 1140 / 10 = 314px.
            return w + selectCount * (itemView.getWidth() - (int)(60 * density) - w) / totalCount;
        }

        /**
         * Holds the counts taken at bind time, so the width uses the numbers that were shown then.
         */
        static class OptionProgressRunnable implements Runnable {
            final int selectCount;

            final int totalCount;

            final UgcFeedPresenter.OptionItemHolder holder;

            OptionProgressRunnable(UgcFeedPresenter.OptionItemHolder holder,
                int selectCount, int totalCount) {
                this.holder = holder;
                this.selectCount = selectCount;
                this.totalCount = totalCount;
            }

            @Override
            public void run() {
                // A second post puts the width calculation one more pass later on the view's
                // message queue instead of running it now.
                this.holder.itemView.post(new ProgressWidthRunnable(this));
            }

            static class ProgressWidthRunnable implements Runnable {
                final OptionProgressRunnable progressRunnable;

                ProgressWidthRunnable(
                    OptionProgressRunnable progressRunnable) {
                    this.progressRunnable = progressRunnable;
                }

                @Override
                public void run() {
                    int width = this.progressRunnable.holder.calculateProgressWidth(this.progressRunnable.selectCount, this.progressRunnable.totalCount);
                    ViewGroup.LayoutParams layoutParams = progressRunnable.holder.progress.getLayoutParams();
                    // The params are changed in place and then set again, because setLayoutParams
                    // is what makes the view request a new layout.
                    layoutParams.width = width;
                    this.progressRunnable.holder.progress.setLayoutParams(layoutParams);
                }
            }
        }

    }



    /**
     * Declared as an inner class, not a static one, so bind can call the presenter's getContext.
     */
    public class CommentContainerHolder
    {

        public RelativeLayout option1;

        public RelativeLayout option2;

        public RelativeLayout option3;

        public RelativeLayout option4;

        public RelativeLayout comment1;

        public View line1;

        public RelativeLayout comment2;

        public View line2;

        public RelativeLayout comment3;

        public LinearLayout moreCommentButton;

        public TextView moreCommentText;

        /**
         * Each sub-holder is created once in the constructor and reused for every bind of this
         * container.
         */
        private OptionItemHolder optionHolder1;

        private OptionItemHolder optionHolder2;

        private OptionItemHolder optionHolder3;

        private OptionItemHolder optionHolder4;

        private CommentItemHolder commentHolder1;
        
        private CommentItemHolder commentHolder2;

        private CommentItemHolder commentHolder3;

        private View rootView;

        public CommentContainerHolder(View rootView)
        {
            this.rootView = rootView;
            // ButterKnife must fill the option and comment views before the sub-holders below wrap
            // them; built in the other order, they would wrap null views.
            ButterKnife.bind(this, rootView);
            optionHolder1 = new OptionItemHolder(option1);
            optionHolder2 = new OptionItemHolder(option2);
            optionHolder3 = new OptionItemHolder(option3);
            optionHolder4 = new OptionItemHolder(option4);
            commentHolder1 = new CommentItemHolder(comment1);
            commentHolder2 = new CommentItemHolder(comment2);
            commentHolder3 = new CommentItemHolder(comment3);
        }

        public void bind(final UgcFeedBean feed)
        {
            // The container starts hidden and is shown if there is at least one comment or at
            // least one poll option; for example, no comments and 3 options shows it with 3 option
            // rows.
            rootView.setVisibility(View.GONE);
            if(feed.comments != null && feed.comments.size() > 0)
            {
                rootView.setVisibility(View.VISIBLE);
            }
            // Each comment slot gets the comment at its index, or null when the list is shorter or
            // absent.
            commentHolder1.bindComment(feed.comments != null && feed.comments.size() > 0 ? feed.comments.get(0) : null);
            commentHolder2.bindComment(feed.comments != null && feed.comments.size() > 1 ? feed.comments.get(1) : null);
            // A divider is shown only above a comment that is present; with 2 comments line1 is
            // shown and line2 is hidden.
            line1.setVisibility(feed.comments != null && feed.comments.size() > 1 ? View.VISIBLE : View.GONE);
            commentHolder3.bindComment(feed.comments != null && feed.comments.size() > 2 ? feed.comments.get(2) : null);
            line2.setVisibility(feed.comments != null && feed.comments.size() > 2 ? View.VISIBLE : View.GONE);

            // commentCount is the feed's total count, separate from the loaded comments list, and
            // only this total decides whether the more button shows.
            moreCommentText.setText(getContext().getString(R.string.more_comment_format, feed.commentCount));
            // The more button appears only when the total exceeds the three slots; for example, a
            // total of 5 shows it, and a total of 3 hides it.
            if(feed.commentCount > 3)
            {
                moreCommentButton.setVisibility(View.VISIBLE);
                moreCommentButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_feed_id", String.valueOf(feed.id));
                        bundle.putInt("extra_count", feed.commentCount);
                        Navigator.openUriWithExtras(getContext(), "", bundle);
                    }
                });
            }
            else
            {
                moreCommentButton.setVisibility(View.GONE);
            }

            if(feed.selectOptionList != null && feed.selectOptionList.size() > 0)
            {
                rootView.setVisibility(View.VISIBLE);
            }
            // All four option rows are always bound; bindOption hides the rows whose index is past
            // the end of the list.
            optionHolder1.bindOption(feed.selectOptionList, 0, feed.selectQuestionId);
            optionHolder2.bindOption(feed.selectOptionList, 1, feed.selectQuestionId);
            optionHolder3.bindOption(feed.selectOptionList, 2, feed.selectQuestionId);
            optionHolder4.bindOption(feed.selectOptionList, 3, feed.selectQuestionId);
        }

        /**
         * The comment holders are recycled; the option holders' unbind does nothing.
         */
        public void unbind()
        {
            optionHolder1.unbind();
            optionHolder2.unbind();
            optionHolder3.unbind();
            optionHolder4.unbind();
            commentHolder1.recycle();
            commentHolder2.recycle();
            commentHolder3.recycle();
        }

    }

    private MixContentHolder getMixContentHolder(View itemView)
    {
        // Shares the R.id.holder tag key with getCommentContainerHolder, but only the content
        // container is passed here, so the cast matches the holder stored there.
        MixContentHolder holder = (MixContentHolder)itemView.getTag(R.id.holder);
        if(holder == null)
        {
            holder = new MixContentHolder(itemView, true);
            itemView.setTag(R.id.holder, holder);
        }
        return holder;
    }

    private CommentContainerHolder getCommentContainerHolder(View itemView)
    {
        // Creates the holder lazily on first use and stores it on the view, so later binds and
        // event handlers reuse the same sub-holders.
        CommentContainerHolder holder = (CommentContainerHolder)itemView.getTag(R.id.holder);
        if(holder == null)
        {
            holder = new CommentContainerHolder(itemView);
            itemView.setTag(R.id.holder, holder);
        }
        return holder;
    }

    /**
     * Undoes what onBind set up for each view id: the EventBus registrations, the comment holders
     * and the content area's player.
     */
    @Override
    public void unbind()
    {
        super.unbind();
        if(getView().getId() == R.id.share_button)
        {
            EventBus.getDefault().unregister(this);
        }
        else if(getView().getId() == R.id.comment_container)
        {
            EventBus.getDefault().unregister(this);
            CommentContainerHolder holder = getCommentContainerHolder(getView());
            holder.unbind();
        }
        else if(getView().getId() == R.id.content_container)
        {
            MixContentHolder mixContentHolder = getMixContentHolder(getView());
            // Releases the content holder's player when this view is unbound.
            mixContentHolder.releasePlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringEvent stringEvent)
    {
        // Every registered binder receives every StringEvent; the id check limits the update to
        // the share button, and the text must equal this feed's id.
        UgcFeedBean feed = (UgcFeedBean) getModel().getContent();
        if(getView().getId() == R.id.share_button && TextUtils.equals(stringEvent.text, String.valueOf(feed.id)))
        {
            // Only the count view inside the share button is updated, and the model is changed as
            // well, so a later rebind shows the same number.
            feed.shareCount += 1;
            TextView shareCount = getView().findViewById(R.id.share_count);
            shareCount.setVisibility(feed.shareCount > 0 ? View.VISIBLE : View.GONE);
            shareCount.setText(String.valueOf(feed.shareCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentSuccessEvent event)
    {
        UgcFeedBean feed = (UgcFeedBean) getModel().getContent();
        // The new comment is inserted at index 0, so it fills the first slot; for example, a total
        // that goes from 3 to 4 also makes the more button appear.
        if(getView().getId() == R.id.comment_container)
        {
            if(TextUtils.equals(event.getFeedId(), String.valueOf(feed.id)))
            {
                feed.commentCount += 1;
                // A feed with no comments yet gets a new list, so the first comment can still be
                // added.
                if(feed.comments == null)
                {
                    feed.comments = new ArrayList<>();
                }
                feed.comments.add(0, event.getCommentBean());
                CommentContainerHolder holder = getCommentContainerHolder(getView());
                holder.bind(feed);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReplySuccessEvent event)
    {
        UgcFeedBean feed = (UgcFeedBean) getModel().getContent();
        if(getView().getId() == R.id.comment_container)
        {
            if(feed.comments == null)
            {
                return;
            }
            boolean hit = false;
            // Every loaded comment with a matching id gets the reply at the front of its list; the
            // loop does not stop at the first match.
            for (CommentBean comment : feed.comments)
            {
                if(comment.commentId == event.commentId)
                {
                    comment.replyCount += 1;
                    if(comment.replyList == null)
                    {
                        comment.replyList = new ArrayList<>();
                    }
                    comment.replyList.add(0, event.commentReplyBean);
                    hit = true;
                }
            }
            // The container is rebound only when a loaded comment matched; replies to comments
            // that are not loaded change nothing.
            if(hit)
            {
                CommentContainerHolder holder = getCommentContainerHolder(getView());
                holder.bind(feed);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OptionLikeSuccessEvent event)
    {
        UgcFeedBean ugcFeedBean = (UgcFeedBean)getModel().getContent();
        if(getView().getId() == R.id.comment_container)
        {
            // Compares the event's question id with this feed's poll, so a vote redraws only the
            // feed that holds that poll.
            if(event.questionId == ugcFeedBean.selectQuestionId)
            {
                CommentContainerHolder holder = getCommentContainerHolder(getView());
                holder.bind(ugcFeedBean);
            }
        }
    }

    /**
     * imageBitmap may be null when the feed has no share image URL; after the dialog is shown, the
     * share type and this feed's id are stored in SessionCache.
     */
    final void showShareDialog(FeedBean feed, Bitmap imageBitmap)
    {
        ShareContentDialog contentDialog = new ShareContentDialog(getContext(), CommentBuilder.getShareTitle(feed), feed.content.summary, feed.url, CommentBuilder.getShareImageUrl(feed), imageBitmap);
        contentDialog.show();
        SessionCache.setShareContentType(3);
        SessionCache.setSharedArticleId(String.valueOf(feed.id));
    }

    /**
     * Holds the presenter and the feed, so a click can load the share image and then open the
     * dialog through that presenter.
     */
    static class ShareClickListener implements View.OnClickListener {
        final UgcFeedBean feed;

        final UgcFeedPresenter presenter;

        ShareClickListener(UgcFeedPresenter presenter, UgcFeedBean feed) {
            this.presenter = presenter;
            this.feed = feed;
        }

        @Override
        public void onClick(View v) {
            String imageUrl = CommentBuilder.getShareImageUrl(this.feed);
            // With an image URL the dialog opens only after the image has loaded; without one it
            // opens at once with no bitmap.
            if (!TextUtils.isEmpty(imageUrl))
                ImageLoader.loadDrawable(this.presenter.getContext(), imageUrl, new ShareImageTarget(this));
            else {
                this.presenter.showShareDialog(this.feed, null);
            }
        }

        static class ShareImageTarget extends SimpleTarget<Drawable> {
            final ShareClickListener shareClickListener;

            ShareImageTarget(
                ShareClickListener shareClickListener) {
                this.shareClickListener = shareClickListener;
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The loaded drawable is turned into a Bitmap before it is handed to the share
                // dialog.
                Bitmap imageBitmap = ImageUtils.drawableToBitmap(resource);
                this.shareClickListener.presenter.showShareDialog(this.shareClickListener.feed, imageBitmap);
            }
        }
    }

}
