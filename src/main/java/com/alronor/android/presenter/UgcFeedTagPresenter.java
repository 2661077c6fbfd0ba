/*
 * Marks views of UGC feed template items with the feed's id in a view tag.
 */
package com.alronor.android.presenter;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.FeedBean;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;

/**
 * UgcFeed 标签 presenter
 */
public class UgcFeedTagPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        if (model.getTemplateType() == TemplateType.UGC_FEED.getValue()) {
            FeedBean feedBean = (FeedBean) model.getContent();
            // Stored under R.id.view_tag; other templates leave the tag unchanged.
            getView().setTag(R.id.view_tag, feedBean.id);
        }
    }
}
