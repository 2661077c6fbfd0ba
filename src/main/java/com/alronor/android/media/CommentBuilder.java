/*
 * Static helpers that assemble comment, reply and feed data for display and sharing. mergeImages
 * falls back from image metadata to bare URLs, mergeMedia interleaves images and videos by an
 * order string, and buildContent appends one resource tag per attachment. createComment and
 * createReply fill a new bean from the signed-in profile read through AppPreferences and the local
 * clock. getShareImageUrl reuses mergeImages, so a feed with only image URLs still yields a share
 * picture.
 */
package com.alronor.android.media;

import android.content.Context;
import android.text.TextUtils;

import com.alronor.android.R;
import com.alronor.android.bean.AudioMetaBean;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.CommentReplyBean;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.bean.ImageMetaBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.ToReplyInfoBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.bean.VideoMetaBean;
import com.alronor.android.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论、回复和动态内容的拼装
 */
public class CommentBuilder {

    /**
     * 图片信息，没有图片信息时由图片地址生成
     */
    public static List<ImageMetaBean> mergeImages(List<ImageMetaBean> imageList, List<String> imageUrls) {
        // A non-empty metadata list is returned as the same list, not a copy, and imageUrls is
        // then ignored.
        if (imageList != null && !imageList.isEmpty()) {
            return imageList;
        }
        // Otherwise a new list is built; it is empty, never null, when imageUrls is null or empty.
        List<ImageMetaBean> images = new ArrayList<>();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                ImageMetaBean image = new ImageMetaBean();
                image.imageUrl = url;
                images.add(image);
            }
        }
        return images;
    }

    /**
     * 按上传时的顺序排列图片和视频：orderInfo 里 "0" 是图片，"1" 是视频，剩余的依次排在后面
     */
    public static List<MediaMetaBean> mergeMedia(List<ImageMetaBean> images, List<VideoMetaBean> videos,
                                                 String orderInfo) {
        List<MediaMetaBean> medias = new ArrayList<>();
        int image = 0;
        int video = 0;
        int imageCount = images == null ? 0 : images.size();
        int videoCount = videos == null ? 0 : videos.size();
        if (orderInfo != null) {
            // Each '0' takes the next image and each '1' the next video; other characters, and
            // tokens whose list is already used up, are skipped. Example: images [A, B], videos
            // [V], order "010" gives A, V, B.
            for (char type : orderInfo.toCharArray()) {
                if (type == '0' && image < imageCount) {
                    medias.add(new MediaMetaBean(images.get(image++)));
                } else if (type == '1' && video < videoCount) {
                    medias.add(new MediaMetaBean(videos.get(video++)));
                }
            }
        }
        // Items the order string did not place are appended, all remaining images before all
        // remaining videos; with images [A], videos [V, W] and order "1" the result is V, A, W.
        while (image < imageCount) {
            medias.add(new MediaMetaBean(images.get(image++)));
        }
        while (video < videoCount) {
            medias.add(new MediaMetaBean(videos.get(video++)));
        }
        return medias;
    }

    /**
     * 文字内容，后面为每张图片、每段语音和视频加上标记
     */
    public static String buildContent(Context context, String text, List<ImageMetaBean> images,
                                      List<AudioMetaBean> audios, List<VideoMetaBean> videos) {
        // Null text is treated as empty. Tags are appended in the order images, audios, videos,
        // one per item, so "hi" with two images and one video becomes "hi" followed by two image
        // tags and one video tag.
        StringBuilder content = new StringBuilder(text == null ? "" : text);
        appendTags(content, context.getString(R.string.image_tag), images);
        appendTags(content, context.getString(R.string.audio_tag), audios);
        appendTags(content, context.getString(R.string.video_tag), videos);
        return content.toString();
    }

    /**
     * Appends tag once per list entry; a null list adds nothing.
     */
    private static void appendTags(StringBuilder content, String tag, List<?> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                content.append(tag);
            }
        }
    }

    /**
     * 当前用户刚发表的评论
     */
    public static CommentBean createComment(long commentId, String text, List<ImageMetaBean> images,
                                            List<VideoMetaBean> videos, List<AudioMetaBean> audios,
                                            String orderInfo, int isAnon) {
        UserProfileBean profile = AppPreferences.getUserProfile();
        CommentBean comment = new CommentBean();
        comment.commentId = commentId;
        comment.comment = text;
        // Creation time is the device clock in milliseconds, not a server time.
        comment.createTime = System.currentTimeMillis();
        comment.commentator = profile.user.nickname;
        comment.commentatorId = profile.user.id;
        comment.portrait = profile.user.imageUrl;
        // The attachment lists are stored by reference, not copied.
        comment.imageList = images;
        comment.videoUrls = videos;
        comment.audioUrls = audios;
        comment.orderInfo = orderInfo;
        comment.isAnon = isAnon;
        // An empty reply list lets callers add replies without a null check.
        comment.replyList = new ArrayList<>();
        return comment;
    }

    /**
     * 当前用户刚发表的回复，回复的是另一条回复时带上那条回复
     */
    public static CommentReplyBean createReply(long replyId, String text, CommentReplyBean toReply,
                                               List<AudioMetaBean> audios, List<ImageMetaBean> images,
                                               List<VideoMetaBean> videos, String orderInfo, int isAnon) {
        UserProfileBean profile = AppPreferences.getUserProfile();
        CommentReplyBean reply = new CommentReplyBean();
        reply.replyId = replyId;
        reply.replyContent = text;
        reply.createTime = System.currentTimeMillis();
        reply.replier = profile.user.nickname;
        // The user id is kept as text in the profile and parsed here; a non-numeric id throws
        // NumberFormatException.
        reply.replierId = Long.parseLong(profile.user.id);
        reply.portrait = profile.user.imageUrl;
        reply.audioUrls = audios;
        reply.imageList = images;
        reply.videoUrls = videos;
        reply.orderInfo = orderInfo;
        reply.isAnon = isAnon;
        // When toReply is null, commentId and toReplyInfo are not set here. Otherwise the new
        // reply joins the target's comment and records its id, text, replier name and replier id.
        if (toReply != null) {
            reply.commentId = toReply.commentId;
            reply.toReplyInfo = new ToReplyInfoBean();
            reply.toReplyInfo.toReplyId = toReply.replyId;
            reply.toReplyInfo.toReplyContent = toReply.replyContent;
            reply.toReplyInfo.toReplierName = toReply.replier;
            reply.toReplyInfo.toReplierId = toReply.replierId;
        }
        return reply;
    }

    /**
     * 分享用的图片：第一张图片，没有图片时用第一个视频的封面
     */
    public static String getShareImageUrl(FeedBean feed) {
        if (feed.content == null) {
            return null;
        }
        List<ImageMetaBean> images = mergeImages(feed.content.imageList, feed.content.imageUrls);
        if (!images.isEmpty()) {
            return images.get(0).imageUrl;
        }
        if (feed.content.videoUrls != null && !feed.content.videoUrls.isEmpty()) {
            return feed.content.videoUrls.get(0).coverUrl;
        }
        return null;
    }

    /**
     * 分享标题：标题，没有标题时用摘要
     */
    public static String getShareTitle(FeedBean feed) {
        if (feed.content == null) {
            return "";
        }
        return TextUtils.isEmpty(feed.content.title) ? feed.content.summary : feed.content.title;
    }
}
