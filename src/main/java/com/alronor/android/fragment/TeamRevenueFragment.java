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
import com.alronor.android.analytics.EventTracker;
import com.alronor.android.bean.InviteInfoBean;
import com.alronor.android.bean.LeaderInfo;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.event.RevenueTabEvent;
import com.alronor.android.navigation.FragmentNavigator;
import com.alronor.android.util.ImageUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.ContentModel;
import com.alronor.base.network.HttpRequestBuilder;

import org.greenrobot.eventbus.EventBus;

public class TeamRevenueFragment extends BaseFragment {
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

    @BindView
    TextView revenueTypeTitle;

    private LeaderInfo leaderInfo;

    @OnClick
    void clickDaily() {
        clearTabSelection();
        daily.setSelected(true);
        predictType.setText(R.string.today_predict);
        finishedType.setText(R.string.today_finished);
        revenueTypeTitle.setText(R.string.today_predict);
        EventBus.a().c(new RevenueTabEvent(false, "1"));
        updateRevenue(1);
    }

    @OnClick
    void clickMonthly() {
        clearTabSelection();
        monthly.setSelected(true);
        predictType.setText(R.string.month_predict);
        finishedType.setText(R.string.month_finished);
        revenueTypeTitle.setText(R.string.month_predict);
        EventBus.a().c(new RevenueTabEvent(false, "2"));
        updateRevenue(2);
    }

    @OnClick
    void clickTotally() {
        clearTabSelection();
        totally.setSelected(true);
        predictType.setText(R.string.total_predict);
        finishedType.setText(R.string.total_finished);
        revenueTypeTitle.setText(R.string.total_predict);
        EventBus.a().c(new RevenueTabEvent(false, "3"));
        updateRevenue(3);
    }

    @OnClick
    void clickRule() {
        FragmentNavigator.navigate(f(), "");
    }

    @OnClick
    void clickInvite() {
        showProgress(a(R.string.progress_wait));
        new HttpRequestBuilder<ContentModel<InviteInfoBean>>()
                .method(1)
                .url("http://api.service.example/app/config/team/invite/info")
                .type(new TypeToken<ContentModel<InviteInfoBean>>() {}.b())
                .listener(new Response.Listener<ContentModel<InviteInfoBean>>() {
                    @Override
                    public void onResponse(ContentModel<InviteInfoBean> resp) {
                        if (!n()) return;
                        hideProgress();
                        if (resp == null || resp.getCode() != 0 || resp.getData() == null) {
                            if (resp == null) {
                                showToast(R.string.toast_network_error, true);
                            } else {
                                showToast(resp.getMessage(), true);
                            }
                            return;
                        }
                        new ShareContentDialog(f(), resp.getData().title, resp.getData().description,
                                resp.getData().url, resp.getData().iconUrl,
                                ImageUtil.fromDrawable(i().getDrawable(R.drawable.ic_red_packet))).show();

                        EventTracker.setEventLabel("");
                        EventTracker.setEventType(11);
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (!n()) return;
                        hideProgress();
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        totally.setSelected(true);
        j().a().b(R.id.member_list, new MemberListFragment()).d();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_revenue;
    }

    private void clearTabSelection() {
        daily.setSelected(false);
        monthly.setSelected(false);
        totally.setSelected(false);
    }

    // type: 1 = daily, 2 = monthly, 3 = total
    private void updateRevenue(int type) {
        if (leaderInfo == null) {
            return;
        }

        if (type == 1) {
            predictRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.dayExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.dayProfit));
        } else if (type == 2) {
            predictRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.monthExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.monthProfit));
        } else if (type == 3) {
            predictRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.yearExpectProfit));
            finishedRevenue.setText(a(R.string.revenue_rmb_format, leaderInfo.yearProfit));
        }
    }

    @Override
    public void loadData() {
        new HttpRequestBuilder<ContentModel<LeaderInfo>>()
                .method(1)
                .url("http://api.service.example/app/team/leader/info")
                .type(new TypeToken<ContentModel<LeaderInfo>>() {}.b())
                .listener(new Response.Listener<ContentModel<LeaderInfo>>() {
                    @Override
                    public void onResponse(ContentModel<LeaderInfo> resp) {
                        if (!n()) return;

                        if (resp == null || resp.getCode() != 0 || resp.getData() == null) {
                            if (resp == null) {
                                showToast(R.string.toast_network_error, true);
                            } else {
                                showToast(resp.getMessage(), true);
                            }
                            return;
                        }

                        leaderInfo = resp.getData();
                        updateRevenue(3);
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (!n()) return;

                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }
}
