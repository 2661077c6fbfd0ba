package com.alronor.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.RevenueInfo;
import com.alronor.android.event.RevenueTabEvent;
import com.alronor.android.navigation.FragmentNavigator;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.net.HttpRequestBuilder;

import org.greenrobot.eventbus.EventBus;

public class RevenueMeFragment extends BaseFragment {

    @BindView
    TextView predictType;
    @BindView
    TextView predictRevenue;
    @BindView
    TextView finishedType;
    @BindView
    TextView finishedRevenue;
    @BindView
    TextView daily;
    @BindView
    TextView monthly;
    @BindView
    TextView totally;

    private RevenueInfo revenueInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revenue_me;
    }

    @OnClick
    void clickDaily() {
        clearTabSelection();
        daily.setSelected(true);
        predictType.setText(R.string.today_predict);
        finishedType.setText(R.string.today_finished);

        EventBus.a().c(new RevenueTabEvent(true, "1"));
        updateRevenueView(1);
    }

    @OnClick
    void clickMonthly() {
        clearTabSelection();
        monthly.setSelected(true);
        predictType.setText(R.string.month_predict);
        finishedType.setText(R.string.month_finished);

        EventBus.a().c(new RevenueTabEvent(true, "2"));
        updateRevenueView(2);
    }

    @OnClick
    void clickTotally() {
        clearTabSelection();
        totally.setSelected(true);
        predictType.setText(R.string.total_predict);
        finishedType.setText(R.string.total_finished);

        EventBus.a().c(new RevenueTabEvent(true, "3"));
        updateRevenueView(3);
    }

    @OnClick
    void clickRule() {
        FragmentNavigator.navigate(f(), "");
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        daily.setSelected(true);

        j().a().b(R.id.revenue_list, new RevenueListFragment()).d();
    }

    private void clearTabSelection() {
        daily.setSelected(false);
        monthly.setSelected(false);
        totally.setSelected(false);
    }

    private void updateRevenueView(int period) {
        if (revenueInfo == null) {
            return;
        }
        if (period == 1) { // 日。
            predictRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.dayExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.dayProfit));
        } else if (period == 2) { // 月。
            predictRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.monthExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.monthProfit));
        } else if (period == 3) { // 总计。
            predictRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.yearExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, revenueInfo.yearProfit));
        }
    }

    @Override
    public void loadData() {
        String url = "http://api.example/api/profit/info";
        new HttpRequestBuilder<ContentModel<RevenueInfo>>()
                .method(1)
                .url(url)
                .type(new TypeToken<ContentModel<RevenueInfo>>() {}.b())
                .listener(new Response.Listener<ContentModel<RevenueInfo>>() {
                    @Override
                    public void a(ContentModel<RevenueInfo> response) {
                        if (!n()) {
                            return;
                        }
                        if (response == null || response.getCode() != 0
                                || response.getData() == null) {
                            showToast(response.getMessage(), true);
                            return;
                        }
                        revenueInfo = response.getData();
                        updateRevenueView(1);
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void a(VolleyError error) {
                        if (!n()) {
                            return;
                        }
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }


}
