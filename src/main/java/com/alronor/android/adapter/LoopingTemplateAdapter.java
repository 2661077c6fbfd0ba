/*
 * Binds template-typed models in a RecyclerView list that wraps around when it holds more than one
 * item. getItemCount reports Integer.MAX_VALUE positions, and getRealPosition folds each one back
 * onto the backing list. The template type of each model picks one of two layouts and binders,
 * TIKTOK_COMMENT_HEADER or TIKTOK_COMMENT_META.
 */
package com.alronor.android.adapter;

import android.view.ViewGroup;

import app.ui.binding.BinderManager;
import lib.base.res.util.ViewInflater;

import com.alronor.android.R;
import com.alronor.android.binder.ViewBinderFactory;
import com.alronor.android.model.TemplateType;
import com.alronor.base.model.Model;
import com.alronor.base.view.recycler.RecyclerAdapter;

import java.io.Serializable;

/**
 * Looping template adapter.
 *
 * @param <T>
 *  The model.
 */
public class LoopingTemplateAdapter<T extends Serializable> extends RecyclerAdapter<Model<T>> {

    @Override
    protected BinderManager createHolder(ViewGroup parent, int templateType) {
        // Delegates to the private factory below.
        return createHolderForType(parent, templateType);
    }

    @Override
    protected int templateTypeAt(int position) {
        // Each model carries its own template type.
        Model<T> model = getItem(position);
        return model.getTemplateType();
    }

    @Override
    protected int getRealPosition(int position) {
        // Maps a virtual position onto the backing list. For example, with 3 items, position 7
        // becomes 7 % 3 = 1.
        return position % items.size();
    }

    // With more than one item the list repeats endlessly.
    @Override
    public int getItemCount() {
        // With exactly one item the count is 1, so nothing repeats. With none it is 0.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    /**
     * Only the two comment template types are recognised. Any other value returns null.
     */
    private BinderManager createHolderForType(ViewGroup parent, final int templateType) {
        BinderManager binderManager = null;
        if (templateType == TemplateType.TIKTOK_COMMENT_HEADER.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_tiktok_comment_header);
            binderManager = ViewBinderFactory.createTiktokCommentHeaderBinder(view);
        } else if (templateType == TemplateType.TIKTOK_COMMENT_META.getValue()) {
            ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.template_tiktok_comment_meta);
            binderManager = ViewBinderFactory.createTiktokCommentMetaBinder(view);
        }
        return binderManager;
    }
}
