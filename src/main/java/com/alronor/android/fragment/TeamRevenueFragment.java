/*
 * Shows a team leader's predicted and finished revenue for one of three periods (day, month,
 * total) and opens an invite share dialog on request. loadData fetches the leader info by POST,
 * stores it in leaderInfo, and fills the two revenue labels with the total figures. Each tab click
 * relabels the headings, marks only its own tab selected, posts a RevenueTabEvent with the period
 * code as a string, and refills the labels from the stored leaderInfo. Once the view exists, a
 * member list child fragment is placed in the member_list container. Network replies are ignored
 * if the fragment is no longer added.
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
import com.alronor.android.bean.InviteInfoBean;
import com.alronor.android.bean.LeaderInfo;
import com.alronor.android.dialog.ShareContentDialog;
import com.alronor.android.event.RevenueTabEvent;
import com.alronor.android.router.Navigator;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.SessionCache;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import org.greenrobot.eventbus.EventBus;

public class TeamRevenueFragment extends LazyLoadFragment {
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

    @BindView(R.id.revenue_type_title)
    TextView revenueTypeTitle;

    /**
     * Set by the last successful loadData reply and null before it; while it is null,
     * updateRevenue changes nothing, so a tab click only changes the headings.
     */
    private LeaderInfo leaderInfo;

    @OnClick
    void clickDaily() {
        // Clearing all three tabs first keeps exactly one selected; for example, clickDaily then
        // clickMonthly leaves only monthly selected.
        clearTabSelection();
        daily.setSelected(true);
        predictType.setText(R.string.today_predict);
        finishedType.setText(R.string.today_finished);
        revenueTypeTitle.setText(R.string.today_predict);
        // The string code matches the int passed to updateRevenue below ("1" with 1), and all
        // three tab handlers pass false as the first argument.
        EventBus.getDefault().post(new RevenueTabEvent(false, "1"));
        updateRevenue(1);
    }

    @OnClick
    void clickMonthly() {
        clearTabSelection();
        monthly.setSelected(true);
        predictType.setText(R.string.month_predict);
        finishedType.setText(R.string.month_finished);
        revenueTypeTitle.setText(R.string.month_predict);
        EventBus.getDefault().post(new RevenueTabEvent(false, "2"));
        updateRevenue(2);
    }

    @OnClick
    void clickTotally() {
        clearTabSelection();
        totally.setSelected(true);
        predictType.setText(R.string.total_predict);
        finishedType.setText(R.string.total_finished);
        revenueTypeTitle.setText(R.string.total_predict);
        EventBus.getDefault().post(new RevenueTabEvent(false, "3"));
        updateRevenue(3);
    }

    @OnClick
    void clickRule() {
        Navigator.openUri(getContext(), "");
    }

    @OnClick
    void clickInvite() {
        // Both callbacks dismiss this progress, but only after passing their isAdded check.
        showProgress(getString(R.string.progress_wait));
        new RequestBuilder<ContentModel<InviteInfoBean>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.service.example/app/config/team/invite/info")
                .setType(new TypeToken<ContentModel<InviteInfoBean>>() {}.getType())
                .setListener(new Response.Listener<ContentModel<InviteInfoBean>>() {
                    @Override
                    public void onResponse(ContentModel<InviteInfoBean> resp) {
                        // A reply can arrive after the fragment is detached; returning early
                        // avoids calling getContext, getResources or showToast on a fragment with
                        // no host.
                        if (!isAdded()) return;
                        dismissProgress();
                        // A null reply gets the generic network toast, while a failure code or
                        // missing data shows the server's own message.
                        if (resp == null || resp.getCode() != BaseModel.CODE_SUCCESS || resp.getData() == null) {
                            if (resp == null) {
                                showToast(R.string.toast_network_error, true);
                            } else {
                                showToast(resp.getMessage(), true);
                            }
                            return;
                        }
                        // The dialog gets the server's title, description, link and icon URL, plus
                        // the local red-packet drawable converted to a bitmap.
                        new ShareContentDialog(getContext(), resp.getData().title, resp.getData().description,
                                resp.getData().url, resp.getData().iconUrl,
                                ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_red_packet))).show();

                        SessionCache.setSharedArticleId("");
                        SessionCache.setShareContentType(11);
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (!isAdded()) return;
                        dismissProgress();
                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This selection matches what loadData renders, since its reply calls updateRevenue(3) for
        // the total figures.
        totally.setSelected(true);
        // replace removes any fragment already in the container, so member_list holds one
        // MemberListFragment even if the view is created again.
        getChildFragmentManager().beginTransaction().replace(R.id.member_list, new MemberListFragment()).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_team_revenue;
    }

    private void clearTabSelection() {
        daily.setSelected(false);
        monthly.setSelected(false);
        totally.setSelected(false);
    }

    // type: 1 = daily, 2 = monthly, 3 = total
    private void updateRevenue(int type) {
        // Each branch formats the predicted and finished values with the same revenue_rmb_format
        // string, and a type other than 1, 2 or 3 matches no branch and changes nothing.
        if (leaderInfo == null) {
            return;
        }

        if (type == 1) {
            predictRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.dayExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.dayProfit));
        } else if (type == 2) {
            predictRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.monthExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.monthProfit));
        } else if (type == 3) {
            // The total period reads the year fields of LeaderInfo.
            predictRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.yearExpectProfit));
            finishedRevenue.setText(getString(R.string.revenue_rmb_format, leaderInfo.yearProfit));
        }
    }

    @Override
    public void loadData() {
        // Unlike clickInvite, this request shows no progress indicator, and a failure only shows a
        // toast and leaves leaderInfo as it was.
        new RequestBuilder<ContentModel<LeaderInfo>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.service.example/app/team/leader/info")
                .setType(new TypeToken<ContentModel<LeaderInfo>>() {}.getType())
                .setListener(new Response.Listener<ContentModel<LeaderInfo>>() {
                    @Override
                    public void onResponse(ContentModel<LeaderInfo> resp) {
                        if (!isAdded()) return;

                        if (resp == null || resp.getCode() != BaseModel.CODE_SUCCESS || resp.getData() == null) {
                            if (resp == null) {
                                showToast(R.string.toast_network_error, true);
                            } else {
                                showToast(resp.getMessage(), true);
                            }
                            return;
                        }

                        leaderInfo = resp.getData();
                        // Fills the labels with the year figures, which match the total tab
                        // selected in onViewCreated.
                        updateRevenue(3);
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (!isAdded()) return;

                        showToast(R.string.toast_network_error, true);
                    }
                })
                .execute();
    }
}
