/*
 * Fills one view of a cashout-record row from a CashoutRecordBean, picking the content by the
 * bound view's id: title, apply time, end time, status or amount. Each bind touches only its own
 * view, so several binders share one model to fill a row.
 */
package com.alronor.android.presenter;

import android.text.TextUtils;

import app.ui.binding.ModelBinder;

import com.alronor.android.R;
import com.alronor.android.bean.CashoutRecordBean;
import com.alronor.android.util.TimeUtil;
import com.alronor.base.model.Model;

/**
 * 我的兑换记录 presenter
 */
public class CashoutRecordPresenter extends ModelBinder {

    @Override
    protected void onBind(Model model) {
        // The cast expects every model bound here to carry a CashoutRecordBean; other content
        // throws ClassCastException.
        CashoutRecordBean bean = (CashoutRecordBean) model.getContent();
        if (getView().getId() == R.id.title) {
            // 标题
            if (TextUtils.isEmpty(bean.payUserName)) {
                getTextView().setText(R.string.cashout_record_title);
            } else {
                getTextView().setText(getContext().getString(R.string.cashout_record_format_user, bean.payUserName));
            }
        } else if (getView().getId() == R.id.apply_time) {
            // 申请时间
            if (bean.applyTime > 0) {
                getTextView().setText(getContext().getString(R.string.apply_time_format, TimeUtil.formatTimestamp(bean.applyTime)));
            } else {
                getTextView().setText(getContext().getString(R.string.apply_time_format, ""));
            }
        } else if (getView().getId() == R.id.end_time) {
            // 通过或失败时间
            if (bean.status == 2 && bean.passTime > 0) {
                getTextView().setText(getContext().getString(R.string.fund_time_format, TimeUtil.formatTimestamp(bean.passTime)));
            } else if (bean.status == 3 && bean.failTime > 0) {
                getTextView().setText(getContext().getString(R.string.fail_time_format, TimeUtil.formatTimestamp(bean.failTime)));
            } else {
                getTextView().setText(getContext().getString(R.string.fund_time_format, ""));
            }
        } else if (getView().getId() == R.id.state) {
            // 兑换状态
            if (bean.status == 1) {
                // Only status 1 sets the view selected; the other branches clear it so a reused
                // view does not keep the state.
                getView().setSelected(true);
                getTextView().setText(R.string.status_auditting);
            } else if (bean.status == 2) {
                getView().setSelected(false);
                getTextView().setText(R.string.status_audit_pass);
            } else {
                getView().setSelected(false);
                // Every status other than 1 or 2 shows failReason as the status text.
                getTextView().setText(bean.failReason);
            }
        } else if (getView().getId() == R.id.rmb_count) {
            // 兑换金额
            getTextView().setText(getContext().getString(R.string.amount_format, bean.amout));
        }
    }
}
