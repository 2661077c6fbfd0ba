package com.alronor.android.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.BalanceBean;
import com.alronor.android.navigation.FragmentNavigator;
import com.alronor.android.util.MoneyUtil;
import com.alronor.base.fragment.BaseFragment2;
import com.alronor.base.model.ContentModel;
import com.alronor.base.network.HttpRequestBuilder;

public class WalletFragment extends BaseFragment2 {
    @BindView
    TextView balanceRmb;

    @BindView
    TextView balanceRmz;

    private BalanceBean balanceBean;

    @OnClick
    void clickRmbBalance() {
        FragmentNavigator.navigate(f(), "");
    }

    @Override
    public void u() {
        super.u();
        loadBalance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    private void loadBalance() {
        new HttpRequestBuilder<ContentModel<BalanceBean>>()
                .method(1)
                .url("http://api.service.example/app/wallet/info")
                .type(new TypeToken<ContentModel<BalanceBean>>() {}.b())
                .listener(new Response.Listener<ContentModel<BalanceBean>>() {
                    @Override
                    public void onResponse(ContentModel<BalanceBean> resp) {
                        if (!n()) return;

                        if (resp == null || resp.getCode() != 0 || resp.getData() == null) {
                            if (resp == null) {
                                showToast(R.string.toast_network_error, true);
                            } else {
                                showToast(resp.getMessage(), true);
                            }
                            return;
                        }

                        balanceBean = resp.getData();
                        balanceRmb.setText(a(R.string.balance_rmb_format,
                                MoneyUtil.toRmb(balanceBean.balance)));
                        balanceRmz.setText(a(R.string.balance_rmz_format, balanceBean.coin));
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
