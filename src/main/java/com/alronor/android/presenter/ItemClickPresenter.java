/*
 * Attaches click behaviour to a list item, chosen by the model's template type. Comment and reply
 * items post a TapCardItemEvent on the default EventBus; person items and liked feed items open a
 * page with an id in the extras; liked video items open a media viewer with serialized media and
 * view positions. Any other template type gets no listener, and an existing one is left in place.
 */
package com.alronor.android.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.ModelBinder;

import com.google.gson.Gson;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.MyLikedBean;
import com.alronor.android.bean.PersonBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.event.TapCardItemEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.model.TemplateType;
import com.alronor.android.router.Navigator;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 内容点击 presenter
 */
public class ItemClickPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        // Comment and reply items send no data with the event; subscribers must work out the item
        // another way.
        if (model.getTemplateType() == TemplateType.COMMENT_ITEM.getValue()
                || model.getTemplateType() == TemplateType.REPLY_ITEM.getValue()) {
            // 留言、回复：点击时发送事件
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TapCardItemEvent());
                }
            });
        } else if (model.getTemplateType() == TemplateType.PERSON_ITEM.getValue()) {
            // 查看某个人
            final PersonBean person = (PersonBean) model.getContent();
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The person id is passed as a string; user type and user key travel with it
                    // so the target page gets all three.
                    extras.putString("extra_person_id", String.valueOf(person.userId));
                    extras.putInt("extra_user_type", person.userType);
                    extras.putString("extra_user_key", person.userUniqueKey);
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (model.getTemplateType() == TemplateType.MY_LIKED_FEED.getValue()) {
            // 我喜欢的文章
            final UgcFeedBean feed = (UgcFeedBean) model.getContent();
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The feed id is sent as a string, like the person id in the person branch.
                    extras.putString("extra_feed_id", String.valueOf(feed.id));
                    Navigator.openUriWithExtras(getContext(), "", extras);
                }
            });
        } else if (model.getTemplateType() == TemplateType.MY_LIKED_VIDEO.getValue()) {
            // 我喜欢的视频
            final MyLikedBean liked = (MyLikedBean) model.getContent();
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Images and media are merged on click, not at bind time, so the current
                    // content of the bean is read at that moment. The images merged first are then
                    // combined with videos in the order given by orderInfo.
                    List<ImageMetaBean> images = CommentBuilder.mergeImages(liked.toArticleInfo.content.imageList,
                            liked.toArticleInfo.content.imageUrls);
                    List<MediaMetaBean> medias = CommentBuilder.mergeMedia(images,
                            liked.toArticleInfo.content.videoUrls,
                            liked.toArticleInfo.content.orderInfo);
                    Bundle extras = new Bundle();
                    // The media list is serialized to JSON with Gson, so the receiving page must
                    // parse the same MediaMetaBean structure.
                    extras.putString("extra_medias", new Gson().toJson(medias));
                    // Positions come from this binder's image view, so the target page can start
                    // from where the thumbnail sits on screen.
                    extras.putStringArrayList("extra_positions", ImageUtils.packViewPositions(getImageView()));
                    // Uses the clicked view's context, which must be an Activity; the cast on the
                    // next line throws otherwise.
                    Navigator.openUriWithExtras(v.getContext(), "", extras);
                    // 去掉页面过渡效果
                    ((Activity) v.getContext()).overridePendingTransition(0, 0);
                }
            });
        }
    }
}
