/*
 * Chains several presenters onto one view. bind passes the same data to each through passBind,
 * sharing this presenter's view and group, and unbind forwards to each in array order.
 */
package com.alronor.base.presenter;

/**
 * 串联界面元素控制共用逻辑
 */
public class SerialPresenter extends Presenter {

    private final Presenter[] presenters;

    public SerialPresenter(Presenter... presenters) {
        this.presenters = presenters;
    }

    @Override
    protected void bind(Object data) {
        if (presenters == null || presenters.length == 0)
            return;
        for (int i = 0; i < presenters.length; i++) {
            // passBind throws if a child is already tied to a different group or view.
            passBind(presenters[i], data);
        }
    }

    @Override
    public void unbind() {
        if (presenters == null || presenters.length == 0)
            return;
        for (int i = 0; i < presenters.length; i++) {
            presenters[i].unbind();
        }
    }
}
