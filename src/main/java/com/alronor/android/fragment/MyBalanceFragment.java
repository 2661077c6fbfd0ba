/*
 * Shows the wallet balance and withdrawable amount and starts a withdrawal. onViewCreated, and an
 * OK result from the withdrawal screen, both call loadBalance and loadUser. These are two
 * independent requests, and each fills its own field on success. clickCashout needs a loaded
 * userInfo. If alipayUid is set, it opens the next screen with balanceInfo. Otherwise
 * PayUtil.bindAlipay runs first, and its success callback reloads both requests and then opens
 * that screen.
 */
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

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.Callback;
import com.alronor.android.R;
import com.alronor.android.StrCallback;
import com.alronor.android.bean.BalanceBean;
import com.alronor.android.bean.UserBean;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.PayUtil;
import com.alronor.android.util.PriceUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

/**
 * 显示我的收入和提现页面
 */

public class MyBalanceFragment extends BaseFragment {
    /**
     * Last successful wallet response, null until loadBalance succeeds; it is passed on as
     * "extra_balance".
     */
    private BalanceBean balanceInfo;
    /**
     * Null until loadUser succeeds, so taps on the cashout button before then do nothing.
     */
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
            // Request code 1 is the one onActivityResult treats as a completed withdrawal.
            Navigator.openUriForResult(this, "", args, 1);

        } else {
            showProgress(getString(R.string.progress_submit));
            PayUtil.bindAlipay(getActivity(), new Callback() {
                @Override
                public void call() {
                    dismissProgress();
                    // These reloads are started but not awaited, so the args below carry
                    // balanceInfo as it stands when the callback runs.
                    loadBalance();
                    loadUser();
                    Bundle args = new Bundle();
                    args.putSerializable("extra_balance", balanceInfo);
                    Navigator.openUriForResult(MyBalanceFragment.this, "", args, 1);

                }
            }, new StrCallback() {
                @Override
                public void call(String error) {
                    // Failure text from bindAlipay is shown as a toast after the progress is
                    // dismissed.
                    dismissProgress();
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
        // Only an OK result for request 1 triggers reloads; a cancelled withdrawal leaves the
        // shown amounts as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 兑现成功，需要重新加载余额
                loadBalance();
                loadUser();
            }

        }
    }

    private void loadBalance() {
        RequestBuilder<ContentModel<BalanceBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/app/wallet/info");
        request.setType(new TypeToken<ContentModel<BalanceBean>>() {
        }.getType());
        request.setListener((ContentModel<BalanceBean> response) -> {
            // The response may arrive after detachment; returning avoids using views and resources
            // of a detached fragment.
            if (!isAdded())
                return;
            // A null response is treated like a failure, and the else branch then falls back to
            // the generic network message.
            if (response != null
                    && response.getCode() == BaseModel.CODE_SUCCESS
                    && response.getData() != null) {
                balanceInfo = response.getData();
                // Both amounts are formatted by PriceUtil.price and the same balance_format2
                // string.
                balance.setText(getString(R.string.balance_format2, PriceUtil.price(balanceInfo.balance)));
                balanceGet.setText(getString(R.string.balance_format2, PriceUtil.price(balanceInfo.canWithDrawBalance)));
                // Cashout is enabled only for a positive withdrawable amount; for example, a
                // withdrawable amount of 0 disables the button.
                cashoutButton.setEnabled(balanceInfo.canWithDrawBalance > 0);

            } else {
                showToast(response != null ? response.getMessage() : getString(R.string.toast_network_error), true);
            }
        });
        request.setErrorListener(error -> {
            if (!isAdded())
                return;
            showToast(R.string.toast_network_error, true);
        });
        request.execute();

    }

    private void loadUser() {
        RequestBuilder<ContentModel<UserBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/app/user/get");
        // The user id comes from the profile stored in AppPreferences, which must already be saved
        // for this call to work.
        request.addParam("", AppPreferences.getUserProfile().user.id);
        request.setType(new TypeToken<ContentModel<UserBean>>() {
        }.getType());
        request.setListener((ContentModel<UserBean> response) -> {
            if (!isAdded())
                return;
            if (response != null
                    && response.getCode() == BaseModel.CODE_SUCCESS
                    && response.getData() != null) {
                userInfo = response.getData();

            } else {
                showToast(response != null ? response.getMessage() : getString(R.string.toast_network_error), true);
            }
        });
        // Network errors for the user request are silent, so userInfo keeps its previous value, or
        // null.
        request.setErrorListener(error -> {

        });
        request.execute();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wallet;
    }

}
