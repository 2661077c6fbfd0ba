package com.alronor.base.presenter;

import com.alronor.base.model.Model;

/**
 * Narrows the untyped bind to a Model, keeping the last bound model and unbinding the previous one
 * before rebinding.
 */
public abstract class BasePresenter extends Presenter {

    private Model model;

    protected boolean hasBind = false;

    @Override
    final protected void bind(Object data) {
        if (hasBind) unbind();
        // Data that is not a Model throws ClassCastException here.
        this.model = (Model) data;
        bind(model);
        hasBind = true;
    }

    public final Model model() {
        return model;
    }

    protected abstract void bind(Model model);

    @Override
    public void unbind() {
        super.unbind();
        model = null;
        hasBind = false;
    }
}
