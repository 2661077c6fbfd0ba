/*
 * Shows predicted and finished revenue for one of three periods (day, month or total), chosen by
 * three tabs, and hosts a revenue list in a child fragment. loadData posts a request for the
 * revenue figures and stores the result in revenueInfo. Each tab click marks its tab selected,
 * relabels the two captions, posts a RevenueTabEvent with the period code and redraws the amounts
 * from revenueInfo. The period is handled as the integers 1, 2, 3 in updateRevenueView and as the
 * strings "1", "2", "3" in the event. Until the response arrives, clicks change only labels and
 * selection; the amounts are filled once the data lands, for whichever tab is selected then.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.RevenueInfo;
import com.alronor.android.event.RevenueTabEvent;
import com.alronor.android.router.Navigator;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import org.greenrobot.eventbus.EventBus;

public class RevenueMeFragment extends LazyLoadFragment {

    @BindView(R.id.predict_type)
    TextView predictType;
    @BindView(R.id.predict_revenue)
    TextView predictRevenue;
    @BindView(R.id.finished_type)
    TextView finishedType;
    @BindView(R.id.finished_revenue)
    TextView finishedRevenue;
    @BindView(R.id.daily)
    TextView daily;
    @BindView(R.id.monthly)
    TextView monthly;
    @BindView(R.id.totally)
    TextView totally;

    /**
     * Last successful response data. It stays null until loadData succeeds, and while it is null
     * updateRevenueView does nothing.
     */
    private RevenueInfo revenueInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_revenue_me;
    }

    @OnClick
    void clickDaily() {
        // Clearing all three tabs first keeps exactly one selected, which the response handler
        // relies on to pick the period to draw.
        clearTabSelection();
        daily.setSelected(true);
        predictType.setText(R.string.today_predict);
        finishedType.setText(R.string.today_finished);

        // Tells subscribers about the switch with code "1", the same period passed as 1 just
        // below.
        EventBus.getDefault().post(new RevenueTabEvent(true, "1"));
        updateRevenueView(1);
    }

    @OnClick
    void clickMonthly() {
        clearTabSelection();
        monthly.setSelected(true);
        predictType.setText(R.string.month_predict);
        finishedType.setText(R.string.month_finished);

        EventBus.getDefault().post(new RevenueTabEvent(true, "2"));
        updateRevenueView(2);
    }

    @OnClick
    void clickTotally() {
        clearTabSelection();
        totally.setSelected(true);
        predictType.setText(R.string.total_predict);
        finishedType.setText(R.string.total_finished);

        EventBus.getDefault().post(new RevenueTabEvent(true, "3"));
        updateRevenueView(3);
    }

    @OnClick
    void clickRule() {
        Navigator.openUri(getContext(), "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Daily is the default tab, so the visible state matches the response handler's fallback
        // to period 1 when neither monthly nor totally is selected.
        daily.setSelected(true);

        // The list fragment is placed into R.id.revenue_list with replace, so it takes the place
        // of whatever fragment the container already holds.
        getChildFragmentManager().beginTransaction().replace(R.id.revenue_list, new RevenueListFragment()).commit();
    }

    private void clearTabSelection() {
        daily.setSelected(false);
        monthly.setSelected(false);
        totally.setSelected(false);
    }

    /**
     * Maps the period code to a pair of revenueInfo fields and formats both with
     * revenue_rmb_format; any code other than 1, 2 or 3 leaves the texts unchanged. Example:
     * period 2 shows monthExpectProfit as predicted and monthProfit as finished.
     */
    private void updateRevenueView(int period) {
        if (revenueInfo == null) {
            return;
        }
        if (period == 1) { // 日。
            predictRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.dayExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.dayProfit));
        } else if (period == 2) { // 月。
            predictRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.monthExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.monthProfit));
        } else if (period == 3) { // 总计。
            predictRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.yearExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, revenueInfo.yearProfit));
        }
    }

    @Override
    public void loadData() {
        new RequestBuilder<ContentModel<RevenueInfo>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.example/api/profit/info")
                .setType(new TypeToken<ContentModel<RevenueInfo>>() {}.getType())
                .setListener(new Response.Listener<ContentModel<RevenueInfo>>() {
                    @Override
                    public void onResponse(ContentModel<RevenueInfo> response) {
                        // The callback can arrive after the fragment is detached, when getString
                        // and showToast can no longer use its context, so the reply is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // A missing body, a non-success code or missing data all count as failure.
                        // The server message is shown when a body exists; otherwise the generic
                        // network error is shown.
                        if (response == null || response.getCode() != BaseModel.CODE_SUCCESS
                                || response.getData() == null) {
                            showToast(response != null ? response.getMessage() : getString(R.string.toast_network_error), true);
                            return;
                        }
                        revenueInfo = response.getData();
                        // Draws for the tab selected when the reply arrives, not when the request
                        // was sent: monthly gives 2, totally gives 3, and anything else gives 1.
                        updateRevenueView(monthly.isSelected() ? 2 : totally.isSelected() ? 3 : 1);
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) {
                            return;
                        }
                        // A transport failure leaves revenueInfo as it was, so any earlier figures
                        // stay on screen.
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }


}
