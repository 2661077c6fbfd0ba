/*
 * Binds one comment row in a video feed's comment list, choosing the job by view id: portrait,
 * text with inline images, a cover from the first image or video, a play marker, and a nine-grid
 * of media ordered by orderInfo. Views without a branch open the feed at this comment's index
 * through TapTiktokOpenEvent. The feed and index are read from the model's extras at click time.
 */
package com.alronor.android.presenter;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.adapter.MediaMetaGridAdapter;
import com.alronor.android.bean.CommentBean;
import com.alronor.android.bean.MediaMetaBean;
import com.alronor.android.bean.UgcFeedBean;
import com.alronor.android.event.TapTiktokOpenEvent;
import com.alronor.android.media.CommentBuilder;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.text.ImageSpanHelper;
import com.alronor.android.view.NineGridView;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TiktokCommentPresenter extends ModelBinder {
    @Override
    protected void onBind(Model model) {
        final CommentBean comment = (CommentBean) model.getContent();
        if (getView().getId() == R.id.avatar) {
            ImageLoader.loadPortrait(getContext(), comment.portrait, getImageView());
        } else if (getView().getId() == R.id.title) {
            getView().setVisibility(
                    !TextUtils.isEmpty(comment.comment) ? View.VISIBLE : View.GONE);
            ImageSpanHelper.setTextWithImages(getContext(), getTextView(), comment.comment);
        } else if (getView().getId() == R.id.feed_cover) {
            // Images win over videos: the first image is the cover, otherwise the first video's
            // cover image, otherwise the view hides.
            if (comment.imageList != null && comment.imageList.size() > 0) {
                getView().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), comment.imageList.get(0).imageUrl, getImageView());
            } else if (comment.videoUrls != null && comment.videoUrls.size() > 0) {
                getView().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), comment.videoUrls.get(0).coverUrl, getImageView());
            }else{
                getView().setVisibility(View.GONE);
            }
        } else if (getView().getId() == R.id.cont_play) {
            // The play marker shows only when the comment has text and at least one video or
            // image.
            if(TextUtils.isEmpty(comment.comment)){
                getView().setVisibility(View.GONE);
                return;
            }
            if(comment.videoUrls!=null&&comment.videoUrls.size()>0){
                getView().setVisibility(View.VISIBLE);
                return;
            }
            if(comment.imageList!=null&&comment.imageList.size()>0){
                getView().setVisibility(View.VISIBLE);
                return;
            }
            getView().setVisibility(View.GONE);
        } else if (getView().getId() == R.id.media_grid_container) {
            final NineGridView gridView = (NineGridView) getView();
            // A comment with neither images nor videos hides the grid and skips the adapter work.
            if ((comment.imageList == null || comment.imageList.size() <= 0)
                    && (comment.videoUrls == null || comment.videoUrls.size() <= 0)
            ) {
                gridView.setVisibility(View.GONE);
                return;
            } else {
                gridView.setVisibility(View.VISIBLE);
            }

            gridView.setEditable(false);
            // mergeMedia keeps upload order from orderInfo and appends leftovers, images before
            // videos.
            final List<MediaMetaBean> list = CommentBuilder.mergeMedia(comment.imageList, comment.videoUrls, comment.orderInfo);
            // An existing adapter is reused, so recycled rows only swap their media list.
            MediaMetaGridAdapter adapter = (MediaMetaGridAdapter) gridView.getAdapter();
            if (adapter == null) {
                adapter = new MediaMetaGridAdapter();
                gridView.setAdapter(adapter);
            }
            adapter.setMedias(list);
            // requestLayout lets the grid measure again for the new item count.
            gridView.requestLayout();
        } else {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no feed extra, nothing is posted.
                    UgcFeedBean feed = (UgcFeedBean)model.getExtra(Model.MODEL_EXTRA_FEED);
                    if(feed!=null){
                        EventBus.getDefault().post(new TapTiktokOpenEvent(feed,(int)model.getExtra(Model.MODEL_EXTRA_INDEX)));
                    }
                }
            });
        }
    }
}
