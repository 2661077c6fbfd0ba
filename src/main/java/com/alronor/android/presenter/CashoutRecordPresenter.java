package com.alronor.android.presenter;

import android.text.TextUtils;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.CashoutRecordBean;
import com.alronor.android.media.DateUtils;
import com.alronor.base.model.Model;

/**
 * 我的兑换记录 presenter
 */
public class CashoutRecordPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        CashoutRecordBean bean = (CashoutRecordBean) model.getContent();
        if (getView().getId() == R.id.title) {
            // 标题
            if (TextUtils.isEmpty(bean.payUserName)) {
                getTextView().setText(2131689580);
            } else {
                getTextView().setText(getContext().getString(2131689579, bean.payUserName));
            }
        } else if (getView().getId() == R.id.apply_time) {
            // 申请时间
            if (bean.applyTime > 0) {
                getTextView().setText(getContext().getString(2131689561, DateUtils.formatDate(bean.applyTime)));
            } else {
                getTextView().setText(getContext().getString(2131689561, ""));
            }
        } else if (getView().getId() == R.id.pass_time) {
            // 通过或失败时间
            if (bean.status == 2 && bean.passTime > 0) {
                getTextView().setText(getContext().getString(2131689616, DateUtils.formatDate(bean.passTime)));
            } else if (bean.status == 3 && bean.failTime > 0) {
                getTextView().setText(getContext().getString(2131689606, DateUtils.formatDate(bean.failTime)));
            } else {
                getTextView().setText(getContext().getString(2131689616, ""));
            }
        } else if (getView().getId() == R.id.status) {
            // 兑换状态
            if (bean.status == 1) {
                getView().setSelected(true);
                getTextView().setText(2131689717);
            } else if (bean.status == 2) {
                getView().setSelected(false);
                getTextView().setText(2131689716);
            } else {
                getView().setSelected(false);
                getTextView().setText(bean.failReason);
            }
        } else if (getView().getId() == R.id.amount) {
            // 兑换金额
            getTextView().setText(getContext().getString(2131689525, bean.amout));
        }
    }
}
