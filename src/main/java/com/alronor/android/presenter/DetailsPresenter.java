/*
 * Fills one view of an income or expense row, chosen by the view's id, from a DetailsBean.
 */
package com.alronor.android.presenter;

import com.alronor.android.R;
import com.alronor.android.bean.DetailsBean;
import com.alronor.base.model.Model;
import com.alronor.base.presenter.BasePresenter;

import java.text.DecimalFormat;

/**
 * 收支明细：币种图标、来源、时间和金额
 */
public class DetailsPresenter extends BasePresenter {

    @Override
    protected void bind(Model model) {
        DetailsBean details = (DetailsBean) model.getContent();
        int id = view().getId();
        if (id == R.id.cover) {
            // Currency type 0 shows the coin icon; any other value shows the coin-to-money icon.
            imageView().setImageResource(details.currencyType == 0 ? R.drawable.ic_coin : R.drawable.ic_coin_to_money);
        } else if (id == R.id.title) {
            textView().setText(details.sourceName);
        } else if (id == R.id.time) {
            textView().setText(details.createTime);
        } else if (id == R.id.price) {
            // Pattern "0.##" drops trailing zeros and rounds to two decimals: 12.50 shows as
            // "12.5", 3.0 as "3".
            textView().setText(details.typeName + " " + new DecimalFormat("0.##").format(details.amount));
        }
    }
}
