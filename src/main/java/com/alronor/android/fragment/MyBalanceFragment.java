package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.ErrorCallback;
import com.alronor.android.R;
import com.alronor.android.SuccessCallback;
import com.alronor.android.bean.BalanceBean;
import com.alronor.android.bean.UserBean;
import com.alronor.android.navigation.FragmentNavigator;
import com.alronor.android.session.SessionManager;
import com.alronor.android.util.AuthHelper;
import com.alronor.android.util.MoneyUtil;
import com.alronor.base.fragment.BaseFragment2;
import com.alronor.base.model.ContentModel;
import com.alronor.base.network.HttpRequestBuilder;

/**
 * 显示我的收入和提现页面
 */

public class MyBalanceFragment extends BaseFragment2 {
    private BalanceBean balanceInfo;
    private UserBean userInfo;

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_get)
    TextView balanceGet;
    @BindView(R.id.cashout_button)
    TextView cashoutButton;

    @OnClick(R.id.cashout_button)
    void clickCashout() {
        if (userInfo == null)
            return;
        if (!TextUtils.isEmpty(userInfo.alipayUid)) {
            Bundle args = new Bundle();
            args.putSerializable("extra_balance", balanceInfo);
            FragmentNavigator.startForResult(this, "", args, 1);

        } else {
            showProgress((getString(R.string.progress_submit)));
            AuthHelper.authorize(getActivity(), new SuccessCallback() {
                @Override
                public void onSuccess() {
                    hideProgress();
                    loadBalance();
                    loadUser();
                    Bundle args = new Bundle();
                    args.putSerializable("extra_balance", balanceInfo);
                    FragmentNavigator.startForResult(MyBalanceFragment.this, "", args, 1);

                }
            }, new ErrorCallback() {
                @Override
                public void onError(String error) {
                    hideProgress();
                    showToast(error, true);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBalance();
        loadUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 兑现成功，需要重新加载余额
                loadBalance();
                loadUser();
            }

        }
    }

    private void loadBalance() {
        new HttpRequestBuilder<ContentModel<BalanceBean>>()
                .method(Request.Method.POST)
                .url("https://api.service.example/app/wallet/info")
                .type(new TypeToken<ContentModel<BalanceBean>>() {
                }.getType())
                .listener((ContentModel<BalanceBean> response) -> {
                    if (!isAdded())
                        return;
                    if (response != null
                            && response.getCode() == 0
                            && response.getData() != null) {
                        balanceInfo = response.getData();
                        balance.setText(getString(R.string.balance_format2, MoneyUtil.toDisplayAmount(balanceInfo.balance)));
                        balanceGet.setText(getString(R.string.balance_format2, MoneyUtil.toDisplayAmount(balanceInfo.canWithDrawBalance)));
                        cashoutButton.setEnabled(balanceInfo.canWithDrawBalance > 0);

                    } else {
                        showToast(response.getMessage(), true);
                    }
                })
                .errorListener(error -> {
                    if (!isAdded())
                        return;
                    showToast(R.string.toast_network_error, true);
                })
                .execute();

    }

    private void loadUser() {
        new HttpRequestBuilder<ContentModel<UserBean>>()
                .method(Request.Method.POST)
                .url("https://api.service.example/app/user/get")
                .param("", SessionManager.getInstance().user.id)
                .type(new TypeToken<ContentModel<UserBean>>() {
                }.getType())
                .listener((ContentModel<UserBean> response) -> {
                    if (!isAdded())
                        return;
                    if (response != null
                            && response.getCode() == 0
                            && response.getData() != null) {
                        userInfo = response.getData();

                    } else {
                        showToast(response.getMessage(), true);
                    }
                })
                .errorListener(error -> {

                })
                .execute();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

}
